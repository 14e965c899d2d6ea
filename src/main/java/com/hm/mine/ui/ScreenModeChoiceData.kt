package com.hm.mine.ui

import com.hm.video.player.renderer.MSScreenMode

/**
 * 屏幕分割信息
 */
data class ScreenModeChoiceData(var title: String = "",val mode: MSScreenMode,var isSelected: Boolean = false)
