/*
 * Reports plain clicks separately from clicks on an embedded inner video surface.
 */
package com.hm.video.player.renderer

import com.hm.video.player.SingleGLSurfaceView

interface OnSpecialClickListener {
    fun onNormalClick()
    fun onClickInnerVideo(surfaceView: SingleGLSurfaceView)
}
