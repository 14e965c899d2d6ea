package com.evlevio.smarthome.viewer.old.constant

/**
 * Steps of the older upgrade path (onUpdateVersionStatus). Unlisted values read as UNKNOWN.
 */
enum class UpdateStatus(private val value: Int) {
    UNKNOWN(0);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): UpdateStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
