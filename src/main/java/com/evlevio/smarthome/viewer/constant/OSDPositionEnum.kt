package com.evlevio.smarthome.viewer.constant

/**
 * Positions of the on-screen text; callers pass them through as ints.
 */
enum class OSDPositionEnum(private val value: Int) {
    ;

    fun intValue(): Int = value
}
