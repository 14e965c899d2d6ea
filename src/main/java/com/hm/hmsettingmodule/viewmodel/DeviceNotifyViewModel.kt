/*
 * Builds the row list for a device notification settings screen and hands it to the UI as a
 * NotifyEvent on a shared flow. initDeviceNotifyData does the build on the IO dispatcher and
 * passes the result to sendEvent, which emits it in a separate coroutine. handleEvent starts a
 * collector that forwards each event to a callback.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.notify.DeviceNotifyContent
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigPlaceholder
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleLeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleLeftTvRightSwitchItem
import com.hm.toolconfig.bean.lefttvrightitem.data.HandleTvSwitchItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Collections

class DeviceNotifyViewModel : BaseViewModel() {

    /**
     * With no replay or buffer, an event emitted while no collector is active is dropped, so
     * handleEvent must be running before a build finishes.
     */
    private val _notify = MutableSharedFlow<NotifyEvent>()
    val notify: SharedFlow<NotifyEvent> = _notify.asSharedFlow()

    /**
     * Jobs are added both from the caller's thread in handleEvent and from the IO build coroutine
     * through sendEvent, hence the synchronized list.
     */
    private val mJobs = Collections.synchronizedList(mutableListOf<Job>())

    //通知界面的item列表
    private val deviceNotify = mutableListOf<Any>()

    private fun sendEvent(event: NotifyEvent) {
        mJobs.add(viewModelScope.launch {
            _notify.emit(event)
        })
    }

    /**
     * Each call adds another collector, so two calls deliver every event to both actions.
     */
    fun handleEvent(action: (NotifyEvent) -> Unit) {
        mJobs.add(viewModelScope.launch {
            notify.collect { event ->
                action(event)
            }
        })
    }

    private val handleTvSwitchItem = HandleTvSwitchItem(null)

    private val deviceSdk: IHMViewerSdk = HmSdk.getSdkInstance()

    private var deviceOverJob: Job? = null

    /**
     * 初始化设备配置列表数据
     */
    fun initDeviceNotifyData(deviceId: String,interval: Int, isSwitchOn: Boolean, isSysCheckout: Boolean) {
        // A new build cancels an unfinished earlier one and waits for it to end, so two builds
        // never interleave on the shared deviceNotify list.
        deviceOverJob?.let {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
        // This is captured before reassignment because inside the new coroutine deviceOverJob
        // would already point to that coroutine itself.
        val previousJob = deviceOverJob
        deviceOverJob = viewModelScope.launch(Dispatchers.IO) {
            previousJob?.join()
            deviceNotify.clear()
            //最上面的开关
            val switchNotify = handleTvSwitchItem.handleTvSwitchItem(isSwitchOn)
            deviceNotify.add(switchNotify)

            //如果该设备被打开该通知开关
            if (switchNotify.isSwitchOn){

                val horizontalScroll = HandleLeftTvRightItem(null).handleDeviceNotifyData(interval)
                deviceNotify.add(horizontalScroll)

                //占位布局
                val replace = HandleConfigPlaceholder(null).handleNotify()
                deviceNotify.add(replace)

                //功能开关
                val functionSwitch = HandleLeftTvRightSwitchItem(null).handleDeviceNotifySwitchItem(isSysCheckout)
                deviceNotify.add(functionSwitch)
            }

            val content = DeviceNotifyContent(deviceNotify)
            val event = NotifyEvent.ShowNotifyView(content)

            // The emit is launched directly in viewModelScope, so cancelling deviceOverJob after
            // this point does not stop it.
            sendEvent(event)
        }
    }
}
