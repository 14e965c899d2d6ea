/*
 * Motion event ids as int codes 1 to 6; this enum offers no lookup back from int.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Event ids of motion detection.
 */
enum class MotionEventIDEnum(private val value: Int) {
    FACE(1),
    MOTION_EVENT_FENCE_IN(2),
    MOTION_EVENT_FENCE_OUT(3),
    FENCE_HUMAN_IN(4),
    FENCE_FACE_IN(5),
    EBIKE(6);

    fun intValue(): Int = value
}
