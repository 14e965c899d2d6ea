package capture

import android.app.Activity
import com.google.zxing.client.android.BeepManager as ZxingBeepManager

/**
 * Beeps and vibrates when a code is decoded, as the scanner settings ask.
 */
class BeepManager(activity: Activity) {

    private val beepManager = ZxingBeepManager(activity)
    private var playBeep = true
    private var vibrate = true

    fun setPlayBeep(playBeep: Boolean) {
        this.playBeep = playBeep
        updatePrefs()
    }

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
        updatePrefs()
    }

    fun updatePrefs() {
        beepManager.isBeepEnabled = playBeep
        beepManager.isVibrateEnabled = vibrate
    }

    fun playBeepSoundAndVibrate() {
        beepManager.playBeepSoundAndVibrate()
    }

    /**
     * Stops beeping until updatePrefs turns it back on.
     */
    fun close() {
        beepManager.isBeepEnabled = false
        beepManager.isVibrateEnabled = false
    }
}
