/*
 * Video encodings coded 0 to 2; intValue gives the code and valueOfInt maps it back.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * Video encodings. Unlisted values read as UNKNOWN.
 */
enum class VideoEncTypeEnum(private val value: Int) {
    UNKNOWN(0),
    JPEG(1),
    H265(2);

    fun intValue(): Int = value

    companion object {
        /**
         * An unlisted code such as 3 returns UNKNOWN instead of throwing.
         */
        @JvmStatic
        fun valueOfInt(value: Int): VideoEncTypeEnum = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
