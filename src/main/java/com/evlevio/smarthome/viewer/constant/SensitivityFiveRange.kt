/*
 * Five sensitivity steps coded 1 (lowest) to 5 (highest), with 0 as UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Five-step detection sensitivity. Unlisted values read as UNKNOWN.
 */
enum class SensitivityFiveRange(private val value: Int) {
    UNKNOWN(0),
    LOWEST(1),
    LOW(2),
    MIDDLE(3),
    HIGH(4),
    HIGHEST(5);

    fun intValue(): Int = value

    companion object {
        /**
         * valueOfInt scans the entries, so any int outside 0..5, such as 7 or -1, falls back to
         * UNKNOWN.
         */
        @JvmStatic
        fun valueOfInt(value: Int): SensitivityFiveRange = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
