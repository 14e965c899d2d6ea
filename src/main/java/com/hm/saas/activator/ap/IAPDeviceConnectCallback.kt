/*
 * Callback for startDirect that reports the connected device id, or a timeout.
 */
package com.hm.saas.activator.ap

import androidx.annotation.Keep

@Keep
interface IAPDeviceConnectCallback {
    fun onDeviceConnect(deviceId: String)
    fun onTimeout()
}
