/*
 * Maps audio formats between integer codes, file extensions and MIME types. Any value it cannot
 * match gives UNKNOWN, which has an empty extension.
 */
package com.hm.toolconfig.bean.leftselected

enum class SoundFormatType(val value: Int, val extension: String) {
    MP4(1, ".mp4"),   // mp4
    WAV(2, ".wav"),   // wav
    MP3(3, ".mp3"),   // mp3
    UNKNOWN(0, "");   // 未知类型


    companion object {
        fun fromValue(value: Int): SoundFormatType {
            // Any code not listed, such as 7, yields UNKNOWN, while 3 yields MP3.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }

        fun fromMimeType(mimeType: String?): SoundFormatType {
            // Matching is exact and case-sensitive. Null or an unlisted type, such as audio/ogg,
            // gives UNKNOWN.
            return when (mimeType) {
                "audio/mp4"  -> MP4
                "video/mp4"  -> MP4
                "audio/wav"  -> WAV
                "audio/x-wav"-> WAV
                "audio/mpeg" -> MP3
                "audio/mp3"  -> MP3
                else         -> UNKNOWN
            }
        }
    }
}
