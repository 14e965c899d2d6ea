/*
 * Enumerates playback states, each paired with an integer code.
 */
package com.hm.ext.playback.helper

enum class PlayBackVideoStatus(val type: Int) {
    LOADING(0),
    PLAYING(1),
    PAUSE(2),
    PLAY_COMPLETED(3)
}
