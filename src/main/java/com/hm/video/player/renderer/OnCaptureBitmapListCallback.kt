/*
 * Receives several captured bitmaps keyed by integer in a SparseArray.
 */
package com.hm.video.player.renderer

import android.graphics.Bitmap
import android.util.SparseArray

/**
 * 多个图片合成一个大图，可能需要回调
 */
interface OnCaptureBitmapListCallback {
    fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>)
}
