package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * 请求获取设备当前画面抓图接口回调
 */
interface IReqJpgStatus : IBaseCallback {

    /**
     * 回调事件
     * @param requestId 请求 id
     * @param pucJpgData jpg 图片数据
     * @param uiJpgLen jpg 图片数据长度
     */
    fun onSuccess(requestId: Int, pucJpgData: String, uiJpgLen: Int)
}
