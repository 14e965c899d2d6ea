package com.hm.video.player.renderer

/**
 * Listener for decoders to alert us when the video format has changed.  Use this to
 * determine whether SemiPlanarYUV420 or PlanarYUV420 is being emitted by the decoder.
 * 解码完成回调给渲染器，切换格式
 */
interface MediaFormatChangeCallback {
    /**
     * True means semi-planar YUV420 output, false means planar YUV420.
     */
    fun onMediaFormatChanged(isSemiPlanarYUV: Boolean)
}
