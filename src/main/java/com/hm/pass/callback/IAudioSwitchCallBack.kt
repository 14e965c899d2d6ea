package com.hm.pass.callback

/**
 * 语音开关接口回调
 */
interface IAudioSwitchCallBack {

    /**
     * 回调事件
     * @param state 1：关闭 0：开启
     */
    fun onSuccess(state: Int)
}
