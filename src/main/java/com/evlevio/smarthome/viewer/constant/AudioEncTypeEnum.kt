package com.evlevio.smarthome.viewer.constant

/**
 * Audio encodings that a device speaks. Unlisted values read as G711A.
 */
enum class AudioEncTypeEnum(private val value: Int) {
    PCM16(0),
    G711A(1),
    G711U(2),
    AAC(3);

    fun intValue(): Int = value

    companion object {
        @JvmStatic
        fun valueOfInt(value: Int): AudioEncTypeEnum = entries.firstOrNull { it.value == value } ?: G711A
    }
}
