package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseListener

/**
 * 接收设备发送的自定义透传数据接口回调
 */
interface IRecvCustomCmdListener : IBaseListener {

    /**
     * 回调事件
     * @param deviceId 发送数据的设备 ID
     * @param data 接收到的自定义透传数据内容
     */
    fun onRecvCustomData(deviceId: String?, data: ByteArray?)
}
