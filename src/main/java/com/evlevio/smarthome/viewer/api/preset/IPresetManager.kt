package com.evlevio.smarthome.viewer.api.preset

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum

/**
 * 预置点管理接口
 */
@Keep
interface IPresetManager {
    /**
     * 设置网络模式 局域网/互联网
     */
    public fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?)
    /**
     * 获取预置点
     * @param deviceId 设备ID
     * @return 设备所有预置点信息列表
    */
    public fun getPresetList(deviceId: String?): List<PresetBean>

    /**
     * 删除预置点
     * @param deviceId 设备ID
     * @param presetId 需要删除预置点ID
    */
    public fun deletePreset(
        deviceId: String?,
        presetId: Int,
        isWatched: Boolean,
        callback: IResultCallback?
    )

    /**
     * 添加一个预置点
     * @param deviceId 设备ID
     * @param presetId 预置点id
     * @param presetName 预置点名称
     * @param bitmap 预置点截图
     * @param callback 添加预置点回调
     */
    public fun addOnePreset(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        callback: IAddPresetCallback?
    )

    /**
     * 添加一个预置点
     * @param deviceId 设备ID
     * @param presetId 预置点id
     * @param presetName 预置点名称
     * @param bitmap 预置点截图
     * @param isWatched 是否添加巡航信息
     * @param watchedPollTime 巡航停留时间
     * @param callback 添加预置点回调
     */
    public fun addOnePreset(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        isWatched: Boolean,
        watchedPollTime: Int,
        callback: IAddPresetCallback?
    )

    /**
     * 云端服务获取图片
     * @param deviceID 设备ID
     * @param fileID  图片ID
     */
    public fun downloadPresetImage(
        deviceID: String?,
        fileID: String?,
        callback: IImageCloudDataCallback?
    ): ITask?

    /**
     * 修改预置点信息，包括名称以及截图
     * @param deviceId 设备ID
     * @param presetId 预置点ID
     * @param presetNewName 预置点名称
     * @param picID 预置点截图ID
     * @param callback 设置结果回调
     */
    public fun updatePreset(
        deviceId: String?,
        presetId: Int,
        presetNewName: String?,
        picID: String?,
        callback: IResultCallback?
    )

    /**
     * 控制云台转到预置点位置
     * @param deviceId 设备ID
     * @param presetId    转到预置点ID
     */
    public fun ctrlPtzToPresetPoint(deviceId: String?, presetId: Int, callback: IResultCallback?)

    /**
     * 设置观赏点
     * @param context 用来判断报警类型
     * @param deviceId    设备ID
     * @param presetId    预置点ID
     * @param watchPollTime 巡检每个点延时
     */
    public fun setWatchedPtz(
        context: Context?,
        deviceId: String?,
        presetId: Int,
        watchPollTime: Int,
        resultCallback: IResultCallback?
    )

    /**
     * 关闭观赏模式
     * @param context 用来判断报警类型
     * @param deviceId    设备ID
     * @param presetId    观赏预置点id
     */
    public fun deleteWatchedPtz(
        context: Context?,
        deviceId: String?,
        presetId: Int,
        resultCallback: IResultCallback?
    )

    /**
     * 设备是否有预置点能力
     * @param deviceId 设备ID
     */
    public fun isSupportPreset(deviceId: String?): Boolean

    /**
     * 设备是否有智能巡航能力
     * @param deviceId 设备ID
     */
    public fun isSupportIntelligentCruise(deviceId: String?): Boolean
}
