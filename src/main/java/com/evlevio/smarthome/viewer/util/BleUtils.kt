/*
 * Supplies GATT service, write and notify UUID strings for two device variants chosen by the
 * isLangtong flag, and builds the byte payload sent to a device over BLE. getBleWriteData joins
 * records in a fixed order: SSID (type 1), password (2), bind code (3), time zone ID (6) and
 * country code (7). Each record is a length byte, a type byte, and then the result of
 * ScanRecordUtil.bytesToHexByteArray on the value's bytes; the isLangtong variant puts one 0x66
 * byte in front.
 */
package com.evlevio.smarthome.viewer.util

import com.hm.utils.HmLogUtils

import java.util.Locale
import java.util.TimeZone

object BleUtils {

    private const val SERVICE_UUID = "00002010-0000-1000-8000-00805f9b34fb"
    private const val WRITE_UUID = "00002c11-0000-1000-8000-00805f9b34fb"
    private const val READ_UUID = "00002c10-0000-1000-8000-00805f9b34fb"

    private const val LT_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    private const val LT_WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
    private const val LT_READ_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"

    /**
     * The three getters share the same flag, so one flag value must be used for the service,
     * notify and write lookups on a connection.
     */
    fun getServiceUuid(isLangtong: Boolean): String {
        return if (isLangtong) {
            LT_SERVICE_UUID
        } else {
            SERVICE_UUID
        }
    }

    fun getNotifyUuid(isLangtong: Boolean): String {
        return if (isLangtong) {
            LT_READ_UUID
        } else {
            READ_UUID
        }
    }

    fun getWriteUuid(isLangtong: Boolean): String {
        return if (isLangtong) {
            LT_WRITE_UUID
        } else {
            WRITE_UUID
        }
    }
    fun getBleWriteData(
        ssid: String, pwd: String,
        bindCode: String, isLangtong: Boolean
    ): ByteArray {
        val countryCode = if (Locale.getDefault().country != null)
            Locale.getDefault().country else "CN"
        val ssidWriteData = getBleByteData(ssid, 0x01.toByte())
        val wifiPwdWriteData = getBleByteData(pwd, 0x02.toByte())
        val licenseWriteData = getBleByteData(bindCode, 0x03.toByte())
        var localeTimezone = TimeZone.getDefault().id //Asia/Shanghai
        // Built inline rather than through getBleByteData; its length byte is the ID's character
        // count plus one, not its byte count.
        val tmeZoneBytes = byteArrayOf(
            ((localeTimezone.length + 1).toByte()),
            0x06.toByte()
        ) + ScanRecordUtil.bytesToHexByteArray(
            localeTimezone.toByteArray()
        )
        val countryCodeWriteData = getBleByteData(countryCode!!, 0x07.toByte())

        var execBytes = ssidWriteData + wifiPwdWriteData + licenseWriteData +
                tmeZoneBytes + countryCodeWriteData
        HmLogUtils.d("BleUtils", "dataArray:" + execBytes.size)
        if (isLangtong) {
            // The prefix is added after the records are joined, so the dataArray size logged above
            // does not include it.
            execBytes = byteArrayOf(0x66.toByte()) + execBytes
            HmLogUtils.d("BleUtils", "resultArray:" + execBytes.size)
        }
        return execBytes
    }
    /**
     * wifi账号、
     * wifi密码、
     * 证书、
     * 国家码、时区
     */
    fun getBleByteData(originData: String, type: Byte): ByteArray {
        val execBytes = byteArrayOf()
        try {
            val dataArray = originData.toByteArray()

            HmLogUtils.d("BleUtils","dataArray==:" + dataArray.size)
            HmLogUtils.d("BleUtils","type:" + type)
            // Length is the raw UTF-8 byte count plus one, and toByte keeps only the low 8 bits;
            // for example "home" is 4 bytes, giving 5.
            val length = byteArrayOf((dataArray.size + 1).toByte())
            val execBytesHead = byteArrayOf(length[0], type)
            val execBytesId = ScanRecordUtil.bytesToHexByteArray(dataArray)
            return execBytesHead + execBytesId
        } catch (e: Exception) {
            HmLogUtils.d("BleUtils","e:" + e.message)
            // On any exception an empty array is returned, so that record is silently left out of
            // the joined payload.
            return execBytes
        }
    }

}
