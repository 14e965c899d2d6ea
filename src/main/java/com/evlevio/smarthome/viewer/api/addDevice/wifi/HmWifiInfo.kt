package com.evlevio.smarthome.viewer.api.addDevice.wifi

/** The network that WifiUtils.link joined. */
data class HmWifiInfo(val ssid: String)
