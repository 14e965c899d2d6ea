package com.evlevio.smarthome.viewer.constant

/**
 * Touch phases handed to the VR renderer.
 */
enum class VRTouchState(private val value: Int) {
    VRTouchStateBegan(0),
    VRTouchStateMove(1),
    VRTouchStateEnd(2);

    fun intValue(): Int = value
}
