package com.evlevio.smarthome.viewer.constant

/**
 * Network a device uses. Unlisted values read as NONET.
 */
enum class NetWorkTypeEnum(private val value: Int) {
    NONET(0),
    WIFI(1),
    WIRED(2),
    SIM(3),
    AP(4);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): NetWorkTypeEnum = entries.firstOrNull { it.value == value } ?: NONET
    }
}
