package com.evlevio.smarthome.viewer.constant

/**
 * How an event is pushed. Unlisted values read as CLOSE.
 */
enum class PushTypeEnum(private val value: Int) {
    CLOSE(0),
    PUSH_OPEN(1),
    PUSH_TXT(2);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun vauleOfInt(value: Int): PushTypeEnum = entries.firstOrNull { it.value == value } ?: CLOSE
    }
}
