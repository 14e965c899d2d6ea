/*
 * Turns Wi-Fi state-change broadcasts into calls on the listener passed to the constructor;
 * intents with any other action are ignored.
 */
package com.hm.addequipment.utlis

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

class WifiStateReceiver(val wifiStateListener: WifiStateListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            // A missing state extra reads as UNKNOWN and, like the enabling and disabling states,
            // calls nothing.
            when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                WifiManager.WIFI_STATE_ENABLED -> wifiStateListener.wifiOpen()
                WifiManager.WIFI_STATE_DISABLED -> wifiStateListener.wifiClose()
                else -> {}
            }
        }
    }
}
