package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * 接口回调
 */
interface ICommonCallback : IBaseCallback {

    /**
     * 回调事件
     * @param requestId 请求 id
     */
    fun onCommon(requestId: Int)
}
