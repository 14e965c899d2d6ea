package com.hm.video.player.renderer

/**
 * 白色边框
 */
object WhiteLineShowType {
    /**
     * 不显示任何白线
     */
    const val NONE = 0x0000

    /**
     * 底部白线
     */
    const val BOTTOM_LINE = 0x0002

    /**
     * 顶部白线
     */
    const val TOP_LINE = 0x0001

    /**
     * 左侧白线
     */
    const val LEFT_LINE = 0x0004

    /**
     * 右侧白线
     */
    const val RIGHT_LINE = 0x0008

    /**
     * 显示全部白线
     */
    const val ALL_LINE = LEFT_LINE or RIGHT_LINE or BOTTOM_LINE or TOP_LINE
}
