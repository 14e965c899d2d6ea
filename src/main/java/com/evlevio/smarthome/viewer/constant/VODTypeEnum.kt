package com.evlevio.smarthome.viewer.constant

/**
 * States of a media stream (onMediaStreamState). Unlisted values read as UNKNOWN.
 */
enum class VODTypeEnum(private val value: Int) {
    UNKNOWN(0),
    CREATE(1),
    TEARDOWN(2),
    CLOSE(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): VODTypeEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
