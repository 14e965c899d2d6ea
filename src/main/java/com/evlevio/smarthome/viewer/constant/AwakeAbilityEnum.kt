package com.evlevio.smarthome.viewer.constant

/**
 * How a low-power device can be woken. Unlisted values read as NOT_SUPPORT.
 */
enum class AwakeAbilityEnum(private val value: Int) {
    NOT_SUPPORT(0),
    LOCAL_AWAKE(1),
    REMOTE_AWAKE(2),
    SUPPROT_AWAKE(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): AwakeAbilityEnum = entries.firstOrNull { it.value == value } ?: NOT_SUPPORT
    }
}
