package com.evlevio.smarthome.viewer.api.addDevice.wifi

/** Result of WifiUtils.link: the joined network, and the status with its code (WifiUtils' constants). */
abstract class OnWifiConnectStatusChangeListener {
    abstract fun onConnect(hmWifiInfo: HmWifiInfo?)

    abstract fun onStatusChange(isConnected: Boolean, errorType: Int)
}
