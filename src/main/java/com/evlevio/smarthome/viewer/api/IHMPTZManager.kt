package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum

/**
 * Per-device PTZ operations, all keyed by deviceId. The isSupport* queries and getPresetList
 * answer synchronously. Every other method is asynchronous, reports through its callback and
 * returns a nullable ITask. A null return gives the caller nothing to cancel, so check for null
 * before passing it to TaskManager.addTask, which only accepts a non-null ITask. Every callback
 * parameter is nullable, so a request can be sent without observing its result. Use the
 * two-argument isSupportPTZ overload when a single channel matters, since the device-level check
 * does not look at camId. The two addPtzPresetPointWithZ overloads differ only in the z rotation
 * value. uploadPTZImageToCloud is the only method that takes an IUploadFileCallback, so the fileId
 * values that downloadPtzJpg consumes start there.
 */
interface IHMPTZManager {
    /**
     * 是否支持智能巡航（视频质量诊断）
     */
    fun isSupportIntelligentCruise(deviceId: String): Boolean
    /**
     * 是否支持转动（或变倍/镜头）
     */
    fun isSupportPTZ(deviceId: String): Boolean

    /**
     * 根据设备和通道ID判断，该通道是否支持运动，部分设备将夜视灯也分配一个通道，此时需要排除该通道
     * 对于移动的通道，部分设备只支持变倍（如BV5L）
     * @param deviceId String device ID
     * @param camId Int camera ID
     * @return Boolean
     */
    fun isSupportPTZ(deviceId: String, camId: Int): Boolean

    /**
     * 是否支持预置点
     */
    fun isSupportPreset(deviceId: String): Boolean
    /**
     * start controlling PTZ，如果上一次 PTZ 动作没有 stop 完成，那么会自动退出
     * @param deviceId String Device ID
     * @param ptzCtrlType PTZ control type，enum，use 7 direction for now
     * @param step step count
     * @param speed move speed
     * @param callback IResultCallback
     * @return ITask?
     */
    fun startCtrlPtz(
        deviceId: String, ptzCtrlType: PTZCtrlTypeEnum,
        step: Int, speed: Int, callback: IResultCallback?
    ): ITask?

    /**
     * Stop active PTZ control, such as horizontal movement, zoom, lens movement.
     * @param deviceId String Device ID
     * @param callback IResultCallback The result of stopping PTZ will be passed via this callback.
     * @return ITask? Asynchronous API, use the task object to manage the request's lifecycle.
     */
    fun stopCtrlPtz(deviceId: String, callback: IResultCallback?): ITask?

    /**
     * start peer 3d position
     * @param deviceId String device ID
     * @param camId Int camera ID
     * @param x Horizontal coordinate, based on the resolution of the camera image plane
     * @param y Vertical coordinate, based on the resolution of the camera image plane
     * @param callback IResultCallback
     * @return ITask?
     */
    fun startPeer3DPosition(deviceId: String, camId: Int, x: Int, y: Int, callback: IResultCallback?): ITask?

    /**
     * add ptz preset point
     *
     * @param deviceId String device ID
     * @param presetId preset id 1~8
     * @param presetName preset name
     * @param picId pic id, cover picture ID created by calling the snapshot interface (starting from 1）
     * @param callback IResultCallback
     * @return ITask?
     */
    fun addPtzPresetPointWithZ(
        deviceId: String,
        presetId: Int,
        presetName: String?,
        picId: String?,
        callback: IResultCallback?
    ): ITask?

    /**
     * add ptz preset point
     *
     * @param deviceId String device ID
     * @param presetId preset id 1~8
     * @param presetName preset name
     * @param picId pic id, cover picture ID created by calling the snapshot interface (starting from 1）
     * @param z camera rotation angle
     * @param callback IResultCallback
     * @return ITask?
     */
    fun addPtzPresetPointWithZ(
        deviceId: String,
        presetId: Int,
        presetName: String?,
        picId: String?,
        z: Double,
        callback: IResultCallback?
    ): ITask?

    /**
     * 删除预置点，预置点ID，1～8
     * @param deviceId String Device ID
     * @param presetId Int
     * @param callback IResultCallback
     * @return ITask?
     */
    fun deletePtzPresetPoint(deviceId: String, presetId: Int, callback: IResultCallback?): ITask?

