package zxing.bean

import java.io.Serializable

/**
 * Scanner settings: beep and vibrate on a decoded code.
 */
class ZxingConfig : Serializable {
    var isPlayBeep: Boolean = true
    var isShake: Boolean = true
}
