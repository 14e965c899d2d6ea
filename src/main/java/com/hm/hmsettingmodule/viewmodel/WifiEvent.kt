/*
 * Wifi screen events: an initial load with optional content, a refresh of the list, or a refresh
 * of the current network.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.wifi.WifiView

sealed class WifiEvent {
    class InitWifiEvent(val wifiContent: WifiView? = null) : WifiEvent()
    class RefreshWifi(val wifiContent: WifiView) : WifiEvent()
    class RefreshCurrentWifi(val wifiContent: WifiView) : WifiEvent()
}
