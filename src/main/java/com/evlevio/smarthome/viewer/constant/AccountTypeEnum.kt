package com.evlevio.smarthome.viewer.constant

/**
 * Kinds of login account. Unlisted values read as UNKNOWN.
 */
enum class AccountTypeEnum(private val value: Int) {
    UNKNOWN(0),
    EMAIL(1);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): AccountTypeEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
