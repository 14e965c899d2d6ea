/*
 * Contract for Bluetooth provisioning that splits the work into steps. Callers scan with a
 * timeout, connect to a chosen MAC while a countdown listener reports progress, then send the SSID
 * and password through setWifiParameters. cancelBleDeviceByModel and destroy end the session, and
 * getCurrAddingBLE exposes the device in progress.
 */
package com.hm.saas.activator.bluetooth

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.hm.saas.callback.ICountdownListener

@Keep
interface IHMBluetoothAddDev {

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
     * @param macAddress mac 蓝牙地址
     * @param timeOutSec 配对超时时间(s)
     * @param callback 回调
     */
    fun connectBleDeviceByModel(macAddress: String?,timeOutSec: Int,callback: ICountdownListener?)

    /**
     * 将配网信息传递给设备,回调调用结果
     */
    fun setWifiParameters(ssid: String?, pwd: String?, callback: IAddDeviceCallback)

    /**
     * 获取断开连接
     */
    fun cancelBleDeviceByModel(macAddress: String?)

    /**
     * 获取当前正在配网的设备
     */
    fun getCurrAddingBLE(): BLEModel?

    /**
     * 释放资源,在Activity 的onDestroy()方法中调用
     */
    fun destroy()

    /**
     * This one-call path takes the MAC, credentials and timeout together; the deprecation message
     * names setWifiParameters plus connectBleDeviceByModel as its replacement.
     */
    @Deprecated("此方法已被弃用,请使用 setWifiParameters + connectBleDeviceByModel")
    /**
     * [macAddress] 用户外部已扫描到的mac蓝牙地址
     */
    fun addBluetoothDevice(macAddress:String?, ssid: String?, pwd: String?, timeOutSec: Int, callback: IAddDeviceCallback)
}
