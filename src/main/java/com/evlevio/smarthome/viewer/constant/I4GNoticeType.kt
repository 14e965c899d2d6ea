package com.evlevio.smarthome.viewer.constant

/**
 * Kinds of 4G package notice. Unlisted values read as UNKNOWN.
 */
enum class I4GNoticeType(private val value: Int) {
    UNKNOWN(0);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): I4GNoticeType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
