package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.BLEModel

interface BLENoSaasAddCallback {

    /**
     * 当前设备配网状态改变
     * @param model 当前设备对象
     */
    fun onBleDeviceStatusChanged(model: BLEModel?)

    /**
     * 蓝牙连接成功
     * @param model
     */
    fun onConnectDevice(model: BLEModel?)

    /**
     * 蓝牙发送数据成功
     * @param model
     */
    fun onSendMessageSuccess(model: BLEModel?)


    /**
     * 蓝牙写入数据成功
     * @param model
     */
    fun onWriteDataSuccess(model: BLEModel?)

    /**
     * Reports a failed step; errorMsg is never null, but model may be null.
     */
    fun onError(model: BLEModel?, errorMsg: String)
}
