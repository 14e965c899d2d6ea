package com.evlevio.smarthome.viewer.constant

/**
 * Kinds of device. Unlisted values read as CAMERA.
 */
enum class DeviceTypeEnum(private val value: Int) {
    CAMERA(0),
    PICTURE_DOORBELL(1),
    PET_FEEDER(2),
    AI_BOX(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): DeviceTypeEnum = entries.firstOrNull { it.value == value } ?: CAMERA
    }
}
