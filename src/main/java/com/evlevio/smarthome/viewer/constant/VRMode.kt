package com.evlevio.smarthome.viewer.constant

/**
 * Projection modes of the fish-eye renderer.
 */
enum class VRMode(private val value: Int) {
    None(0),
    SideHemisphereCamber(1);

    fun intValue(): Int = value
}
