package com.hm.pass.callback

import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus

/**
 * 参数	类型	是否必须	说明
 * onCheckVersion	Function	必填	获取升级版本信息回调
 * param1:deviceId设备ID
 * param2:updateMode升级模式
 * param3：newVersion最新版本
 * param4：packageSize固件包大小
 * param5：error成功返回0，非0失败
 * onUpdateStatus	Function	必填	设备升级回调状态
 * param1:deviceId设备ID
 * param2:status升级状态
 * param3：percent进度
 * param4：error成功返回0，非0失败
 * onCanUpDateToHmDevice	Function	可选	判断设备是否可升级
 * onDownloadStatus	Function	可选	固件包下载进度
 * param1:deviceId 设备ID
 * param2: percent下载进度
 * param3：error成功返回0，非0失败
 * @see com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum
 */
interface IUpdateListener {

    /**
     * 回调事件
     * @param deviceId 设备 ID
     * @param updateMode 升级方式 详情查看 com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum
     * @param newVersion 最新版本号
     * @param packageSize 固件包大小
     * @param error 成功返回0，非0失败
     */
    fun onCheckVersion(
        deviceId: String?,
        updateMode: OldUpdateModeEnum?,
        newVersion: String?,
        packageSize: Int,
        error: Int
    )

    /**
     * 回调事件
     * @param deviceId 设备 ID
     * @param status 设备升级状态 详情查看 com.evlevio.smarthome.viewer.old.constant.UpdateStatus
     * @param percent 进度
     * @param error 成功返回0，非0失败
     */
    fun onUpdateStatus(
        deviceId: String?,
        status: UpdateStatus?,
        percent: Int,
        error: Int
    )

    /**
     * 判断设备是否可升级
     * @param deviceId 设备 ID
     */
    fun onCanUpDateToHmDevice(deviceId: String)

    /**
     * 固件包下载进度
     * @param deviceId 设备 ID
     * @param percent 下载进度
     * @param error 成功返回0，非0失败
     */
    fun onDownloadStatus(deviceId: String?, percent: Int, error: Int)
}
