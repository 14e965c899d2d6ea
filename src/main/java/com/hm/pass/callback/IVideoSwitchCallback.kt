package com.hm.pass.callback

/**
 * 视频开关接口回调
 */
interface IVideoSwitchCallback {
    /**
     * 回调事件
     * @param iStreamID 媒体流通道号
     * @param status 状态
     */
    fun onSuccess(iStreamID: Int, status: Int)
}
