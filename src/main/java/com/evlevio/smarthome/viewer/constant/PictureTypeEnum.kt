package com.evlevio.smarthome.viewer.constant

/**
 * Kinds of live snapshot; callers pass them through as ints.
 */
enum class PictureTypeEnum(private val value: Int) {
    ;

    fun intValue(): Int = value
}
