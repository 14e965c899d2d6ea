/*
 * Pan and tilt directions coded 1 to 4, with UNKNOWN at 0.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Pan and tilt directions.
 */
enum class PTZCtrlTypeEnum(private val value: Int) {
    UNKNOWN(0),
    UP(1),
    DOWN(2),
    LEFT(3),
    RIGHT(4);

    fun intValue(): Int = value
}
