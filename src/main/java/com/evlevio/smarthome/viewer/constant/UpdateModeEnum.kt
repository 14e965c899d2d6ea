package com.evlevio.smarthome.viewer.constant

/**
 * Answer of a firmware version check. Unlisted values read as NO_UPDATE.
 */
enum class UpdateModeEnum(private val value: Int) {
    NO_UPDATE(0),
    NEED_UPDATE(1),
    UPDATING(2);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): UpdateModeEnum = entries.firstOrNull { it.value == value } ?: NO_UPDATE
    }
}
