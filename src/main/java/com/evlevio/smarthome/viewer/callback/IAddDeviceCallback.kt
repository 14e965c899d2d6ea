/*
 * Receives the progress and outcome of adding a device: status changes, errors, success, binding,
 * and whether this user or another user already added it. Every method takes the device as a
 * nullable BLEModel, so implementations must handle null.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.BLEModel

interface IAddDeviceCallback {

    /**
     * 当前设备配网状态改变
     * @param model 当前设备对象
     */
    fun onBleDeviceStatusChanged(model: BLEModel?)

    /**
     * 添加出错
     * @param model
     */
    fun onError(model: BLEModel?, errorMsg: String)

    /**
     * 设备添加成功
     */
    fun onAddDeviceSuccess(model: BLEModel?, deviceId: String?)

    /**
     * 设备已被自己添加
     */
    fun onAddedBySelf(model: BLEModel?, deviceId: String?, ownerId: String?, nickName: String?)

    /**
     * 设备由其他人添加
     */
    fun onAddedByOther(model: BLEModel?, deviceId: String?, userId: String?, nickName: String?)

    /**
     * 设备绑定成功
     */
    fun onDeviceBindSuccess(model: BLEModel?, deviceId: String?)

}
