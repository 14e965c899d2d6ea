package com.evlevio.smarthome.viewer.constant

/**
 * Protection (scene) modes of a device. Unlisted values read as UNKNOWN.
 */
enum class ProtectionModeEnum(private val value: Int) {
    UNKNOWN(0);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): ProtectionModeEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
