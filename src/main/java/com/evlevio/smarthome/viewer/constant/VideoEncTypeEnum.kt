package com.evlevio.smarthome.viewer.constant

/**
 * Video encodings.
 */
enum class VideoEncTypeEnum(private val value: Int) {
    UNKNOWN(0),
    JPEG(1),
    H265(2);

    fun intValue(): Int = value
}
