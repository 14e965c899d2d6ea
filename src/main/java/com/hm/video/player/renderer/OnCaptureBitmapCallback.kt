/*
 * Receives a single captured frame as a bitmap, which may be null.
 */
package com.hm.video.player.renderer

import android.graphics.Bitmap

/**
 * 拍照回调
 */
interface OnCaptureBitmapCallback {
    fun captureBitmap(bitmap: Bitmap?)
}
