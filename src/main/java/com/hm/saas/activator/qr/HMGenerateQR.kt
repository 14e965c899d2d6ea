/*
 * Builds the text for a device setup QR code as a string of short key=value pairs joined by &. The
 * f field marks the layout: 34 for 4G cameras with a bind code and no Wi-Fi, 31 or 33 for Wi-Fi
 * only, and 30 or 32 for Wi-Fi plus bind code. The lower number of each pair is chosen when the
 * app's country ID is "CN". Every form ends with the default locale's country code.
 */
package com.hm.saas.activator.qr

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.util.ZJUtil
import java.util.Locale

object HMGenerateQR {
    /**
     * @param is4GCamera  是4G摄像头
     * @param onlySetWifi  只要wifi信息
     */
    fun generateQRCode(
        bindCode: String,
        ssid: String,
        password: String,
        is4GCamera: Boolean = false,
        onlySetWifi: Boolean = false
    ): String {
        var generateQRCode = ""
        // Comes from the device locale, separately from countryId below; only countryId picks the
        // branch, and only countryCode is written into the string.
        val countryCode = Locale.getDefault().country ?: "CN"
        //api中获取当前国家ID
        val countryId = ZJUtil.getCountryID(ApplicationProxy.getApplication())
        // The 4G case wins: if both flags are true, the Wi-Fi-only branch is skipped, and ssid and
        // password are left out.
        if (is4GCamera) {
            // Because t is always empty, bind code ABC with locale country US gives
            // g=G&t=&b=ABC&f=34&c=US.
            val language = ""
            generateQRCode = String.format(
                "g=%s&t=%s&b=%s&f=34&c=%s", "G", language, bindCode, countryCode
            )
        } else if (onlySetWifi) {
            // Exact match on "CN"; any other value takes the overseas format.
            generateQRCode = if (countryId == "CN") {
                //中国
                String.format("n=%s&p=%s&f=31&c=%s", ssid, password, countryCode)
            } else {
                //海外
                String.format(
                    "n=%s&p=%s&f=33&c=%s",
                    ssid,
                    password,
                    countryCode
                )
            }
        } else {
            // For example, ssid Home, password pw, bind code ABC, countryId CN and locale country
            // CN give n=Home&p=pw&i=ABC&f=30&c=CN.
            generateQRCode = if (countryId == "CN") {
                //中国
                String.format(
                    "n=%s&p=%s&i=%s&f=30&c=%s",
                    ssid,
                    password,
                    bindCode,
                    countryCode
                )
            } else {
                //海外
                String.format(
                    "n=%s&p=%s&i=%s&f=32&c=%s",
                    ssid,
                    password,
                    bindCode,
                    countryCode
                )
            }
        }
        ZJLog.i(
            "GenerateQRCode",
            "QR generateQRCode countryId = $countryId countryCode = $countryCode"
        )
        return generateQRCode
    }
}
