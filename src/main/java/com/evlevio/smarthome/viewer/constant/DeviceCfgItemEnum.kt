package com.evlevio.smarthome.viewer.constant

/**
 * Items of a device's configuration whose change onDeviceConfigUpdate announces. Unlisted keys read
 * as UNKNOWN.
 */
enum class DeviceCfgItemEnum(private val value: Int) {
    UNKNOWN(0),
    CHARGE(1);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): DeviceCfgItemEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
