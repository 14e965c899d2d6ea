package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum

/**
 * @className: IHMElectronicFenceManager
 * @description: 电子围栏管理类
 */
interface IHMElectronicFenceManager {
    /**
     * 添加电子围栏
     * @param deviceId 设备id
     * @param fancePoints 坐标点集合
     * @param direction 方向
     * @param callback 设置结果回调
     * @return task对象
     */
    fun addFenceCoordinate(
        deviceId: String,
        fancePoints: List<FencePointBean>,
        direction: FenceDetectAbilityEnum,
        callback: IModifyfenceResult?,
    ): ITask

    /**
     * 修改电子围栏
     * @param deviceId 设备id
     * @param regionId 区域id
     * @param direction 方向
     * @param fancePoints 坐标点集合
     * @param callback 设置结果回调
     * @return task对象
     */
    fun changeFenceCoordinate(
        deviceId: String,
        regionId: Int,
        direction: FenceDetectAbilityEnum,
        fancePoints: List<FencePointBean>,
        callback: IResultCallback?,
    ): ITask?

    /**
     * 删除电子围栏
     * @param deviceId 设备id
     * @param fanceInfos 围栏信息集合
     * @param callback 设置结果回调
     * @return task对象
     */
    fun delFenceCoordinate(
        deviceId: String,
        fanceInfos: List<FenceInfoBean>,
        callback: IResultCallback?,
    ): ITask


    /**
     * This has the same signature as IHMDeviceConfigManager.getFenceInfo, so a class implementing
     * both interfaces supplies one body that serves both. The FenceBean it returns is declared
     * non-null.
     */
    fun getFenceInfo(deviceId: String): FenceBean
}
