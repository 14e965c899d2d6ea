package com.evlevio.smarthome.viewer.callback

import com.hm.video.player.decode.MSHardDecoder

/**
 * @className OnDecodeCallback
 * @description 视频大小变换回调接口
 */
interface OnDecodeCallback {

    /**
     * 软解
     */
    fun onWHChanged(width: Int, height: Int)

    /**
     * 硬件解码器准备完毕
     */
    fun hardDecodeBeReady(hardDecoder: MSHardDecoder): Boolean
}
