/*
 * Flip and mirror settings as int codes 0 to 4, where 0 means no support.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Image flip and mirror settings.
 */
enum class InversionTypeEnum(private val value: Int) {
    NOT_SUPPORT(0),
    VERTICAL_UP(1),
    VERTICAL_DOWN(2),
    MIRROR_ENABLE(3),
    MIRROR_DISABLE(4);

    fun intValue(): Int = value
}
