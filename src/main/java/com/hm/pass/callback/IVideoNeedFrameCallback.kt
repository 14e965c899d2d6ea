package com.hm.pass.callback

/**
 * 请求设备发送关键帧(I帧)接口回调
 */
interface IVideoNeedFrameCallback {

    /**
     * 回调事件
     * @param iStreamID 媒体流通道号
     * @param uiKeyQuality 关键帧质量
     */

    fun onSuccess(iStreamID: Int, uiKeyQuality: Int)
}
