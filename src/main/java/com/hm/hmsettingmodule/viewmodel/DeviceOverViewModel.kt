/*
 * Loads a device's overview on an IO coroutine, builds a DeviceOverView from the overview entity,
 * config items and optional share buttons, and publishes it as OverViewEvent values on a shared
 * flow. UI code receives these events through handleEvent. For online devices, an upgrade check
 * then runs; its callback stores the upgrade entity on deviceOverView and sends the overview again
 * after a delay. Reboot and time zone requests report 200 on success or the SDK error code on
 * failure.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.IHMDeviceOperationManager
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.HandleUIButtonEntity
import com.hm.hmsettingmodule.bean.SettingButtonEntity
import com.hm.hmsettingmodule.bean.deviceover.DeviceOverView
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceOverViewEntity
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceUpgradeEntity
import com.hm.hmsettingmodule.bean.deviceover.data.HandleDeviceOverView
import com.hm.hmsettingmodule.bean.deviceover.data.HandleDeviceUpgrade
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigItem
import com.hm.utils.HmLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class DeviceOverViewModel : BaseViewModel() {

    private val deviceSetting: IHMDeviceOperationManager = HmSdk.sdkInstance.newDeviceOperationInstance()
    /**
     * With the default zero replay, events sent while nothing is collecting are dropped, so
     * handleEvent must be subscribed before loads start.
     */
    private val _overViewData = MutableSharedFlow<OverViewEvent>()
    val overViewData: SharedFlow<OverViewEvent> = _overViewData.asSharedFlow()
    private var deviceOverJob: Job? = null
    private val hmSdk: IHMViewerSdk = HmSdk.sdkInstance
    /**
     * Forwards each config change result to the UI as OnSetDeviceValue; a null message becomes an
     * empty string.
     */
    private val deviceConfigItem =
        HandleConfigItem(ConfigItemEntity(), hmSdk) { msg, type, position ->
            sendEvent(OverViewEvent.OnSetDeviceValue(msg.orEmpty(), type, position))
        }
    private val deviceUpgradeEntity =
        HandleDeviceUpgrade(DeviceUpgradeEntity(), hmSdk) {
            // The lateinit deviceOverView is assigned in loadDeviceOverData before
            // handleDeviceIsUpdate is called, and this read relies on that order.
            deviceOverView.deviceUpgradeEntity = it
            // Give the upgrade state time to settle before refreshing the overview
            viewModelScope.launch {
                delay(1500)
                sendEvent(OverViewEvent.ShowOverView(deviceOverView))
            }
        }
    /**
     * Synchronized because sendEvent is also called from the IO load coroutine and from SDK
     * callbacks.
     */
    private val mJobs: MutableList<Job> = Collections.synchronizedList(arrayListOf<Job>())

    internal lateinit var deviceOverView: DeviceOverView

    /**
     * Launching lets callers on any thread send an event without suspending; the job is kept in
     * mJobs.
     */
    private fun sendEvent(event: OverViewEvent) {
        val job = viewModelScope.launch {
            _overViewData.emit(event)
        }
        mJobs.add(job)
    }

    /**
     * Each call adds a separate collector that runs until viewModelScope is cancelled, so calling
     * it twice delivers every event to both actions.
     */
    fun handleEvent(action: (OverViewEvent) -> Unit) {
        val job = viewModelScope.launch {
            overViewData.collect {
                action.invoke(it)
            }
        }
        mJobs.add(job)
    }

    fun loadDeviceOverData(
        deviceId: String,
        isOwner: Boolean,
        deviceState: Int,
        deviceName: String,
        isSdcardExit: Boolean
    ) {
        // A still-running earlier load is cancelled, so an older load cannot overwrite the
        // overview from the newer one.
        if (deviceOverJob?.isCompleted == false) {
            deviceOverJob?.cancel()
        }
        // This job runs on Dispatchers.IO in viewModelScope, so clearing the ViewModel or the next
        // load cancels it.
        deviceOverJob = viewModelScope.launch(Dispatchers.IO) {
            // This local value shadows the property, which is why the assignment below qualifies
            // it with this@DeviceOverViewModel.
            val deviceOverView = HandleDeviceOverView(DeviceOverViewEntity(), hmSdk).handlerDeviceOverView(deviceId)
            val hmBatteryWorkModeInfo = HmSdk.sdkInstance.newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId)
            val supportAwake = hmBatteryWorkModeInfo.supportAwake()
            val deviceConfigItems: List<ConfigItemEntity>
            val deviceShareButtons: List<SettingButtonEntity>?
            val isOffState = deviceState == DeviceStatusEnum.OFFLINE.intValue()
            // An offline device gets no share buttons and uses the offline config list, which also
            // receives deviceState.
            if (isOffState) {
                deviceShareButtons = null
                deviceConfigItems = deviceConfigItem.handleDeviceOfflineConfig(
                    deviceName,
                    deviceState,
                    deviceId,
                    isSdcardExit,
                    isOwner
                )
            } else {
                deviceConfigItems = deviceConfigItem.handleDeviceOnlineConfig(
                    deviceName, deviceId, isSdcardExit, isOwner
                )
                deviceShareButtons = run {
                    // Share buttons are built only for an owner whose device does not support
                    // awake; an owner with supportAwake true gets null.
                    if (isOwner && !supportAwake) {
                        HandleUIButtonEntity(null).handleDeviceOverViewShareButton()
                    } else {
                        null
                    }
                }
            }
            HmLogUtils.d(TAG, "loadDeviceOverData deviceOverItem = $deviceOverView")
            this@DeviceOverViewModel.deviceOverView = DeviceOverView(
                deviceOverView,
                null,
                deviceConfigItems,
                deviceShareButtons
            )
            sendEvent(OverViewEvent.ShowOverView(this@DeviceOverViewModel.deviceOverView))
            // The upgrade check runs only after the overview has been assigned and sent, and only
            // for online devices.
            if (!isOffState) {
                deviceUpgradeEntity.handleDeviceIsUpdate(deviceId, isOwner)
            }
        }
    }

    fun resetDevice(deviceId: String, result: (Int) -> Unit) {
        // The result callback receives 200 on success or the SDK error code on failure; both paths
        // dismiss the loading dialog.
        hmSdk.newDeviceOperationInstance().rebootDevice(deviceId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                result.invoke(errorCode)
                dismissLoadingDialog()
            }

            override fun onSuccess() {
                result.invoke(200)
                dismissLoadingDialog()
            }
        })
    }

    fun setTimeZone(
        deviceId: String,
        dstArea: String,
        timeZone: String,
        country: String,
        result: (Int) -> Unit
    ) {
        showLoadingDialog()
        hmSdk.newDeviceOperationInstance().setDstZone(deviceId, dstArea, 0, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "onError errorCode = $errorCode")
                dismissLoadingDialog()
                result.invoke(errorCode)
            }

            override fun onSuccess() {
                HmLogUtils.d(TAG, "onSuccess")
                dismissLoadingDialog()
                result.invoke(200)
                // After a successful change, the country is sent as the TIME setting at position
                // 0, so the UI can update that row.
                sendEvent(OverViewEvent.OnSetDeviceValue(country, ConfigType.TIME, 0))
            }
        })
    }
}
