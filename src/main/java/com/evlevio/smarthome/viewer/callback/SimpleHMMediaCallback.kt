/*
 * Implements IHMMediaCallback with empty bodies, so a caller that must pass a listener but ignores
 * every event can use it as is.
 */
package com.evlevio.smarthome.viewer.callback

class SimpleHMMediaCallback : IHMMediaCallback {

    /**
     * 流通道创建完成
     */
    override fun onStreamChannelCreated() {
    }

    /**
     * 直播状态回调
     */
    override fun onMediaStatus(streamId: Int, status: HMMediaStatus) {
    }

    /**
     * 视频首帧显示
     */
    override fun onFirstVideoFrameShow() {
    }
}
