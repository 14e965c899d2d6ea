/*
 * Callback that receives a generated share QR code as an Android Bitmap.
 */
package com.hm.saas.callback

import android.graphics.Bitmap
import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface GetShareQRBitmapListener:IBaseCallback {
    fun getShareQRBitmap(bitmap: Bitmap)
}
