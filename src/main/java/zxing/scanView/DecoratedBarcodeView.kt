package zxing.scanView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hm.common.databinding.ZxingBarcodeScannerBinding
import com.journeyapps.barcodescanner.BarcodeCallback

/**
 * The scanner view of the capture screens: the barcode scanner layout, whose MyBarcodeView
 * previews the camera and decodes.
 */
class DecoratedBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val barcodeView: MyBarcodeView =
        ZxingBarcodeScannerBinding.inflate(LayoutInflater.from(context), this, true).zxingBarcodeSurface

    /**
     * Delivers every decoded barcode to callback until pause.
     */
    fun decodeContinuous(callback: BarcodeCallback) {
        barcodeView.decodeContinuous(callback)
    }

    fun pause() {
        barcodeView.pause()
    }

    fun resume() {
        barcodeView.resume()
    }

    fun setTorchOn() {
        barcodeView.setTorch(true)
    }

    fun setTorchOff() {
        barcodeView.setTorch(false)
    }
}
