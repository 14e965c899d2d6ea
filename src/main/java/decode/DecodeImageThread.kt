package decode

import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.hm.base.BaseApp

/**
 * Reads the picture at uri and decodes a code from it with zxing, on its own thread; the listener
 * hears the result or the failure.
 */
class DecodeImageThread(
    private val uri: Uri?,
    private val listener: ImageDecodeListener
) : Thread() {

    override fun run() {
        val result = try {
            val bitmap = uri?.let { u ->
                BaseApp.app.contentResolver.openInputStream(u)?.use { BitmapFactory.decodeStream(it) }
            }
            bitmap?.let {
                val pixels = IntArray(it.width * it.height)
                it.getPixels(pixels, 0, it.width, 0, 0, it.width, it.height)
                val source = RGBLuminanceSource(it.width, it.height, pixels)
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
            }
        } catch (e: Exception) {
            null
        }
        if (result != null) {
            listener.onImageDecodeSuccess(result)
        } else {
            listener.onImageDecodeFailed()
        }
    }
}
