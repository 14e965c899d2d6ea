/*
 * Describes one playback-speed option and whether it is chosen; equality and hash use speed only,
 * so list lookups such as indexOf match on speed even when isSelect differs.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean

/**
 * 倍速播放
 */
data class SpeedSelectBean(
    var speed: Int = 1,//倍数
    var isSelect: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as SpeedSelectBean
        return this.speed == other.speed
    }

    override fun hashCode(): Int {
        return speed
    }

    override fun toString(): String {
        return "SpeedSelectBean(speed=${speed}, isSelect=${isSelect})"
    }
}
