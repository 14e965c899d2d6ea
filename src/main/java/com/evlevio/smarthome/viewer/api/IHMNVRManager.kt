package com.evlevio.smarthome.viewer.api

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * @className: IHMNVRManager
 * @description: NVR设备管理类
 */
@Keep
interface IHMNVRManager {
    /**
     * 搜索nvr设备
     * @param deviceId
     * @param durationSec
     * @param callback
     */
    fun searchNVRSubDeviceList(
        deviceId: String,
        durationSec: Int,
        callback: INVRSearchSubDevCallback?
    ): ITask?


    /**
     * 绑定通道
     * @param deviceId
     * @param channelList
     * @param callback
     */
    fun bindNVRChannelList(
        deviceId: String,
        channelList: List<NvrChannelPairBean>?,
        callback: INVRBindSubDevCallback?
    ): ITask?

    /**
     * 删除指定通道上的设备
     */
    fun unbindNVRChannel(
        deviceId: String,
        channelId: Int,
        callback: IResultCallback?
    ): ITask

    /**
     *
     * @param deviceId
     * @param channelA 交换源通道
     * @param channelB 交换目标通道
     * @param callback
     */
    fun exchangeChannel(
        deviceId: String?,
        channelA: Int,
        channelB: Int,
        callback: IResultCallback?
    ): ITask?

    /**
     * 设置忽略提示
     *
     * @param deviceId
     * @param enType
     * @return
     */
    fun setNVRIgnorePrompt(deviceId: String, enType: Int): Int

    /**
     * 设置NVR 磁盘参数,例如循环覆盖
     * @param deviceId
     * @param storage
     * @param callback
     */
    fun setNVRStorage(
        deviceId: String,
        storage: NvrStorageBean?,
        callback: IResultCallback?
    ): ITask?

    /**
     * NVR 格式化磁盘
     * @param diskName
     */
    fun formatNVRDisk(diskName: String, callback: IResultCallback?): ITask

    /**
     * 获取NVR 通道配置
     * @param deviceId
     */
    fun getNvrChannelConfig(deviceId: String): NvrChannelConfigBean

    /**
     * 获取nvr磁盘信息
     * @param deviceId
     * @return
     */
    fun getNvrStorage(deviceId: String): NvrStorageBean?

    fun getSubDeviceInfoList(deviceId: String): List<NvrSubDevInfoBean>
}