    /**
     * 获取预置点列表，获取前校验有效性，校验设备模块和业务数据
     * @param deviceId String device ID
     * @return List<PresetBean>
     */
    fun getPresetList(deviceId: String): List<PresetBean>

    /**
     * 使能到预置点移动
     * @param deviceId String Device ID
     * @param presetId Int
     * @param callback IResultCallback
     * @return ITask?
     */
    fun ctrlPtzToPresetPoint(deviceId: String, presetId: Int, callback: IResultCallback?): ITask?

    /**
     * Update the preset point's name and cover picture ID.
     *
     * @param deviceId String Device ID
     * @param presetId Int The preset point ID to update.
     * @param presetNewName String? The new name for the preset point.
     * @param picID String? The new cover picture ID.
     * @param callback IResultCallback
     * @return ITask?
     */
    fun setPtzPresetPointName(
        deviceId: String, presetId: Int, presetNewName: String?,
        picID: String?, callback: IResultCallback?
    ): ITask?

    /**
     * update the preset point's name and cover pic id
     *
     * @param deviceId String device id
     * @param presetId preset id , 1 to 8
     * @param presetNewName preset's new name
     * @param picID preset's new pic id
     * @param callback IResultCallback
     * @return ITask?
     */
    fun updatePreset(
        deviceId: String,
        presetId: Int,
        presetNewName: String?,
        picID: String?,
        callback: IResultCallback?
    ): ITask?

    /**
     * 删除用户之前创建的图片，ID, 格式为xxxx_xxxx.jpg
     *
     * @param deviceId String Device ID.
     * @param fileId The unique ID for the image file to be deleted. The format is "xxxx_xxxx.jpg".
     * @param callback A callback to handle the result of the deletion, returning `0` on success or `-1` on failure.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun deletePtzPresetJpg(deviceId: String, fileId: String, callback: IResultCallback?): ITask?

    /**
     * 设置全景巡航
     *
     * @param deviceId String Device ID.
     * @param presetId Preset point ID.
     * @param watchTime The dwell time in seconds at each point, from 3 to 90.
     * @param callback Callback for result.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun setPtzWatchPoint(deviceId: String, presetId: Int, watchTime: Int, callback: IResultCallback?): ITask?

    /**
     * 删除全景巡航预置点，恢复成最初的6个预置点
     *
     * @param deviceId String Device ID.
     * @param callback Callback for the result.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun deletePtzWatchPoint(deviceId: String, callback: IResultCallback?): ITask?

    /**
     * Downloads a PTZ preset image from the cloud, opening the device locally and then obtaining the download URL.
     *
     * @param deviceId String Device ID.
     * @param fileId The fileId to download, returned by `IUploadFileCallback`.
     * @param callback The callback to return the downloaded base64 string,
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun downloadPtzJpg(deviceId: String, fileId: String, callback: IImageCloudDataCallback?): ITask?

    /**
     * Obtains the status of the PTZ, a prerequisite for performing PTZ control operations.
     *
     * @param deviceId String Device ID.
     * @param callback The callback to return the PTZ status.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun getPTZStatus(deviceId: String, callback: IPTZStatusCallback?): ITask?

    /**
     * 设备进行转动机械自检
     */
    fun setPTZSelfCheck(deviceId: String, callback: IResultCallback?): ITask?

    /**
     * Upload current image to cloud
     */
    fun uploadPTZImageToCloud(deviceId: String, fileName: String, callback: IUploadFileCallback?): ITask?

    /**
     * add a cruise
     *
     * @param deviceId Device ID.
     * @param cruiseNode CruiseBean
     * @param callback Callback for result.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun addPtzCruise(deviceId: String, cruiseNode: CruiseBean, callback: IResultCallback?): ITask?

    /**
     * Delete the cruise point by cruiseId
     *
     * @param deviceId Device ID.
     * @param cruiseId Int
     * @param callback Callback for result.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun deletePtzCruise(deviceId: String, cruiseId: Int, callback: IResultCallback?): ITask?

    /**
     * 根据巡航ID，使能巡航转动
     *
     * @param deviceId Device ID.
     * @param cruiseId Cruise ID.
     * @param callback Callback for result.
     * @return An `ITask?` to manage the lifecycle of this asynchronous request.
     */
    fun ctrlPtzToCruise(deviceId: String, cruiseId: Int, callback: IResultCallback?): ITask?
}
