package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.pass.bean.TFCardInfo
import com.hm.pass.callback.IGetTFCardInfoCallback

/**
 * isSupportTFCard and getTfCardModule return at once, and getTfCardModule's result is non-null.
 * getTFCardInfo and formatDisk are asynchronous: they report through their nullable callbacks and
 * return a nullable ITask.
 */
interface IHMTFCardManager {
    /**
     * 是否支持TF卡模块
     * @param deviceId 设备id
     * @return false:不支持
     */
    fun isSupportTFCard(deviceId: String): Boolean

    /**
     * 获取TF卡详细信息
     */
    fun getTfCardModule(deviceId: String): TFCardInfo

    /**
     * 获取TF卡信息
     */
    fun getTFCardInfo(deviceId: String, callback: IGetTFCardInfoCallback?): ITask?

    /**
     * 格式化TF卡
     *
     * @param deviceId 设备id
     * @param diskName 磁盘名称
     */
    fun formatDisk(deviceId: String, diskName: String?, callback: IResultCallback?): ITask?
}
