/*
 * Manages PTZ camera presets by pairing device calls on a PTZ manager with a snapshot image kept
 * on disk, in the cloud and in a local preset table. Adding a preset first writes the bitmap as a
 * JPEG. It then either uploads the image and registers the preset on the device, or, in AP mode,
 * stores a pending row and registers the preset at once. Table rows carry flags that
 * checkSyncImage later replays to retry uploads, cloud deletions and device file ID updates:
 * isSyncCloud 1 after a successful upload and 2 while one is pending, plus delete-cloud-image and
 * device-file flags. Preset lists come from the device config and are patched with file IDs from
 * the table.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.IHMPTZManager
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.preset.IAddPresetCallback
import com.evlevio.smarthome.viewer.api.preset.IPresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import com.evlevio.smarthome.viewer.internal.database.dao.PresetDao
import com.hm.HmSdk

import java.io.File
import java.io.FileOutputStream
import java.util.Objects

@Keep
class PresetManager : IPresetManager {
    private val TAG = "PresetManager"
    private val ptzManager: IHMPTZManager = HmSdk.sdkInstance.newPTZManager()
    /**
     * Guards checkSyncImage. Nothing in this class clears it once it is set, so the retry pass
     * runs at most once per instance.
     */
    private var isCheckSync = false;
    /**
     * This stays null until setConnectMode gets a value. While it is null or not AP, new presets
     * take the cloud upload path.
     */
    private var netWorkTypeEnum: NetWorkTypeEnum? = null
    val context: Context = ApplicationProxy.application
    /**
     * Folder for preset JPEGs under the app's external pictures directory. It ends in a slash so
     * getFilePathUrl can append a file ID directly.
     */
    private var filePath = "${ApplicationProxy.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path}" +
            "/PresetImg/"

    companion object {
        /**
         * Created on first access under a lock, so all threads share one manager and one copy of
         * the network mode and the check flag.
         */
        val instance: PresetManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PresetManager()
        }
    }

    override fun addOnePreset(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        callback: IAddPresetCallback?
    ) {
        // A null or empty device ID, or a missing bitmap, returns without calling the callback.
        if (deviceId.isNullOrEmpty() || bitmap == null)        return

        val presetModel = PresetModel().apply {
            this.deviceID = deviceId
            // isEmpty also covers null, so the !! only runs on a non-empty name.
            this.name = if (TextUtils.isEmpty(presetName)) "" else presetName!!
            this.presetID = presetId
        }
        // This must run before either branch, because it sets fileID to the preset ID. That ID
        // names the local JPEG and is what gets uploaded or sent to the device.
        savePresetImage(presetModel, bitmap)
        // In AP mode the cloud upload is skipped. The row is stored with isSyncCloud 2 so
        // checkSyncImage can upload it later, and the preset goes to the device straight away.
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            presetModel.isSyncCloud = 2 //异步云端
            val ins = PresetDao.getInstance(context).insert(presetModel)
            ZJLog.d(TAG, "presetDao insert = $ins")
            addPresetToDevice(presetModel, callback)
        } else {
            addImgToCloud(presetModel, callback)
        }
    }

    /**
     * Same flow as the other overload, but it also records the watch flag as 1 or 0, the watch
     * poll time, and a focal length of "0.0" that the device call parses to 0.0.
     */
    override fun addOnePreset(
        deviceId: String?,
        presetId: Int,
        presetName: String?,
        bitmap: Bitmap?,
        isWatched: Boolean,
        watchedPollTime: Int,
        callback: IAddPresetCallback?
    ) {
        if (deviceId.isNullOrEmpty() || bitmap == null)        return

        val presetModel = PresetModel().apply {
            this.deviceID = deviceId
            this.presetID = presetId
            this.name = if (TextUtils.isEmpty(presetName)) "" else presetName!!
            this.focalLength = "0.0"
            this.isWatched = if (isWatched) 1 else 0
            this.watchPointPollTime = watchedPollTime
        }
        savePresetImage(presetModel, bitmap)
        if (netWorkTypeEnum != null && netWorkTypeEnum == NetWorkTypeEnum.AP) {
            presetModel.isSyncCloud = 2 //异步云端
            val ins = PresetDao.getInstance(context).insert(presetModel)
            ZJLog.d(TAG, "presetDao insert = $ins")
            addPresetToDevice(presetModel, callback)
        } else {
            addImgToCloud(presetModel, callback)
            ZJLog.d(TAG, "model = $presetModel")
        }

    }


    /**
     * Uploads the preset's local JPEG and registers the preset on the device whatever the upload
     * outcome. Only the sync flag and the file ID differ between the two paths.
     */
    private fun addImgToCloud(
        presetModel: PresetModel,
        callback: IAddPresetCallback?
    ) {
        ZJLog.d(TAG, "addImgToCloud model = $presetModel")
        ptzManager.uploadPTZImageToCloud(presetModel.deviceID, getFilePathUrl(presetModel.fileID), object :
            IUploadFileCallback {
            override fun onError(errorCode: Int) {
                ZJLog.d(TAG, "uploadPTZImageToCloud errorCode = $errorCode")
                // With a null callback, as when checkSyncImage retries, an upload error does
                // nothing further, so the existing row keeps its pending state.
                if (callback != null) {
                    presetModel.isSyncCloud = 2 //异步云端
                    val ins = PresetDao.getInstance(context).insert(presetModel)
                    ZJLog.d(TAG, "presetDao insert = $ins")
                    addPresetToDevice(presetModel, callback)
                }
                ZJLog.d(TAG, "addImgToCloud errorCode = $errorCode")
            }

            override fun onSuccess(filename: String) {
                ZJLog.d(TAG, "addImgToCloud  model = $presetModel")
                // The local file is renamed from its preset-ID name to the cloud file name, so
                // later lookups by fileID, such as downloadPresetImage, still find it locally. For
                // example, 3.jpg becomes the returned name plus .jpg.
                val oldPresetFile = File(getFilePathUrl(presetModel.fileID))
                val newPresetFile = File(getFilePathUrl(filename))
                if (oldPresetFile.exists()) {
                    oldPresetFile.renameTo(newPresetFile)
                }
                presetModel.fileID = filename
                presetModel.isSyncCloud = 1 //已经同步成功
                addPresetToDevice(presetModel, callback)
            }

        })
    }

    /**
     * Registers the preset on the device with its name, file ID and focal length, then adjusts the
     * table row according to isSyncCloud and the outcome. A focal length that doesn't parse is
     * sent as 0.0.
     */
    private fun addPresetToDevice(
        presetModel: PresetModel,
        callback: IAddPresetCallback?
    ) {
        ptzManager.addPtzPresetPointWithZ(
            presetModel.deviceID,
            presetModel.presetID,
            presetModel.name,
            presetModel.fileID,
            presetModel.focalLength.toDoubleOrNull() ?: 0.0,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("PresetManagerImpl", "erroCode = $errorCode")
                    // A non-null callback means a user-started add, so a failure is rolled back. A
                    // pending row (2) is deleted, an uploaded image (1) is flagged for cloud
                    // deletion, and the local JPEG is removed before the error is reported.
                    if (callback != null) {
                        if (presetModel.isSyncCloud == 1) {
                            // Flag 2 is the same value deleteCloudImage writes when a cloud delete
                            // fails, marking the uploaded image for removal.
                            presetModel.isDeleteCloudImagFlag = 2  //也需要删除云端
                            if (PresetDao.getInstance(context).isPreset(
                                    presetModel.deviceID,
                                    presetModel.presetID
                                )
                            ) {
                                PresetDao.getInstance(context).updateDelCloudImagFlag(
                                    presetModel.deviceID, presetModel.presetID, presetModel.isDeleteCloudImagFlag
                                )
                            } else {
                                val ins = PresetDao.getInstance(context).insert(presetModel)
                                ZJLog.d(TAG, "presetDao insert = $ins")
                            }
                        }
                        if (presetModel.isSyncCloud == 2) {
                            PresetDao.getInstance(context).deletePreset(presetModel.deviceID, presetModel.presetID)
                        }
                        deleteLocalImage(presetModel.fileID)
                        callback.onError(errorCode)
                    } else {
                        if (presetModel.isSyncCloud == 1) {
                            if (PresetDao.getInstance(context).isPreset(
                                    presetModel.deviceID,
                                    presetModel.presetID
                                )
                            ) {
                                PresetDao.getInstance(context).updateSyncDeviceFileFlag(
                                    presetModel.deviceID,
                                    presetModel.presetID,
                                    presetModel.fileID,
                                    2
                                )
                            } else {
                                val ins = PresetDao.getInstance(context).insert(presetModel)
                                ZJLog.d(TAG, "presetDao insert = $ins")
                            }
                        }
                    }
                }

                override fun onSuccess() {
                    ZJLog.d("PresetManagerImpl", "addPresetToDevice  onSuccess model = $presetModel")
                    // A pending upload (2) keeps or creates its row so the image can still be
                    // uploaded later. A completed upload (1) needs no row, so any existing row is
                    // deleted.
                    if (presetModel.isSyncCloud == 2) {
                        if (PresetDao.getInstance(context).isPreset(presetModel.deviceID, presetModel.presetID)) {
                            PresetDao.getInstance(context).updateSyncCloudFlag(
                                presetModel.deviceID,
                                presetModel.presetID,
                                presetModel.isSyncCloud
                            )
                        } else {
                            val ins = PresetDao.getInstance(context).insert(presetModel)
                            ZJLog.d(TAG, "presetDao insert = $ins")
                        }
                    } else {
                        PresetDao.getInstance(context).deletePreset(
                            presetModel.deviceID,
                            presetModel.presetID
                        )
                    }
                    // The bean returned to the caller mirrors the model. presetPoint is created
                    // when the bean has none, so z can be set.
                    val presetBean = PresetBean().apply {
                        picId = presetModel.fileID
                        name = presetModel.name
                        presetId = presetModel.presetID
                        if (presetPoint == null) {
                            presetPoint = PresetPointBean()
                        }
                        presetPoint.z = presetModel.focalLength.toDoubleOrNull() ?: 0.0
                    }
                    if (callback != null) {
                        callback.onSuccess(presetBean)
                    }
                }
            })
    }

    /**
     * Deletes the preset's image from the cloud. On success the table row is removed. On failure,
     * a row with delete flag 2 is updated or created so checkSyncImage can retry.
     */
    private fun deleteCloudImage(deviceID: String, presetID: Int, picID: String, isCloudSync: Boolean) {
        ptzManager.deletePtzPresetJpg(deviceID, picID, object : IResultCallback {
            override fun onError(errorCode: Int) {
                // checkSyncImage passes true for rows whose upload is still pending (2), and their
                // failures are not recorded again. deletePreset passes false.
                if (!isCloudSync) {
                    ZJLog.d("removeCloudImg", "errorCode = ${errorCode}")
                    if (PresetDao.getInstance(context).isPreset(deviceID, presetID)) {
                        PresetDao.getInstance(context).updateDelCloudImagFlag(deviceID, presetID, 2)
                    } else {
                        val presetModel = PresetModel().apply {
                            this.isDeleteCloudImagFlag = 2
                            this.deviceID = deviceID
                            this.presetID = presetID
                        }
                        val ins = PresetDao.getInstance(context).insert(presetModel)
                        ZJLog.d(TAG, "presetDao insert = $ins")
                    }
                }
            }

            override fun onSuccess() {
                PresetDao.getInstance(context).deletePreset(deviceID, presetID)
            }
        })
    }

    /**
     * Removes the JPEG named by the file ID if it exists. An empty ID points at ".jpg" in the
     * preset folder.
     */
    fun deleteLocalImage(fileID: String) {
        val file = File(getFilePathUrl(fileID))
        ZJLog.d("deleteLocalImage", "imagePath = ${file.absolutePath}")
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Looks the preset up in the merged list from getPresetList and returns its picture ID, or an
     * empty string when the preset ID is not listed.
     */
    private fun getFileID(deviceID: String, presetID: Int): String {
        getPresetList(deviceID).forEach {
            if (presetID == it.presetId)
                return it.picId
        }
        return ""
    }

    /**
     * For example, file ID "3" gives the folder path plus "3.jpg".
     */
    private fun getFilePathUrl(fileID: String): String {
        return filePath.plus(fileID).plus(".jpg")
    }

    /**
     * Writes the bitmap as a JPEG at quality 10, named after the preset ID, creating the folder if
     * needed, and then sets fileID to that ID. A file already at that name is overwritten.
     */
    private fun savePresetImage(presetModel: PresetModel, bitmap: Bitmap): PresetModel {
        val presetID = presetModel.presetID
        val file = File(filePath)
        ZJLog.d("savePresetImage", "imagPath = $filePath   filePath = ${file.absolutePath}")
        var outputStream: FileOutputStream? = null
        try {
            if (!file.exists()) {
                file.mkdirs()
            }
            val compressImg = File(file, "$presetID.jpg")
            val fos = FileOutputStream(compressImg)
            outputStream = fos
            // Compression works on a mutable ARGB_8888 copy, leaving the caller's bitmap
            // untouched.
            val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            copy.compress(Bitmap.CompressFormat.JPEG, 10, fos)
        } finally {
            // The stream is closed even when compression throws; the exception still reaches the
            // caller of addOnePreset.
            outputStream?.close()
        }
        // fileID is assigned only after the write, so a failure above leaves it unchanged.
        presetModel.fileID = "$presetID"
        return presetModel
    }

    /**
     * Resends the preset to the device with its stored file ID. Success removes the row, and an
     * error leaves it for another pass.
     */
    private fun syncFileID(presetModel: PresetModel) {
        ptzManager.addPtzPresetPointWithZ(
            presetModel.deviceID,
            presetModel.presetID,
            presetModel.name,
            presetModel.fileID,
            presetModel.focalLength.toDouble(),
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                }

                override fun onSuccess() {
                    PresetDao.getInstance(context).deletePreset(presetModel.deviceID, presetModel.presetID)
                }
            })
    }

    /**
     * Synchronized together with the flag above, so concurrent callers cannot start two passes.
     */
    @Synchronized
    fun checkSyncImage() {
        if (isCheckSync) return
        isCheckSync = true
        // Three passes run in order: pending cloud deletions, pending uploads, then device file ID
        // updates. Each pass only starts asynchronous calls and does not wait for them.
        var list = PresetDao.getInstance(context).qeuryCloudDeletePreset()
        if (list != null && !list.isEmpty()) {
            for (presetModel in list) {
                ZJLog.d(TAG, "chanckIsSyncImage  cloudDelete $presetModel")
                deleteCloudImage(
                    presetModel.deviceID, presetModel.presetID,
                    presetModel.fileID, presetModel.isSyncCloud == 2
                )
            }
        }
        // Uploads found here are retried through addImgToCloud with no callback, which selects the
        // retry branches in addPresetToDevice.
        list = PresetDao.getInstance(context).qeuryIsSyncCloud("")
        if (list != null && !list.isEmpty()) {
            for (presetModel in list) {
                ZJLog.d(TAG, "chanckIsSyncImage  addImgToCloud $presetModel")
                addImgToCloud(presetModel, null)
            }
        }
        list = PresetDao.getInstance(context).qeuryIsSyncDeviceFileFlag("")
        if (list != null && !list.isEmpty()) {
            for (presetModel in list) {
                ZJLog.d(TAG, "chanckIsSyncImage  SyncFileIDList $presetModel")
                syncFileID(presetModel)
            }
        }
    }

    /**
     * An empty device ID returns without calling the callback.
     */
    override fun ctrlPtzToPresetPoint(deviceId: String?, presetId: Int, callback: IResultCallback?) {
        if (deviceId.isNullOrEmpty()) return
        ptzManager.ctrlPtzToPresetPoint(deviceId, presetId, callback)
    }

    override fun deletePreset(deviceId: String?, presetId: Int, isWatched: Boolean, callback: IResultCallback?) {
        if (deviceId.isNullOrEmpty()) return
        // The picture ID is looked up now and captured for the success handler, which deletes both
        // the local and the cloud copy by it.
        val fileID = getFileID(deviceId!!, presetId)
        // The watch point is deleted with no callback, so its result is neither awaited nor
        // reported.
        if (isWatched) {
            ptzManager.deletePtzWatchPoint(deviceId, null)
        }
        ptzManager.deletePtzPresetPoint(deviceId!!, presetId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                ZJLog.d(TAG, "errorCode = $errorCode")
                callback?.onError(errorCode)
            }

            override fun onSuccess() {
                deleteLocalImage(fileID)
                // Passing false means a failed cloud delete is recorded with flag 2 for
                // checkSyncImage to retry.
                deleteCloudImage(deviceId, presetId, fileID, false)
                callback?.onSuccess()
            }
        })
    }

    /**
     * Unlike most methods here, an empty device ID reports ErrorEnum.ERR to the callback.
     */
    override fun deleteWatchedPtz(context: Context?, deviceId: String?, presetId: Int, callback: IResultCallback?) {
        if (deviceId.isNullOrEmpty()) {
            callback?.onError(ErrorEnum.ERR.intValue())
            return
        }
        ptzManager.deletePtzWatchPoint(deviceId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            override fun onSuccess() {
                // With a null context the application context is used for the DAO update.
                if (!TextUtils.isEmpty(deviceId)) {
                    PresetDao.getInstance(context ?: this@PresetManager.context).cancelWatched(deviceId, presetId)
                }
                callback?.onSuccess()
            }
        })
    }

    /**
     * Serves a cached JPEG from the preset folder when it exists and is non-empty, calling
     * onSuccess with its absolute path and returning no task. Otherwise it starts a download
     * through the PTZ manager, returns that task and forwards the result.
     */
    override fun downloadPresetImage(deviceId: String?, fileID: String?, callback: IImageCloudDataCallback?): ITask? {
        if (deviceId.isNullOrEmpty() || fileID.isNullOrEmpty()) {
            callback?.onError(ErrorEnum.ERR.intValue())
            return null
        }
        val filePath = getFilePathUrl(fileID)
        val file = File(filePath)
        ZJLog.d(TAG, "file.exists()= ${file.exists()}  filePath = ${file.absolutePath}  fileid = $fileID")
        if (!file.exists() || file.length() <= 0) {
            return ptzManager.downloadPtzJpg(deviceId, fileID, object : IImageCloudDataCallback {
                override fun onError(errorCode: Int) {
                    callback?.onError(errorCode)
                }

                override fun onSuccess(filename: String) {
                    callback?.onSuccess(filename)
                }
            })
        } else {
            callback?.takeIf { it != null }?.onSuccess(file.absolutePath)
            return null
        }
    }

    /**
     * Reads the device's preset list and sorts it by preset ID. Picture IDs are then replaced with
     * the file IDs of matching table rows, so local file names win over the device's.
     */
    override fun getPresetList(deviceId: String?): List<PresetBean> {
        if (deviceId.isNullOrEmpty())
            return ArrayList()
        val daoList1: List<PresetModel> = PresetDao.getInstance(context).qeuryIsSyncCloud(deviceId!!)
        val daoList2: List<PresetModel> = PresetDao.getInstance(context).qeuryIsSyncDeviceFileFlag(deviceId)
        val presetInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getPtzPresetInfo(deviceId)
        val list = presetInfo.getPresetList()
        //排序
        if (list != null && !list.isEmpty()) {
            if (list.size > 1) {
                list.sortBy { it.presetId }
            }
            // One model object is reused for every entry and refilled field by field. Matching
            // relies on PresetModel equality, so which fields count is decided by that class.
            val model = PresetModel()
            list.toString()
            Objects.toString(daoList1)
            list.forEach {
                model.name = it.name
                model.presetID = it.presetId
                model.fileID = it.picId
                model.deviceID = deviceId
                model.focalLength = "0.0"
                model.isWatched = if (it.presetId == presetInfo.watchPresetId) 1 else 0
                model.watchPointPollTime = presetInfo.watchTime
                if (it.presetPoint != null) {
                    model.focalLength = "${it.presetPoint?.z}"
                }
                //先同步cloud
                if (daoList1.contains(model)) {
                    val i = daoList1.indexOf(model)
                    if (i != -1) {
                        it.picId = daoList1.get(i).fileID
                    }
                }
                // This check runs after the cloud list, so when both lists match, picId ends up as
                // daoList2's fileID.
                if (daoList2.contains(model)) {
                    val i = daoList2.indexOf(model)
                    if (i != -1) {
                        it.picId = daoList2.get(i).fileID
                    }
                }
            }
            ZJLog.d(TAG, "end presetList = $list daoList = $daoList1")
            return list
        }
        return ArrayList()
    }

    override fun isSupportIntelligentCruise(deviceId: String?): Boolean {
        return if (deviceId.isNullOrEmpty()) false else ptzManager.isSupportIntelligentCruise(
            deviceId!!
        )
    }

    override fun isSupportPreset(deviceId: String?): Boolean {
        return if (deviceId.isNullOrEmpty()) false else ptzManager.isSupportPreset(deviceId!!)
    }

    /**
     * A null mode is ignored, so once a mode is set it cannot be cleared back to null.
     */
    override fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?) {
        if (netWorkTypeEnum == null) return
        this.netWorkTypeEnum = netWorkTypeEnum
    }

    override fun setWatchedPtz(
        context: Context?,
        deviceId: String?,
        presetId: Int,
        watchPollTime: Int,
        callback: IResultCallback?
    ) {
        if (deviceId.isNullOrEmpty()) {
            callback?.onError(ErrorEnum.ERR.intValue())
            return
        }
        ptzManager.setPtzWatchPoint(deviceId, presetId, watchPollTime, object : IResultCallback {
            override fun onError(errorCode: Int) {
                callback?.onError(errorCode)
            }

            // The table update and the success callback both happen only when a context was
            // passed.
            override fun onSuccess() {
                if (context != null && !TextUtils.isEmpty(deviceId)) {
                    PresetDao.getInstance(context).checkWatchedPoint(deviceId, presetId)
                    callback?.onSuccess()
                }
            }
        })
    }

    /**
     * An empty device ID returns without calling the callback. Otherwise the new name and picture
     * ID pass straight to the PTZ manager along with the caller's callback.
     */
    override fun updatePreset(
        deviceId: String?,
        presetId: Int,
        presetNewName: String?,
        picID: String?,
        callback: IResultCallback?
    ) {
        if (deviceId.isNullOrEmpty()) {
            return
        }
        ptzManager.updatePreset(deviceId, presetId, presetNewName, picID, callback)
    }
}
