/*
 * Listener for pollCheckWifiSSID that reports the checked SSID, gateway IP and result.
 */
package com.hm.saas.activator.ap

import androidx.annotation.Keep

@Keep
interface IAPCheckWifiSSIDListener {

    fun checkWifiSSID(ssid: String, gateIp: String, isSuccess: Boolean)
}
