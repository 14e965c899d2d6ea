/*
 * Feeds one fixed byte array to ScanRecordUtil.parseFromBytes from a single no-argument routine,
 * with no scanner or device input involved.
 */
package com.evlevio.smarthome.viewer.api.addDevice

import com.evlevio.smarthome.viewer.util.ScanRecordUtil

/**
 * As a Kotlin object, BTTest is one shared instance with no state of its own, so btTest is called
 * directly on it with no construction.
 */
object BTTest {
    /**
     * Parses a fixed sample BLE advertisement record.
     */
    fun btTest(){
        // The array is rebuilt on each call, and the value parseFromBytes returns is not kept.
        // Only the 0xff entry needs toByte(), because 255 lies outside Byte's signed range of -128
        // to 127.
        ScanRecordUtil.parseFromBytes(
            byteArrayOf(
                0x02,
                0x01,
                0x06,
                0x03,
                0x02,
                0x01,
                0x0a,
                0x10,
                0x16,
                0x01,
                0x0a,
                0x48,
                0x43,
                0x30,
                0x38,
                0x32,
                0x32,
                0x42,
                0x4b,
                0x59,
                0x38,
                0x36,
                0x37,
                0x41,
                0x07,
                0x09,
                0x43,
                0x4d,
                0x38,
                0x36,
                0x37,
                0x41,
                0x15,
                0xff.toByte(),
                0x48,
                0x4d,
                0x01,
                0x01,
                0x31,
                0x36,
                0x38,
                0x39,
                0x36,
                0x36,
                0x39,
                0x32,
                0x35,
                0x31,
                0x37,
                0x36,
                0x36,
                0x39,
                0x38,
                0x35,
            )
        )
    }
}
