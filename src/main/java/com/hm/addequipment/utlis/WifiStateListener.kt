package com.hm.addequipment.utlis

/**
 * Called only when Wi-Fi reaches the enabled or disabled state.
 */
interface WifiStateListener {
    fun wifiOpen()
    fun wifiClose()
}
