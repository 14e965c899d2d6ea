package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.deviceptz.DevicePTZView
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.HandleConfigItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class PTZSetViewModel : BaseViewModel() {

    /**view对应的events*/
    private val _ptzSetData = MutableSharedFlow<TPZSetEvent>()
    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped. handleEvent
     * must start before loadData sends anything.
     */
    val ptzSetData: SharedFlow<TPZSetEvent> = _ptzSetData.asSharedFlow() // 将 MutableSharedFlow 转为对外暴露的只读 SharedFlow

    //数据获取
    private val hmSdk: IHMViewerSdk = HmSdk.sdkInstance

    // 记录启动的协程任务
    private val mJobs = Collections.synchronizedList(mutableListOf<Job>())


    /**
     * 事件发射
     */
    private fun sendEvent(event: TPZSetEvent) {
        //界面显示内容
        val job = viewModelScope.launch {//协程作用域在 viewModelScope 中（与 ViewModel 生命周期绑定）
            // 使用 SharedFlow 发射事件
            //协程调用挂起函数 emit --> 发射数据到流中（仅在协程中可调用）
            _ptzSetData.emit(event)
        }
        mJobs.add(job) // 记录任务（便于后续取消）
    }

    /** 在协程中执行SharedFlow的收集（接收事件）
     *
     * action：把事件在vm中回调出去，让页面重新渲染。
     *
     * 典型场景：View 不直接订阅 Flow，而是通过 VM 转一层，用回调把收到的事件交给页面执行实际的 UI 操作。
     *
     * 收集指定SharedFlow中的事件并处理
     */
    fun handleEvent(action: (TPZSetEvent) -> Unit) {
        // Each call starts another collector, so calling this twice runs action twice for every
        // event.
        val job = viewModelScope.launch {//协程作用域在 viewModelScope 中（与 ViewModel 生命周期绑定）
            // 收集 ptzSetData，collect 是终端操作符，收集数据并传递给 action
            ptzSetData.collect { action(it) }
        }
        mJobs.add(job) // 记录任务（便于后续取消）
    }

    //用于跟踪当前正在运行的设备获取任务
    private var deviceOverJob: Job? = null

    /**
     * 加载设备云台配置，通过 sendEvent 发射到 _ptzSetData
     * 【一次性任务】：通常用于一次性加载数据，不是长期存活的。
     */
    fun loadData(deviceId: String) {
        //  1. 取消上一次未完成的任务
        deviceOverJob?.takeIf { !it.isCompleted }?.cancel()
        // 在协程中处理数据
        deviceOverJob = viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. The empty entity and the no-op callback mean only the
            // returned PTZ data is used.
            val leftTvRight = HandleConfigItem(ConfigItemEntity(), hmSdk) { _, _, _ -> }.handleDevicePTZConfig(deviceId)
                // Emission is launched in viewModelScope as a separate job, so cancelling
                // deviceOverJob after this point does not stop the event.
                sendEvent(
                    TPZSetEvent.ShowPTZSet(
                        DevicePTZView(leftTvRight)
                    )
                )
        }
    }


}
