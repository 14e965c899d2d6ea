/*
 * Marks a stream as video, audio or both, with codes 1 to 3.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * @className AVFlagEnum
 */
enum class AVFlagEnum(var type: Int) {
    VIDEO(1),
    AUDIO(2),
    VIDEO_AUDIO(3);


    /**
     * Maps 1, 2 and 3 to their entries, and any other code, such as 0, to VIDEO_AUDIO. It must be
     * called on an entry, not on the class.
     */
    fun valueOfInt(value: Int): AVFlagEnum {
        return when (value) {
            1 -> VIDEO
            2 -> AUDIO
            3 -> VIDEO_AUDIO
            else -> VIDEO_AUDIO
        }
    }
}
