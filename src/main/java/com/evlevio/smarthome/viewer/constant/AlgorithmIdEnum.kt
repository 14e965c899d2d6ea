/*
 * Maps detection algorithm codes to entries. Codes 1 to 4 are contiguous, and BIRD jumps to 10.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * @className AlgorithmIdEnum
 */
enum class AlgorithmIdEnum(private val value: Int) {
    UNKNOWN(0),
    MOTION(1),
    HUMAN(2),
    FACE(3),
    RECOGNITION(4),
    BIRD(10),

    ;

    /**
     * Reverse lookup from an int. Any unlisted code, such as 5, yields UNKNOWN. It must be called
     * on an entry.
     */
    fun valueOfInt(value: Int): AlgorithmIdEnum {
        return when (value) {
            1 -> MOTION
            2 -> HUMAN
            3 -> FACE
            4 -> RECOGNITION
            10 -> BIRD
            else -> UNKNOWN
        }
    }

    /**
     * Returns the raw code, so BIRD gives 10.
     */
    fun intValue(): Int {
        return value
    }
}
