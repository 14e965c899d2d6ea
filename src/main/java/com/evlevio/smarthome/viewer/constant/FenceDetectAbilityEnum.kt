package com.evlevio.smarthome.viewer.constant

/**
 * Directions an electronic fence detects; callers pass them through as ints.
 */
enum class FenceDetectAbilityEnum(private val value: Int) {
    ;

    fun intValue(): Int = value
}
