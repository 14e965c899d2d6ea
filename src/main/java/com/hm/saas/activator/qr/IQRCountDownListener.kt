package com.hm.saas.activator.qr

import androidx.annotation.Keep

/**
 * Called on the main thread once per second with the seconds left; the last value is 0.
 */
@Keep
interface IQRCountDownListener {
    /**
     * Countdown callback
     * @param remainSecond residual time(second)
     */
    fun addDeviceCountDown(remainSecond:Int)
}
