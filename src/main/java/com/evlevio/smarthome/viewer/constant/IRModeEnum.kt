/*
 * Night vision modes with int codes 0 to 2; no reverse lookup here.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Night vision modes.
 */
enum class IRModeEnum(private val value: Int) {
    AUTO(0),
    IR(1),
    FULLCOLOR(2);

    fun intValue(): Int = value
}
