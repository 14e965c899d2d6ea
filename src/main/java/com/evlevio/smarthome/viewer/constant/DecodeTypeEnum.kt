/*
 * Decoder choice codes: 0 and 1 are hardware decoding, and 2 is software decoding.
 */
package com.evlevio.smarthome.viewer.constant

enum class DecodeTypeEnum(private val value: Int) {
    HARD_GOOGLE(0),
    HARD_DEFAULT(1),
    SOFT_DECODE(2),

    ;

    /**
     * Any unknown code, such as -1, falls back to HARD_GOOGLE, the same as 0.
     */
    fun valueOfInt(value: Int): DecodeTypeEnum {
        return when (value) {
            0 -> HARD_GOOGLE
            1 -> HARD_DEFAULT
            2 -> SOFT_DECODE
            else -> HARD_GOOGLE
        }
    }

    /**
     * Returns the raw code, which valueOfInt maps back to this entry.
     */
    fun intValue(): Int {
        return value
    }
}
