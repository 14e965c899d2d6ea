/*
 * Resolves the name of the connected Wi-Fi network, or an empty string when none is found.
 * getCurrSSID tries three sources in turn: the current connection info, the Wi-Fi NetworkInfo
 * extra info, and, if fine location is granted, the configured network whose id matches the
 * connection.
 */
package com.hm.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJLog

object WifiUtils {
    fun getCurrSSID(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (wifiManager == null || connectivityManager == null) {
            return ""
        }
        val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val currentWifiInfo = wifiManager.connectionInfo ?: return ""
        var ssid = currentWifiInfo.ssid
        // The placeholder "<unknown ssid>" counts as missing, so the NetworkInfo extra info is
        // tried; without a Wi-Fi NetworkInfo the placeholder is kept.
        if (wifiNetworkInfo != null && (TextUtils.isEmpty(ssid) || ssid == "<unknown ssid>")) {
            ssid = wifiNetworkInfo.extraInfo
        }
        if (TextUtils.isEmpty(ssid)) {
            try {
                // 判断是否有定位权限
                val locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                if (locationPermission == PackageManager.PERMISSION_GRANTED) {
                    // Reached only while the name is still empty, matching on the connection's
                    // networkId.
                    val configuredNetworks = wifiManager.configuredNetworks
                    if (configuredNetworks != null && configuredNetworks.isNotEmpty()) {
                        val networkId = currentWifiInfo.networkId
                        val matchingNetwork = configuredNetworks.find { it.networkId == networkId }
                        if (matchingNetwork != null) {
                            ssid = matchingNetwork.SSID
                        }
                    }
                }
            } catch (e: Exception) {
                // Lookup failures are only logged, leaving the name empty.
                ZJLog.d("currentWifiInfo", "e  = $e")
            }
        }
        var result = ""
        // result is set only when the name contains a double quote, with every quote removed, so
        // "Home" in quotes becomes Home; any other name, including a kept placeholder, yields an
        // empty string.
        ssid?.let { ssidNotNull ->
            if (!TextUtils.isEmpty(ssidNotNull) && ssidNotNull.contains("\"")) {
                result = ssidNotNull.replace("\"", "")
            }
        }
        return result
    }

}
