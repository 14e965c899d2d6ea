package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * 下载文件接口回调
 */
interface IDownFile : IBaseCallback {
    /**
     * 回调事件
     * @param requestId 请求 id
     * @param pucFileName 文件名
     */
    fun onSuccess(requestId: Int, pucFileName: String)
}
