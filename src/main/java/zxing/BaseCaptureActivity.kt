/*
 * Base activity for barcode scanning. onCreate builds the config, inactivity timer and beep
 * manager and finds the two views by ids that subclasses supply. onStart starts continuous
 * decoding and passes each decoded text to the subclass's handleResult. The pause, stop and
 * destroy callbacks then release these objects.
 */
package zxing

import capture.BeepManager
import capture.InactivityTimer
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.zxing.Result
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import utlis.ex.mainHandler
import zxing.bean.ZxingConfig
import zxing.scanView.DecoratedBarcodeView
import zxing.view.ViewfinderView

abstract class BaseCaptureActivity<VM: BaseViewModel, VB: ViewBinding> :
    BaseActivity<VM, VB>() {
    private var inactivityTimer: InactivityTimer? = null
    private var beepManager: BeepManager? = null

    var config: ZxingConfig? = null
    var barcodeView: DecoratedBarcodeView? = null
    var viewfinderView: ViewfinderView? = null

    /**
     * 返回identifier
     */
    abstract val barcodeViewViewId: Int

    abstract val viewfinderViewId: Int
    abstract fun handleResult(result: String)


    fun drawViewfinder() {
        viewfinderView?.drawViewfinder()
    }

    /**
     * The !! calls mean this must run only after onCreate has set the timer and beep manager. It
     * reports activity and plays the beep before passing the text on.
     */
    fun handleDecode(rawResult: Result) {
        inactivityTimer!!.onActivity()
        beepManager!!.playBeepSoundAndVibrate()
        handleResult(rawResult.text)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = ZxingConfig()
        inactivityTimer = InactivityTimer(this)
        beepManager = BeepManager(this)
        beepManager!!.setPlayBeep(config!!.isPlayBeep)
        beepManager?.let {
            it.setVibrate(config!!.isShake)
        }
        // If no view has this id, the field stays null and the later ?. calls do nothing.
        barcodeView = findViewById(barcodeViewViewId)
        viewfinderView = findViewById(viewfinderViewId)
    }

    override fun onDestroy() {
        super.onDestroy()
        inactivityTimer?.shutdown()
        beepManager?.close()
    }

    override fun onStop() {
        barcodeView?.pause()
        super.onStop()
    }

    override fun onPause() {
        // Passing null removes every pending callback and message on the shared mainHandler, not
        // only those this activity posted.
        mainHandler.removeCallbacksAndMessages(null)
        inactivityTimer!!.onPause()
        // Once the beep manager is closed here, onResume calls updatePrefs again unless the
        // activity is finishing.
        beepManager!!.close()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        inactivityTimer?.onActivity()
        if(!this.isFinishing){
            beepManager?.updatePrefs()
        }
    }
    override fun onStart() {
        super.onStart()
        // The view is paused inside the callback, so scanning stops after the first result until
        // onStart runs again. The text goes straight to handleResult, without the beep or timer
        // update that handleDecode does.
        barcodeView?.decodeContinuous{
            barcodeView?.pause()
            if(it != null) {
                it.text?.let { words ->
                    handleResult(words)
                }
            }
        }
        barcodeView?.resume()
    }
}
