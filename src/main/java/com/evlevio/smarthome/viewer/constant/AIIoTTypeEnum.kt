package com.evlevio.smarthome.viewer.constant

/**
 * Types of the IoT modules of a device (InnerIoTBean.ioTType). Unlisted values read as UNKNOWN.
 */
enum class AIIoTTypeEnum(private val value: Int) {
    UNKNOWN(0),
    CAMERA(1),
    MOTION(2),
    INNER_PIR(3),
    INNER_LAMP(4),
    INNER_STATE_LAMP(5),
    BUZZER(6),
    ALARM_LAMP(7),
    EVENT(8),
    RECORD(9),
    SNAP_SHORT(10),
    CLOUD_RECORD(11),
    CLOUD_SNAP(12),
    AIIOT_TYPE_ALBUM(13),
    AIIOT_TYPE_FISH(14),
    AIIOT_TYPE_GPS(15),
    SIGNLANGUAGE(16);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): AIIoTTypeEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
