/*
 * Loads a device's status-lamp switch state and hands it to the view as a LightSetEvent through a
 * shared flow, and sends lamp on/off changes to the device. A caller should register a collector
 * with handleEvent before loadData finishes, because the flow keeps no replay and an event emitted
 * with no collector is dropped. Emit and collect coroutines are kept in mJobs, and the load job is
 * kept in deviceOverJob so a new load replaces the old one.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.lightset.LightSetContent
import com.hm.hmsettingmodule.bean.lightset.data.HandleLightSetSwitchEntity
import com.hm.hmsettingmodule.bean.lightset.data.LightSetSwitchEntity
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Collections

class LightSetViewModel : BaseViewModel() {

    /**
     * With default settings (no replay, no buffer), emit suspends until every current collector
     * has taken the event.
     */
    private val _lightData = MutableSharedFlow<LightSetEvent>()
    val lightData: SharedFlow<LightSetEvent> = _lightData.asSharedFlow()
    private val hmSdk: IHMViewerSdk = HmSdk.getSdkInstance()

    /**
     * Synchronized because sendEvent is reached from the IO coroutine while handleEvent runs on
     * the main thread.
     */
    private val mJobs: MutableList<Job> = Collections.synchronizedList(mutableListOf())

    /**
     * Each event gets its own coroutine, so the caller never suspends while collectors are slow.
     */
    private fun sendEvent(event: LightSetEvent) {
        val launch = viewModelScope.launch {
            _lightData.emit(event)
        }
        mJobs.add(launch)
    }

    /**
     * Every call adds another collector, so two calls deliver each event twice; collect never ends
     * by itself and stops only when viewModelScope is cancelled.
     */
    fun handleEvent(action: (LightSetEvent) -> Unit) {
        val launch = viewModelScope.launch {
            lightData.collect { action(it) }
        }
        mJobs.add(launch)
    }

    // 在ViewModel中持有Job引用，便于取消
    private var deviceOverJob: Job? = null

    fun loadData(deviceId: String) {
        // 取消之前的任务
        if (deviceOverJob?.isCompleted != true) {
            // When deviceOverJob is null the check is still true, and the safe call does nothing.
            deviceOverJob?.cancel()
        }

        // This job runs in viewModelScope on the IO dispatcher, so clearing the ViewModel
        // cancels it, as does the next loadData call.
        deviceOverJob = viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<LightSetSwitchEntity>()
            // This is a blocking SDK lookup, which is why it runs on the IO dispatcher.
            val lampInfo = hmSdk.newDeviceConfigInstance().getStatusLampInfo(deviceId)
            // If the lamp info can't be mapped, the list stays empty and an empty LightSetContent
            // is still sent.
            val lampSwitch = HandleLightSetSwitchEntity(null).handleLightSetSwitchEntity(lampInfo)
            lampSwitch?.let { list.add(it) }
            HmLogUtils.d(TAG, "loadData: $list")
            sendEvent(LightSetEvent.ShowLightView(LightSetContent(list)))
        }
    }


    /**
     * The loading dialog is shown before the call, and each callback dismisses it; success emits
     * no event, so the view keeps its current switch state.
     */
    fun setPilotLamp(deviceId: String, checked: Boolean) {
        HmLogUtils.d(TAG, " setPilotLamp: $checked")
        showLoadingDialog()
        HmSdk.getSdkInstance().newIoTInstance().setInnerStateLampSwitch(deviceId,
            checked,
            object : IResultCallback {
                override fun onError(errorCode: Int) {
                    HmToast.createToast(BaseApp.getApp().getString(R.string.setting_failed))
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, " setPilotLamp: onError $errorCode")
                }
                override fun onSuccess() {
                    dismissLoadingDialog()
                    HmLogUtils.d(TAG, " setPilotLamp: onSuccess")
                }
            })
    }
}
