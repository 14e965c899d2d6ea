/*
 * Runs the Wi-Fi settings screen for one device and publishes its state through a shared flow of
 * WifiEvent values. initWifiData builds a fresh wifiBean, asks the device to scan, and sends
 * InitWifiEvent. The scan result, or the phone's own Wi-Fi list when the device scan fails, is
 * written into wifiBean.wifiList and sent as RefreshWifi. A successful setDeviceWifi changes only
 * currentWifi and sends RefreshCurrentWifi. Every event carries the same mutable wifiBean, and
 * views receive events by calling handleEvent, which has to happen before the events they need are
 * sent.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.getSystemWifiList
import com.hm.HmSdk
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.bean.wifi.WifiView
import com.hm.toolconfig.bean.leftselected.CurrentEntity
import com.hm.toolconfig.bean.leftselected.HandleCurrent
import com.hm.toolconfig.bean.leftselected.HandleList
import com.hm.toolconfig.bean.leftselected.HandleTv
import com.hm.utils.HmLogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Collections

class DeviceWifiViewModel : BaseViewModel() {
    /**
     * With the default replay of 0, an event emitted while no collector is active is dropped, and
     * emit suspends until every active collector has taken it.
     */
    private val _wifiContent = MutableSharedFlow<WifiEvent>()
    val wifiContent = _wifiContent.asSharedFlow()

    private val hmSdk = HmSdk.getSdkInstance().newDeviceOperationInstance()

    /**
     * Jobs are added from the IO coroutine in initWifiData, from SDK callbacks and from the
     * caller's thread, so the synchronized wrapper keeps each add atomic.
     */
    private val mJobs = Collections.synchronizedList(mutableListOf<Job>())
    private var deviceSettingJob: Job? = null

    var wifiBean = WifiView()


    //查询设备当前网络，成功后通知刷新当前Wi-Fi
    private fun getDeviceConnectWifi(deviceId: String, wifiName: String, wifiSignalStrength: Int) {
        // Errors are only logged: no event is sent and no caller is told.
        hmSdk.getCurNetworkInfo(deviceId, object : ICurNetWorkCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "getDeviceConnectWifi onError $errorCode")

            }

            override fun onSuccess(netWorkInfo: NetworkBean?) {
                HmLogUtils.d(TAG, "getDeviceConnectWifi onSuccess $netWorkInfo")

                sendEvent(WifiEvent.RefreshCurrentWifi(wifiBean))
            }
        })

    }

    private fun sendEvent(event: WifiEvent) {
        // A separate coroutine for each event lets the non-suspending SDK callbacks publish, while
        // the emit waits inside that coroutine for collectors.
        val job = viewModelScope.launch { _wifiContent.emit(event) }
        mJobs.add(job)
    }

    //搜索设备周边Wi-Fi，失败时改用手机扫描到的Wi-Fi列表
    fun getDeviceScanWifi(
        currentWifi: String, deviceId: String,
        result: (Int) -> Unit,
    ) {
        hmSdk.getWiFiList(deviceId, object : IGetWiFiListCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.e(TAG, "getDeviceScanWifi onError $errorCode")
                // The caller gets the error code even though the list is still refreshed below
                // from the phone's scan.
                result(errorCode)

                val systemWifiList = getSystemWifiList()
                val deviceWifiList =
                    HandleList(null).getDeviceWifiList(currentWifi, systemWifiList)
                wifiBean.wifiList = deviceWifiList

                sendEvent(WifiEvent.RefreshWifi(wifiBean))
            }

            override fun onSuccess(wifiList: MutableList<WiFiBean>?) {
                // A null list from the SDK sets wifiList to null, yet the caller still gets 200
                // and RefreshWifi is sent.
                wifiBean.wifiList =
                    wifiList?.let { HandleList(null).getDeviceWifiList(currentWifi, it) }
                // 200 is the success code here and in setDeviceWifi.
                result(200)
                sendEvent(WifiEvent.RefreshWifi(wifiBean))
            }
        })
    }


    //监听事件
    fun handleEvent(action: (WifiEvent) -> Unit) {
        val job = viewModelScope.launch {
            // Each call adds one more collector, and all collectors get every event until
            // viewModelScope is cancelled.
            wifiContent.collect { event ->
                action(event)
            }
        }
        mJobs.add(job)
    }

    //初始化数据
    fun initWifiData(
        deviceId: String,
        wifiName: String,
        wifiSignalStrength: Int,
        result: (Int) -> Unit,
    ) {

        deviceSettingJob?.let { job ->
            if (job.isCompleted.not()) {
                deviceSettingJob?.cancel()
            }
        }

        // Runs on IO in viewModelScope, so the cancel above or clearing the ViewModel stops it;
        // a repeat call cancels an unfinished earlier run.
        deviceSettingJob = viewModelScope.launch(Dispatchers.IO) {

            HmLogUtils.d(
                TAG,
                "initWifiData deviceId $deviceId wifiName $wifiName wifiSignalStrength $wifiSignalStrength"
            )
            val currentWifiEntity = HandleCurrent(null).getCurrentWifi(wifiName, wifiSignalStrength)
            val refreshEntity = HandleTv(null).getRefreshEntity()
            // Replaces wifiBean before the scan starts, so the scan callbacks assign wifiList on
            // the instance sent to the view, however early they fire.
            wifiBean = WifiView(currentWifiEntity, refreshEntity)
            // This only starts the scan, so InitWifiEvent below does not wait for its result; the
            // list arrives later as RefreshWifi.
            getDeviceScanWifi(wifiName, deviceId) { errorCode ->
                result(errorCode)
            }
            sendEvent(WifiEvent.InitWifiEvent(wifiBean))
        }


    }

    //配置当前设备Wi-Fi，成功后只更新当前Wi-Fi，列表数据不重新拉取
    fun setDeviceWifi(
        deviceId: String? = null,
        ssid: String,
        password: String,
        signalStrength: Int,
        result: (Int) -> Unit,
    ) {

        hmSdk.setDeviceWifi(deviceId, ssid, password, object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmLogUtils.d(TAG, "setDeviceWifi errorCode $errorCode")
                result(errorCode)

            }

            override fun onSuccess() {
                HmLogUtils.d(TAG, "setDeviceWifi onSuccess ")
                // The new current entry comes from the arguments, not from a fresh device query,
                // and wifiList is kept as it was.
                wifiBean.currentWifi = CurrentEntity(ssid, true, signalStrength)

                sendEvent(
                    WifiEvent.RefreshCurrentWifi(wifiBean)
                )
                // The caller is told of success only after the refresh event's coroutine has been
                // launched.
                result(200)
            }
        })
    }
}
