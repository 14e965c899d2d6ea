/*
 * Gathers app and device diagnostic logs into one zip and hands that zip to the system share or
 * email chooser. startCollectLog asks isSupportDeviceLog whether the device can supply its own
 * log. If it can, it wakes the device, has the SDK copy the device log into deviceLogPath, and
 * then calls startZipLog whether or not that copy succeeded. startZipLog rebuilds destZipPath on
 * an IO coroutine from the app log folder plus optional config and Saas folders, and reports back
 * on the main thread. startSystemShareOrEmail reads that zip from disk, so it belongs after
 * onSuccess, and release cancels the wake helper, the zip job and any pending collect request.
 */
package com.hm.pass.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.core.util.Consumer
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.HmSdk
import com.hm.pass.bean.LogInfo
import net.lingala.zip4j.core.ZipFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.lingala.zip4j.model.ZipParameters

/**
 * With the default empty deviceId, isSupportDeviceLog returns false and only the app-side folders
 * are zipped.
 */
class CollectLogManager(
    private val application: Application = ApplicationProxy.getApplication(),
    private val deviceId: String = "",
    private val zipPwd: String = DEFAULT_ZIP_PWD,
) {
    val logPath = application.filesDir.absolutePath + "/Care"
    val configPath = "$logPath/config/$deviceId"
    /**
     * Either way the device log lands inside appLogPath, so zipping appLogPath also picks it up.
     */
    val deviceLogPath = if (deviceId.isEmpty()) "$logPath/log" else "$logPath/log/$deviceId"
    val appLogPath = "$logPath/log"
    val saasPath = "$logPath/Saas"
    /**
     * Sits beside the log folder rather than in it, e.g. filesDir/Care/log.zip for
     * filesDir/Care/log, so the archive never lies inside the folder it zips.
     */
    val destZipPath = "$appLogPath.zip"

    /**
     * Kept so a new collection or release can cancel the request still in flight.
     */
    private var collectLogFileTask: ITask? = null

    /**
     * Both beans are fetched once, at construction, and are only read by isSupportDeviceLog.
     */
    private val deviceInfo: DeviceBean =
        HMViewerSdk.getInstance().newDeviceConfigInstance().getDeviceInfo(deviceId)
    private val logModule: LogInfo =
        HMViewerSdk.getInstance().newDeviceConfigInstance().getLogConfigInfo(deviceId)
    private val deviceLowPowerAwakeHelper: DeviceLowPowerAwakeHelper
    private var zipJob: Job? = null

    init {
        deviceLowPowerAwakeHelper = DeviceLowPowerAwakeHelper(deviceId)
    }

    /**
     * Cancelling zipJob also cancels the main-thread child coroutines it launched, if they have
     * not run yet.
     */
    fun release() {
        deviceLowPowerAwakeHelper.release()
        zipJob?.cancel()
        collectLogFileTask?.cancelRequest()
    }

    /**
     * onSuccess receives destZipPath on the main thread; onError runs when the device cannot be
     * woken or the zip step throws.
     */
    fun startCollectLog(onSuccess: Consumer<String>, onError: Runnable) {
        if (isSupportDeviceLog()) {
            val deviceLogDir = File(deviceLogPath)
            if (!deviceLogDir.exists()) {
                deviceLogDir.mkdirs()
            }

            // Only the latest collect request is tracked, so any earlier one is cancelled before a
            // new one starts.
            collectLogFileTask?.cancelRequest()

            // A wake failure ends the whole flow with onError, without zipping even the app logs.
            deviceLowPowerAwakeHelper.awakeDevice(true, object : IResultCallback {
                override fun onSuccess() {
                    collectLogFileTask =
                        HmSdk.getSdkInstance().newDeviceOperationInstance().collectLogFile(
                            deviceId,
                            deviceLogDir.absolutePath,
                            object : IResultCallback {
                                override fun onSuccess() {
                                    startZipLog(onSuccess, onError)
                                }

                                // The app logs are zipped even if the device log could not be fetched
                                override fun onError(errorCode: Int) {
                                    startZipLog(onSuccess, onError)
                                }
                            })
                }

                override fun onError(errorCode: Int) {
                    onError.run()
                }
            })
        } else {
            startZipLog(onSuccess, onError)
        }
    }

    /**
     * The && chain short-circuits, so an empty deviceId returns false before the version and log
     * config are looked at.
     */
    fun isSupportDeviceLog(): Boolean {
        // Minimum device SDK version for log collection
        return deviceId.isNotEmpty() &&
                deviceInfo.sdkVersion >= 0x01010106 &&
                logModule.isSupportLogCollect()
    }

    private fun startZipLog(onSuccess: Consumer<String>, onError: Runnable) {
        // Each call replaces zipJob; the scope is not tied to any lifecycle, and inside this class
        // only release cancels it.
        zipJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val logPath = File(appLogPath)
                val zipPath = File(destZipPath)
                // Deleting first makes the archive hold only this run's files.
                if (zipPath.exists()) {
                    zipPath.delete()
                }
                var param = ZipParameters()
                param.setCompressionMethod(8)
                param.setCompressionLevel(5)
                // An empty password leaves the archive unencrypted.
                if (!TextUtils.isEmpty(zipPwd)) {
                    param.setEncryptFiles(true)
                    param.setEncryptionMethod(0)
                    param.setPassword(zipPwd.toCharArray())
                }
                var zipArchive = ZipFile(destZipPath)
                // If appLogPath is a regular file rather than a folder, that single file is added
                // instead.
                if (logPath.isDirectory) {
                    zipArchive.addFolder(logPath, param)
                } else {
                    zipArchive.addFile(logPath, param)
                }
                // Config and Saas folders are optional extras; a missing one is skipped instead of
                // failing the zip.
                val configPath = File(configPath)
                if (configPath.exists() && configPath.isDirectory) {
                    zipArchive.addFolder(this@CollectLogManager.configPath, param)
                }
                val saasPath = File(saasPath)
                if (saasPath.exists() && saasPath.isDirectory) {
                    zipArchive.addFolder("${this@CollectLogManager.saasPath}", param)
                }
                launch(Dispatchers.Main) {
                    onSuccess.accept(destZipPath)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    onError.run()
                }
            }
        }

    }

    /**
     * Shares the zip left by startZipLog through a chooser titled tip, with the address and text
     * prefilled. The FileProvider authority is packageName plus ".fileprovider". getUriForFile
     * throws if the zip path is outside the paths that provider declares.
     */
    fun startSystemShareOrEmail(
        context: Context,
        requestCode: Int,
        feedBackEmail: String,
        content: String,
        tip: String
    ) {
        val email = arrayOf(feedBackEmail)
        val intent = Intent(Intent.ACTION_SEND)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        val logFile = File(destZipPath)
        val fileUri: Uri = FileProvider.getUriForFile(
            context, ApplicationProxy.getApplication().packageName + ".fileprovider",
            logFile
        )
        // The grant goes to this app's own package, from context.packageName.
        context.grantUriPermission(
            context.packageName,
            fileUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        intent.putExtra(Intent.EXTRA_STREAM, fileUri)
        intent.type = "application/x-zip-compressed"
        val chooseIntent = Intent.createChooser(intent, tip)
        // NEW_TASK lets a non-Activity context start the chooser.
        chooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only an Activity can get a result back, so requestCode is unused for other contexts.
        if (context is Activity) {
            context.startActivityForResult(chooseIntent, requestCode)
        } else {
            context.startActivity(chooseIntent)
        }
    }

    companion object {
        const val DEFAULT_ZIP_PWD = "!qwert12345"
        val TAG: String = "CollectLogManager"
    }
}
