/*
 * Reads Wi-Fi state from the WifiManager of the application context. getCurrentWifi turns the
 * connected network into a WiFiBean, or returns null. getSystemWifiList turns the latest scan
 * results into one list: 2.4 GHz entries first, then the 5 GHz entries whose names are not already
 * on 2.4 GHz, each part ordered strongest first with one entry per SSID.
 */
package com.evlevio.smarthome.viewer.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.WiFiBean

fun getCurrentWifi(
    supportDual: Boolean = true,
): WiFiBean? {
    val systemService =
        ApplicationProxy.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiInfo = systemService.connectionInfo
    // Returns null when the system reports the placeholder unknown SSID or an empty name;
    // otherwise the quotes around the SSID are removed.
    if (wifiInfo.ssid != "<unknown ssid>") {
        if (wifiInfo.ssid.isNotEmpty()) {
            val wiFiBean = WiFiBean()
            wiFiBean.wifiSSID = wifiInfo.ssid.replace("\"", "")
            // Stores the raw RSSI, which is negative dBm. getSystemWifiList stores the negated
            // level instead, so the two signalStrength values have opposite signs.
            wiFiBean.signalStrength = wifiInfo.rssi
            return wiFiBean
        }
    }
    return null
}

fun getSystemWifiList(): List<WiFiBean> {
    val systemService =
        ApplicationProxy.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val scanResults = systemService.scanResults

    val wifiList24 = ArrayList<WiFiBean>()
    val wifiList5 = ArrayList<WiFiBean>()
    scanResults.forEach { scanResult ->
        val ssidStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, the text form of wifiSsid is stripped of an "SSID: " prefix and
            // its surrounding quotes.
            scanResult.wifiSsid?.toString()?.replace("SSID: ", "")?.removeSurrounding("\"")?.trim()
        } else {
            scanResult.SSID?.trim()
        }
        var canAdd = false
        ssidStr?.let { ssid ->
            if (ssid.isNotBlank()) {
                for (c in ssid) {
                    if (c.isLetterOrDigit()) {//出现字母或数字才可添加
                        canAdd = true
                        break
                    }
                }
            }
        }
        //过滤掉不含字母或数字的ssid
        if (!canAdd || (ssidStr?.contains("-ap", true) == true)) {
            return@forEach
        }

        // Frequencies are in MHz. Anything outside both ranges is dropped; for example, a 5955 MHz
        // result is added to neither list.
        if (scanResult.frequency in 2401..2499) {
            val wiFiBean = WiFiBean()
            wiFiBean.wifiSSID = ssidStr!!
            wiFiBean.is5GHZ = false
            // Negating the level makes it positive: -45 dBm becomes 45 and -70 becomes 70, so a
            // smaller number means a stronger signal.
            wiFiBean.signalStrength = -scanResult.level
            wifiList24.add(wiFiBean)
        }

        if (scanResult.frequency in 4901..5899) {
            val wiFiBean = WiFiBean()
            wiFiBean.wifiSSID = ssidStr!!
            wiFiBean.is5GHZ = true
            wiFiBean.signalStrength = -scanResult.level
            wifiList5.add(wiFiBean)
        }
    }
    if (wifiList24.size > 1) {
        // An ascending sort on the negated level puts the strongest network first, so 45 comes
        // before 70.
        wifiList24.sortWith { o1, o2 -> o1.signalStrength compareTo o2.signalStrength }
    }

    if (wifiList5.size > 1) {
        wifiList5.sortWith { o1, o2 -> o1.signalStrength compareTo o2.signalStrength }
    }
    //看看有没有重复的，以信号最好的为主
    val ssidSet24 = hashSetOf<String>()
    // HashSet.add returns false for a name it has already seen. The filter therefore keeps only
    // the first, and strongest, entry for each SSID.
    val finalList24 = wifiList24.filter {
        ssidSet24.add(it.wifiSSID)
    }
    val tempList24 = finalList24.toMutableList()
    //看看有没有重复的，以信号最好的为主
    val ssidSet5 = hashSetOf<String>()
    val finalList5 = wifiList5.filter {
        ssidSet5.add(it.wifiSSID)
    }
    val tempList5 = finalList5.toMutableList()

    //剔除与2.4G同名的5G wifi，保留2.4G的
    for (wiFiBean24 in tempList24) {
        val listIterator = tempList5.listIterator()
        while (listIterator.hasNext()) {
            val wiFiBean5 = listIterator.next()
            if (wiFiBean5.wifiSSID == wiFiBean24.wifiSSID) {
                listIterator.remove()
            }
        }
    }
    tempList24.addAll(tempList5)
    return tempList24
}
