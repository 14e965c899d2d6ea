package com.evlevio.smarthome.viewer.constant

/**
 * Ids of the policies that every device holds from the start.
 */
enum class DefaultPolicyIDEnum(private val value: Int) {
    MOTION_ALARM(1),
    CLOUD_RECORD_3(2),
    CLOUD_RECORD_4(3),
    CLOUD_WHOLE_WEEK(4),
    CARD_RECORD_1(5),
    CARD_RECORD_2(6),
    CARD_WHOLE_WEEK(7),
    TIME_WHITE_LAMP_CTRL_1(8),
    TIME_WHITE_LAMP_CTRL_2(9),
    TIME_WHITE_LAMP_CTRL_3(10),
    TIME_WHITE_LAMP_CTRL_4(11),
    TIME_INTELLIGENT_CRUISE(12);

    fun intValue(): Int = value
}
