/*
 * Turns a string into a black-and-white QR Bitmap with ZXing: the content is encoded into a
 * BitMatrix, each module is mapped to an opaque ARGB pixel, and the pixel array is copied into a
 * new bitmap. Null or empty content and any encoding exception give null.
 */
package com.hm.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object GenerateQRUtils {
    /**
     * 生成二维码
     * @param content 生成二维码的信息
     * @param level 二维码的容错率，默认 M
     */
    fun generateQRCode(content: String?, level: ErrorCorrectionLevel = ErrorCorrectionLevel.M): Bitmap? {
        if (content.isNullOrEmpty()) return null
        try {
            // 使用ZXing生成二维码并获取BitMatrix
            val hints = mutableMapOf<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.ERROR_CORRECTION] = level // 容错级别
            // With no quiet zone the code modules reach the edges of the bitmap.
            hints[EncodeHintType.MARGIN] = 0 // 设置外边距为0

            val bitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                500, 500, // 设置二维码的宽度和高度
                hints
            )

            // 使用BitMatrix生成Bitmap
            val width = bitMatrix.width
            // Size comes from the matrix rather than the 500 request, since the matrix ZXing
            // returns can differ from the requested size.
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Row-major index: with width 500, pixel x=3, y=2 lands at 2*500+3 = 1003, and
                    // setPixels reads it back with the same stride.
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = Color.BLACK
                    } else {
                        pixels[y * width + x] = Color.WHITE
                    }
                }
            }
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }
}
