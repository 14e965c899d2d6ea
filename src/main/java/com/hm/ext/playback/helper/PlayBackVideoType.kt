/*
 * Names three playback content kinds, each paired with an integer code.
 */
package com.hm.ext.playback.helper

enum class PlayBackVideoType(val type: Int) {
    TIME_LINE_VIDEO(0),
    EVENT_VIDEO(1),
    EVENT_PIC(2)
}
