package com.evlevio.smarthome.viewer.api.addDevice.wifi

import android.content.Context
import android.net.wifi.WifiManager

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy

/** Tells how a network is secured, from its scan result, so that WifiUtils.link can configure it. */
object WifiAutoConnectManager {
    enum class WifiCipherType {
        WEP, WPA, NO_PASS
    }

    /** The cipher of the network named ssid in the last scan; a network not seen counts as WPA. */
    @JvmStatic
    fun getCipherType(ssid: String): WifiCipherType {
        val wifiManager = ApplicationProxy.getApplication().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val capabilities = wifiManager.scanResults?.firstOrNull { it.SSID == ssid }?.capabilities
            ?: return WifiCipherType.WPA
        return when {
            capabilities.contains("WEP") -> WifiCipherType.WEP
            capabilities.contains("WPA") || capabilities.contains("PSK") -> WifiCipherType.WPA
            else -> WifiCipherType.NO_PASS
        }
    }
}
