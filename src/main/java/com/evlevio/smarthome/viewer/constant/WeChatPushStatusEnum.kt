package com.evlevio.smarthome.viewer.constant

/**
 * WeChat push states. Unlisted values read as UNKNOWN.
 */
enum class WeChatPushStatusEnum(private val value: Int) {
    UNKNOWN(0);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): WeChatPushStatusEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
