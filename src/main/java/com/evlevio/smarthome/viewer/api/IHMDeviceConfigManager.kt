package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean
import com.evlevio.smarthome.viewer.bean.config.CamMngBean
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.FenceBean
import com.evlevio.smarthome.viewer.bean.config.PresetInfo
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal
import com.hm.pass.bean.AudioMng
import com.hm.pass.bean.BulbInfo
import com.hm.pass.bean.BuzzerMng
import com.hm.pass.bean.CloudRecordInfo
import com.hm.pass.bean.CloudSnapInfo
import com.hm.pass.bean.DevNetInfo
import com.hm.pass.bean.DnSetInfo
import com.hm.pass.bean.EventStoreInfo
import com.hm.pass.bean.LedStatusInfo
import com.hm.pass.bean.LogInfo
import com.hm.pass.bean.MotionInfo
import com.hm.pass.bean.OtaInfo
import com.hm.pass.bean.PowerInfo
import com.hm.pass.bean.TFCardInfo
import com.hm.pass.bean.VideoInfo
import com.hm.pass.bean.WorkModeInfo
import com.hm.pass.constant.CameraControlTypeEnum

/**
 * @interfaceName: IHMDeviceConfigManager
 * @description: 获取设备配置信息接口
 */
interface IHMDeviceConfigManager {
    /**
     * 获取布防场景模式
     * @param deviceId
     * @return
     */
    fun getScenesMode(deviceId: String): ProtectionParamInternal

    /**
     * 获取电子围栏配置
     * @param deviceId
     * @return
     */
    fun getFenceInfo(deviceId: String): FenceBean

    /**
     * 获取镜头控制类型
     * @param deviceId
     * @return
     */
    fun getCameraControlType(deviceId: String): CameraControlTypeEnum

    /**
     * 获取设备网络配置
     * @param deviceId
     * @return
     */
    fun getDeviceNetWorkInfo(deviceId: String): DevNetInfo

    /**
     * 获取设备日志配置信息
     * @param deviceId
     * @return
     */
    fun getLogConfigInfo(deviceId: String): LogInfo

    /**
     * 获取设备OTA配置信息
     * @param deviceId
     * @return
     */
    fun getOTAConfigInfo(deviceId: String): OtaInfo

    /**
     * 获取当前设备状态
     * @param deviceId
     * @return
     */
    fun getCurrDeviceStatus(deviceId: String): DeviceStatusEnum

    /**
     * 获取设备事件推送信息
     * @param deviceId
     * @return
     */
    fun getPushEventConfigInfo(deviceId: String): EventStoreInfo

    /**
     * 获取设备云存录像计划
     * @param deviceId
     * @return
     */
    fun getCloudRecordInfo(deviceId: String): CloudRecordInfo

    /**
     * 获取板载录像配置信息
     * @param deviceId
     * @return
     */
    fun getRsvVideoConfigInfo(deviceId: String): VideoInfo

    /**
     * 获取存储定时抓拍信息
     * @param deviceId
     * @return
     */
    fun getCloudSnapInfo(deviceId: String): CloudSnapInfo

    /**
     * 获取SD卡信息
     * @param deviceId
     * @return
     */
    fun getStorageInfo(deviceId: String): TFCardInfo

    /**
     * 获取电池信息
     * @param deviceId
     * @return
     */
    fun getBatteryInfo(deviceId: String): PowerInfo

    /**
     * 低功耗模式
     * @param deviceId
     * @return
     */
    fun getLowPowerWorkModeInfo(deviceId: String): WorkModeInfo

    /**
     * 设备音频配置信息
     * @param deviceId
     * @return
     */
    fun getDeviceAudioConfig(deviceId: String): AudioMng

    /**
     * 获取摄像头通道配置
     * @param deviceId
     * @return
     */
    fun getCameraConfig(deviceId: String): CamMngBean

    // 根据通道Id获取摄像头信息
    fun getCameraInfo(deviceId: String, camId: Int): CameraBean

    // 根据是否是变焦获取摄像头信息
    fun getCameraBean(deviceId: String, isZoom: Boolean): CameraBean

    // 获取设备默认的摄像头信息
    fun getCameraInfo(deviceId: String): CameraBean

    // 获取设备摄像头数量
    fun getCameraCount(deviceId: String): Int

    // 根据是否是变焦获取摄像头通道号
    fun getCameraID(deviceId: String, isZoom: Boolean): Int

    // 是否为变焦摄像头:有些摄像头不具备变焦能力
    fun isZoomDevice(deviceId: String): Boolean

    /**
     * 夜视信息配置
     * @param deviceId
     * @return
     */
    fun getInfraredLampInfo(deviceId: String): DnSetInfo

    /**
     * 运动跟踪信息
     * @param deviceId
     * @return
     */
    fun getMotionInfo(deviceId: String): MotionInfo

    /**
     * 获取视频安防信息
     * @param deviceId
     * @return
     */
    fun getAIInfo(deviceId: String): AIInfoBean

    /**
     * 状态灯信息
     * @param deviceId
     * @return
     */
    fun getStatusLampInfo(deviceId: String): LedStatusInfo

    /**
     * 获取声光报警模块信息
     * @param deviceId
     * @return
     */
    fun getBuzzerModule(deviceId: String): BuzzerMng

    /**
     * 获取灯光声音信息
     * @param deviceId
     * @return
     */
    fun getLamplightInfo(deviceId: String): BulbInfo

    /**
     * 获取设备基本信息
     * @param deviceId
     * @return
     */
    fun getDeviceInfo(deviceId: String): DeviceBean

    /**
     * 获取设备云台预置点信息
     * @param deviceId
     * @return
     */
    fun getPtzPresetInfo(deviceId: String): PresetInfo
}
