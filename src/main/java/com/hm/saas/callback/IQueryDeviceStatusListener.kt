/*
 * Callback for a device status query that passes an error code together with the device's id,
 * status, owner id and nickname in one call.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum

/** .
 * @description: 带错误码的设备状态请求
 */
interface IQueryDeviceStatusListener : IBaseCallback {
    fun getDeviceStatusInfo(errorCode: Int, deviceId: String, deviceStatus: DeviceStatusEnum, ownerId: String, nickName: String);
}
