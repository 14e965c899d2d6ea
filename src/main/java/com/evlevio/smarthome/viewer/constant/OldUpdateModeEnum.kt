package com.evlevio.smarthome.viewer.constant

/**
 * Update modes of the older upgrade path. Unlisted values read as UNKNOWN.
 */
enum class OldUpdateModeEnum(private val value: Int) {
    UNKNOWN(0);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): OldUpdateModeEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
