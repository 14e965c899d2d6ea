package com.evlevio.smarthome.viewer.constant

/**
 * Directions of the virtual joystick; the renderer takes them as ints.
 */
enum class VRVirtualJoysticDirection(private val value: Int) {
    ;

    fun intValue(): Int = value
}
