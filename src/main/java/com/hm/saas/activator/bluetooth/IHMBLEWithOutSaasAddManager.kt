/*
 * Contract for Bluetooth provisioning without the SaaS back end: scan for a limited time, stop,
 * send the MAC, bind code and Wi-Fi credentials in one setInfoToConnect call, cancel by MAC, then
 * destroy.
 */
package com.hm.saas.activator.bluetooth

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.BLENoSaasAddCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback

@Keep
interface IHMBLEWithOutSaasAddManager {

    /**
     * 获取当前正在配网的设备
     */
    fun getCurrAddingBLE(): BLEModel?

    /**
     * 搜索蓝牙设备,timeOutSec s后停止并回调
     */
    fun searchBluetoothDevice(timeOutSec: Int, callback: ISearchBluetoothDeviceCallback)

    /**
     * 停止搜索蓝牙设备
     */
    fun stopSearchDevice()

    /**
     * 配对蓝牙设备，将已知的配网信息传递给连接设备,回调调用结果
     */
    fun setInfoToConnect(
        macAddress: String?,
        bindCode:String?,
        ssid: String?,
        pwd: String?,
        timeOutSec: Int,
        callback: BLENoSaasAddCallback
    )

    /**
     * 获取断开连接
     */
    fun cancelBleDeviceByModel(macAddress: String?)

    /**
     * 释放资源,在Activity 的onDestroy()方法中调用
     */
    fun destroy()

}
