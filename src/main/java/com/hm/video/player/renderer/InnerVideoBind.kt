package com.hm.video.player.renderer

import com.hm.video.player.SingleGLSurfaceView

/**
 *Description: 顶部视频内嵌信息
 */
data class InnerVideoBind(var topMargin: Int = 0, var bindViews: MutableList<SingleGLSurfaceView> = ArrayList<SingleGLSurfaceView>())
