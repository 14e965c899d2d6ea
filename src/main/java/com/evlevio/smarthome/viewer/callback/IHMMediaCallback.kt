package com.evlevio.smarthome.viewer.callback

/**
 * @className IHMMediaCallback
 * @description 直播回调
 */
interface IHMMediaCallback {

    /**
     * 流通道创建完成
     */
    fun onStreamChannelCreated()

    /**
     * 直播状态回调
     */
    fun onMediaStatus(streamId: Int, status: HMMediaStatus)

    /**
     * 视频首帧显示
     */
    fun onFirstVideoFrameShow()

}
