package com.evlevio.smarthome.viewer.constant

/**
 * Kinds of device sound list.
 */
enum class RingTypeEm(private val value: Int) {
    PROMPT_TONE(1);

    fun intValue(): Int = value
}
