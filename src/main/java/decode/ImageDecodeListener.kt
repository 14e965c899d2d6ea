package decode

import com.google.zxing.Result

/**
 * Result of decoding a code from a picked picture.
 */
interface ImageDecodeListener {
    fun onImageDecodeSuccess(rawResult: Result?)
    fun onImageDecodeFailed()
}
