/*
 * Bridges the device SDK's firmware upgrade calls to UI code through one shared event flow. A
 * status listener registered at construction maps SDK statuses to UpgradeEvent values, and version
 * checks and upgrades each use a fresh OTA instance. handleEvent must already be collecting when
 * events arrive, because the flow keeps none for late collectors. The listener stays registered
 * until unregisterUpgradeStatusListener runs.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.utils.HmLogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FirmwareUpgradeViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, emit waits for every current collector, and if there are none it
     * returns at once and the event is lost.
     */
    private val _upgradeData = MutableSharedFlow<UpgradeEvent>()
    val upgradeData = _upgradeData.asSharedFlow()
    private val hmSdk: IHMViewerSdk = HmSdk.sdkInstance

    private val mJobs = mutableListOf<Job>()
    private var deviceOverJob: Job? = null

    /**
     * Downloading and upgrading share one progress event, so the UI cannot tell the two phases
     * apart. A failed download becomes OtaFailed, a failed install becomes UpgradeFailed, and
     * other statuses are ignored.
     */
    private val deviceUpgradeListener: IUpgradeProgressListener = IUpgradeProgressListener { _, status, progress ->
        when (status) {
            UpdateStatusEnum.UPGRADING -> {
                sendEvent(UpgradeEvent.UpgradeProgress(progress))
            }
            UpdateStatusEnum.DOWNLOADING -> sendEvent(UpgradeEvent.UpgradeProgress(progress))
            UpdateStatusEnum.DOWNLOAD_FAILED -> sendEvent(UpgradeEvent.OtaFailed())
            UpdateStatusEnum.UPGRADE_FAILED -> sendEvent(UpgradeEvent.UpgradeFailed())
            UpdateStatusEnum.UPGRADE_SUCCESS -> sendEvent(UpgradeEvent.OtaSuccess())
            else -> {}
        }
    }

    init {
        registerUpgradeListener()
    }

    private fun registerUpgradeListener() {
        hmSdk.registerUpgradeStatusListener(deviceUpgradeListener)
    }

    private fun sendEvent(
        event: UpgradeEvent
    ) {
        // Launching a coroutine lets non-suspending SDK callbacks hand off to the suspending emit
        // without blocking their thread.
        val job = viewModelScope.launch {
            _upgradeData.emit(event)
        }
        mJobs.add(job)
    }

    /**
     * result is invoked only for NEED_UPDATE; every other outcome reaches the UI as an event or
     * not at all.
     */
    fun checkDevVersion(deviceId: String, result: (UpdateModeEnum) -> Unit) {
        hmSdk.newDeviceOTAInstance().checkDevFirmwareVersion(
            deviceId,
            object : ICheckVersionCallback {
                override fun onSuccess(
                    updateMode: UpdateModeEnum?, version: String?, descUrl: String?
                ) {
                    HmLogUtils.i(
                        TAG,
                        "checkDevVersion: ${updateMode}, ${version}, ${descUrl}"
                    )
                    // An up-to-date device is reported as OtaSuccess, the same event as a finished
                    // upgrade; a null mode sends nothing.
                    when (updateMode) {
                        //检测到设备无需升级
                        UpdateModeEnum.NO_UPDATE -> sendEvent(UpgradeEvent.OtaSuccess())

                        //检测到设备需要升级
                        UpdateModeEnum.NEED_UPDATE -> result(UpdateModeEnum.NEED_UPDATE)

                        //设备正在升级中
                        UpdateModeEnum.UPDATING -> {
                            // For an upgrade already running, the current percent is read from the
                            // SDK's status map so the UI starts there; with no entry, no event is
                            // sent.
                            val upGradeStatusMap = NativeInternal.getInstance().upGradeStatusMap
                            if (upGradeStatusMap.containsKey(deviceId)) {
                                val bean = upGradeStatusMap[deviceId]
                                bean?.let {
                                    sendEvent(UpgradeEvent.UpgradeProgress(it.percent))
                                }
                            }
                        }

                        else -> {}
                    }
                }

                // Errors are logged and reported through the event flow as OtaFailed.
                override fun onError(errorCode: Int) {
                    HmLogUtils.i(TAG, "checkDevVersion: $errorCode")
                    sendEvent(UpgradeEvent.OtaFailed())
                }
            })
    }

    fun handleEvent(action: (UpgradeEvent) -> Unit) {
        // Each call adds a separate collector, so two calls run action twice per event. Collection
        // lasts until viewModelScope is cancelled.
        val job = viewModelScope.launch {
            upgradeData.collect {
                action(it)
            }
        }
        mJobs.add(job)
    }

    /**
     * 开始升级
     */
    fun startUpgrade(deviceId: String, result: (Int, Int) -> Unit) {
        HmLogUtils.e(TAG, "startUpgrade: $deviceId")
        // Success is only logged, and progress arrives later through the status listener. result
        // fires only on error, with 0 as its second argument.
        hmSdk.newDeviceOTAInstance().startUpgrade(deviceId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.e(TAG, "errorCode: $errorCode")
                result(errorCode, 0)
            }

            override fun onSuccess() {
                HmLogUtils.e(TAG, "onSuccess")
            }
        })
    }

    fun unregisterUpgradeStatusListener() {
        hmSdk.unregisterUpgradeStatusListener(deviceUpgradeListener)
    }

}
