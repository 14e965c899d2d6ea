package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.UpGradeStatusBean
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener

/**
 * @interfaceName: IHMDeviceOTAManager
 * @description: OTA相关接口
 */
interface IHMDeviceOTAManager {

    /**
     * 获取设备升级状态
     * @param deviceId 设备ID
     */
    fun getDeviceUpGrade(deviceId: String): UpGradeStatusBean

    /**
     * 获取设备固件版本
     * @param deviceId 设备ID
     */
    fun getDeviceFirmwareVersion(deviceId: String): String

    /***
     * 注册升级状态监听
     * @param listener,
     *
     */
    fun registerUpgradeStatusListener(listener: IUpgradeProgressListener)

    /***
     * 反注册升级状态监听
     * @param listener,
     *
     */
    fun unregisterUpgradeStatusListener(listener: IUpgradeProgressListener)

    /**
     * 检查设备固件版本
     * @param deviceId 设备ID
     * @param callback 设置结果回调
     * @return task对象
     */
    fun checkDevFirmwareVersion(deviceId: String, callback: ICheckVersionCallback?): ITask?

     /**
     * 开始升级固件
     * @param deviceId 设备ID
     * @param callback 设置结果回调
     * @return task对象
     */
    fun startUpgrade(deviceId: String, callback: IResultCallback?): ITask?


    /**
     * 停止固件升级
     * @param deviceId
     * @param callback
     * @return
     */
    fun stopUpgrade(deviceId: String, callback: IResultCallback?): ITask?
}
