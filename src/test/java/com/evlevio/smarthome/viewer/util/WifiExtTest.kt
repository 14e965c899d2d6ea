/*
 * Feeds the shadowed WifiManager two scan results that share one SSID but have different BSSIDs
 * and levels. It then checks that getSystemWifiList folds them into a single entry.
 */
package com.evlevio.smarthome.viewer.util

import android.content.Context
import android.net.wifi.WifiManager
import android.net.wifi.WifiSsid
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowScanResult

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class WifiExtTest {
    /** One network seen from a far (-80 dBm) and a near (-40 dBm) access point is listed once, with the near one's signal. */
    @Test
    fun oneNameFromTwoAccessPointsKeepsTheStrongerSignal() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        val wifi = BaseApp.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Each level becomes a scan result on 2437 MHz with its own BSSID, "ap-80" and "ap-40".
        // wifiSsid is also set from the name's bytes, so the SSID is present in both forms.
        shadowOf(wifi).setScanResults(listOf(-80, -40).map { level ->
            ShadowScanResult.newInstance("Home", "ap$level", "", level, 2437).apply { wifiSsid = WifiSsid.fromBytes("Home".toByteArray()) }
        })
        val home = getSystemWifiList().single()
        // The expected 40 is the magnitude of the -40 dBm reading, so the stronger access point
        // wins and the -80 reading is dropped.
        assertEquals("Home" to 40, home.wifiSSID to home.signalStrength)
    }
}
