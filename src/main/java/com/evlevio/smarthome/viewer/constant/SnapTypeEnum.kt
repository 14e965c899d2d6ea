package com.evlevio.smarthome.viewer.constant

/**
 * Kinds of snapshot in an image list.
 */
enum class SnapTypeEnum(private val value: Int) {
    AUTO(0),
    EVENT(1),
    FACE(2);

    fun intValue(): Int = value
}
