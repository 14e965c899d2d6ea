package com.evlevio.smarthome.viewer.constant

/**
 * Talk-back abilities of a device. Unlisted values read as UNKNOWN.
 */
enum class VoicePlayAbilityEnum(private val value: Int) {
    UNKNOWN(0),
    NOT_SUPPORT(1),
    DUPLEX(2);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): VoicePlayAbilityEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
