/*
 * link builds a WifiConfiguration, adds and enables it, then waits on two paths: a
 * NETWORK_STATE_CHANGED receiver and a 30-second timeout posted on the main looper. Whichever
 * comes first calls stopWaiting, which cancels the other, so the listener hears one outcome. The
 * instance holds the receiver and the added network id, which disconnect uses to forget the
 * network. Each instance serves one link at a time.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy

/**
 * Joins a Wi-Fi network through WifiManager, as Android before 10 allows: the network is added with
 * its cipher and enabled, then link waits for the connection to it and reports the status.
 */
class WifiUtils {
    private val context: Context = ApplicationProxy.getApplication().applicationContext
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val handler = Handler(Looper.getMainLooper())
    private var receiver: BroadcastReceiver? = null
    /**
     * -1 means no network has been added, the same value addNetwork returns on failure.
     */
    private var networkId = -1

    fun link(
        ssid: String,
        password: String?,
        cipherType: WifiAutoConnectManager.WifiCipherType,
        listener: OnWifiConnectStatusChangeListener
    ) {
        val config = WifiConfiguration()
        // WifiConfiguration expects an ASCII name in double quotes, and the check in the receiver
        // compares against this quoted form.
        config.SSID = "\"$ssid\""
        when (cipherType) {
            WifiAutoConnectManager.WifiCipherType.WPA -> config.preSharedKey = "\"$password\""
            WifiAutoConnectManager.WifiCipherType.WEP -> {
                // The key is quoted as text and sent with index 0, with no WPA key management.
                config.wepKeys[0] = "\"$password\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
            WifiAutoConnectManager.WifiCipherType.NO_PASS ->
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        networkId = wifiManager.addNetwork(config)
        // Passing true to enableNetwork asks the platform to disable other networks so that this
        // one is tried.
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            listener.onStatusChange(false, LINK_FAILED)
            return
        }
        val joined = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                val info: NetworkInfo? = intent?.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                // Broadcasts for other networks, or for states other than connected, leave the
                // wait running.
                if (info?.isConnected == true && wifiManager.connectionInfo?.ssid == config.SSID) {
                    stopWaiting()
                    listener.onConnect(HmWifiInfo(ssid))
                    listener.onStatusChange(true, CONNECTED)
                }
            }
        }
        receiver = joined
        context.registerReceiver(joined, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        // Fires after 30 000 ms unless the receiver matched first.
        handler.postDelayed({
            stopWaiting()
            listener.onStatusChange(false, TIMED_OUT)
        }, TIMEOUT_MS)
    }

    /** Stops waiting and forgets the network that link added. */
    fun disconnect() {
        stopWaiting()
        // Only a network that link added is disabled and removed, and the id is reset so a second
        // call does nothing.
        if (networkId != -1) {
            wifiManager.disableNetwork(networkId)
            wifiManager.removeNetwork(networkId)
            networkId = -1
        }
    }

    private fun stopWaiting() {
        // Passing null removes every pending post of this handler, which cancels the timeout.
        handler.removeCallbacksAndMessages(null)
        receiver?.let { context.unregisterReceiver(it) }
        // The field is cleared so that a later call does not unregister the same receiver twice,
        // which the platform rejects with an exception.
        receiver = null
    }

    companion object {
        /**
         * These values are the error type passed to onStatusChange: 2 on success, -2 when adding
         * or enabling fails, -11 on timeout.
         */
        const val CONNECTED = 2
        const val LINK_FAILED = -2
        const val TIMED_OUT = -11
        private const val TIMEOUT_MS = 30_000L
    }
}
