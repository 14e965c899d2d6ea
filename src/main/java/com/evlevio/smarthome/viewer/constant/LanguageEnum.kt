package com.evlevio.smarthome.viewer.constant

/**
 * Languages the SDK passes to the cloud. Unlisted values read as zh_CN.
 */
enum class LanguageEnum(private val value: Int) {
    zh_CN(0),
    de(1),
    es(2),
    fr(3),
    it(4);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): LanguageEnum = entries.firstOrNull { it.value == value } ?: zh_CN
    }
}
