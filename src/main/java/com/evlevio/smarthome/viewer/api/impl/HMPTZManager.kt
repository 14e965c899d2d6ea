/*
 * Handles pan-tilt control, presets, cruises and preset pictures for one device at a time. Most
 * methods create a new BaseTask, hand startRequest a lambda that makes one native call along with
 * the caller's callback, and return the task right away, so the result comes through the callback.
 * The support checks and getPresetList instead read the SDK's device configuration synchronously
 * and return the value directly. startCtrlPtz and stopCtrlPtz also write two static renderer
 * fields inside their request lambdas, so starting and then stopping movement leaves those fields
 * in a known state.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.IHMPTZManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.business.impl.BottomGLRenderer
import com.evlevio.smarthome.viewer.business.impl.GLRenderer
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum
import com.hm.pass.nativeimpl.NativeCmd
import com.hm.pass.nativeimpl.NativeMedia

/**
 * The class has no fields, and each call builds its own task, so requests made through it do not
 * share state inside this class.
 */
class HMPTZManager : IHMPTZManager {

    /**
     * A null preset name or picture id is sent as an empty string, while z goes to the native
     * command unchanged.
     */
    override fun addPtzPresetPointWithZ(
        deviceId: String,
        presetId: Int,
        presetName: String?,
        picId: String?,
        z: Double,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.addPtzPresetPointWithZ(
                deviceId, presetId, presetName ?: "", picId ?: "", z
            )
        }, callback)
        return task
    }

    /**
     * Reads the camera bean with the flag set to true and reports its PTZ capability; the overload
     * below asks about one camera by camId instead.
     */
    override fun isSupportPTZ(deviceId: String): Boolean {
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraBean(deviceId, true).isSupportPtz
    }

    override fun isSupportPTZ(deviceId: String, camId: Int): Boolean {
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId, camId).isSupportPtz
    }

    /**
     * Sends the same native command as the z overload with z fixed at 0.0, so calling that
     * overload with 0.0 gives the same request.
     */
    override fun addPtzPresetPointWithZ(
        deviceId: String,
        presetId: Int,
        presetName: String?,
        picId: String?,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.addPtzPresetPointWithZ(
                deviceId, presetId, presetName ?: "", picId ?: "", 0.0
            )
        }, callback)
        return task
    }

    override fun addPtzCruise(
        deviceId: String,
        cruiseNode: CruiseBean,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.addPtzCruise(deviceId, cruiseNode)
        }, callback)
        return task
    }

    override fun ctrlPtzToCruise(deviceId: String, cruiseId: Int, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.ctrlPtzToCruise(deviceId, cruiseId)
        }, callback)
        return task
    }

    override fun ctrlPtzToPresetPoint(deviceId: String, presetId: Int, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.ctrlPtzToPresetPoint(deviceId, presetId)
        }, callback)
        return task
    }

    override fun deletePtzCruise(deviceId: String, cruiseId: Int, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.deletePtzCruise(deviceId, cruiseId)
        }, callback)
        return task
    }

    /**
     * The picture is deleted through NativeMedia rather than NativeCmd; the return type allows
     * null, but this method always returns the task it created.
     */
    override fun deletePtzPresetJpg(deviceId: String, fileId: String, callback: IResultCallback?): ITask? {
        val task = BaseTask()
        task.startRequest({
            NativeMedia.deletePtzPresetJpg(deviceId, fileId)
        }, callback)
        return task
    }

    override fun deletePtzPresetPoint(deviceId: String, presetId: Int, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.deletePtzPresetPoint(deviceId, presetId)
        }, callback)
        return task
    }

    override fun deletePtzWatchPoint(deviceId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.deletePtzWatchPoint(deviceId)
        }, callback)
        return task
    }

    /**
     * The downloaded image goes to an IImageCloudDataCallback rather than an IResultCallback, so
     * startRequest is called with several callback types in this class.
     */
    override fun downloadPtzJpg(deviceId: String, fileId: String, callback: IImageCloudDataCallback?): ITask? {
        val task = BaseTask()
        task.startRequest({
            NativeMedia.downloadPtzJpg(deviceId, fileId)
        }, callback)
        return task
    }

    override fun getPTZStatus(deviceId: String, callback: IPTZStatusCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.getPTZStatus(deviceId)
        }, callback)
        return task
    }

    /**
     * Builds the list synchronously from the cached preset info, with no device request; a null or
     * empty presetList returns a fresh empty list.
     */
    override fun getPresetList(deviceId: String): List<PresetBean> {
        val info = HMViewerSdk.getInstance().newDeviceConfigInstance().getPtzPresetInfo(deviceId)
        val list = info.presetList
        if (null == list || list.isEmpty()) {
            return ArrayList<PresetBean>()
        }
        // Sorts the returned list in place by ascending presetId; a single item needs no sort.
        if (list.size > 1) {
            list.sortBy {
                it.presetId
            }
        }
        // Every item is rewritten so that old watch flags cannot remain: for ids 3, 1, 2 with
        // watchPresetId 2 and watchTime 30, the result is 1, 2, 3 where only id 2 has isWatched
        // true and poll time 30, and the others get false and 0.
        for (item in list) {
            if (item.presetId == info.watchPresetId) {
                item.isWatched = true
                item.watchPointPollTime = info.watchTime
            } else {
                item.isWatched = false
                item.watchPointPollTime = 0
            }
        }
        return list
    }

    /**
     * Only a cruiseAbility of exactly 1 counts as support; every other value returns false.
     */
    override fun isSupportIntelligentCruise(deviceId: String): Boolean {
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getPtzPresetInfo(deviceId).cruiseAbility == 1
    }

    override fun isSupportPreset(deviceId: String): Boolean {
        return HMViewerSdk.getInstance().newDeviceConfigInstance().getPtzPresetInfo(deviceId).isSupportPreset
    }

    override fun setPTZSelfCheck(deviceId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.setPTZSelfCheck(deviceId)
        }, callback)
        return task
    }

    override fun setPtzPresetPointName(
        deviceId: String,
        presetId: Int,
        presetNewName: String?,
        picID: String?,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.setPtzPresetPointName(deviceId, presetId, presetNewName!!, picID!!)
        }, callback)
        return task
    }

    /**
     * presetId and watchTime go to the native command unchanged.
     */
    override fun setPtzWatchPoint(
        deviceId: String,
        presetId: Int,
        watchTime: Int,
        callback: IResultCallback?
    ): ITask? {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.setPtzWatchPoint(deviceId, presetId, watchTime)
        }, callback)
        return task
    }

    override fun startCtrlPtz(
        deviceId: String,
        ptzCtrlType: PTZCtrlTypeEnum,
        step: Int,
        speed: Int,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            // Both renderer fields are static, so setting them here affects rendering for every
            // device; they are set before the native start command is sent.
            GLRenderer.frameDropMode = 1
            BottomGLRenderer.startupFrames = 1
            // The enum is turned into its integer code with intValue(), and step is passed along
            // with it.
            NativeCmd.startCtrlPtz(deviceId, ptzCtrlType.intValue(), step)
        }, callback)
        return task
    }

    /**
     * camId and the x and y values go to the native command unchanged.
     */
    override fun startPeer3DPosition(
        deviceId: String,
        camId: Int,
        x: Int,
        y: Int,
        callback: IResultCallback?
    ): ITask? {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.startPeer3DPosition(deviceId, camId, x, y)
        }, callback)
        return task
    }

    override fun stopCtrlPtz(deviceId: String, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            // Sets the same two static fields that startCtrlPtz sets to 1 back to 2, again before
            // the native command, so a stop follows any earlier start.
            GLRenderer.frameDropMode = 2
            BottomGLRenderer.startupFrames = 2
            NativeCmd.stopCtrlPtz(deviceId)
        }, callback)
        return task
    }

    /**
     * Sends the same native rename command as setPtzPresetPointName; a null name or picture id
     * becomes an empty string.
     */
    override fun updatePreset(
        deviceId: String,
        presetId: Int,
        presetNewName: String?,
        picID: String?,
        callback: IResultCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCmd.setPtzPresetPointName(deviceId, presetId, presetNewName ?: "", picID ?: "")
        }, callback)
        return task
    }

    /**
     * Progress and the result of the upload come through an IUploadFileCallback.
     */
    override fun uploadPTZImageToCloud(deviceId: String, fileName: String, callback: IUploadFileCallback?): ITask? {
        val task = BaseTask()
        task.startRequest({
            NativeMedia.uploadPTZImageToCloud(deviceId, fileName)
        }, callback)
        return task
    }
}
