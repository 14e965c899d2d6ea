package capture

import android.app.Activity
import com.google.zxing.client.android.InactivityTimer as ZxingInactivityTimer

/**
 * Finishes the scanning activity after a while without a decoded code.
 */
class InactivityTimer(activity: Activity) {

    private val timer = ZxingInactivityTimer(activity) { activity.finish() }

    /**
     * A code was decoded: the wait starts over.
     */
    fun onActivity() {
        timer.start()
    }

    fun onPause() {
        timer.cancel()
    }

    fun shutdown() {
        timer.cancel()
    }
}
