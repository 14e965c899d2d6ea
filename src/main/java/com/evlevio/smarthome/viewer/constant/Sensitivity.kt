package com.evlevio.smarthome.viewer.constant

/**
 * Three-step detection sensitivity. Unlisted values read as UNKNOWN.
 */
enum class Sensitivity(private val value: Int) {
    UNKNOWN(0),
    LOW(1),
    MIDDLE(2),
    HIGH(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): Sensitivity = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
