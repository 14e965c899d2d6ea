package com.evlevio.smarthome.viewer.constant

/**
 * Languages the SDK passes to the cloud and the web pages: English, Chinese, and those with their own
 * net-unit files. Codes 1 and 3 are the languages the login screens write without spaces (Chinese is
 * 1); Persian is ZJUtil.LANGUAGE_FA. Unlisted values read as zh_CN.
 */
enum class LanguageEnum(private val value: Int) {
    en(0),
    zh_CN(1),
    de(2),
    es(4),
    fr(5),
    it(6);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): LanguageEnum = entries.firstOrNull { it.value == value } ?: zh_CN
    }
}
