/*
 * Implements IHMBluetoothAddDev by forwarding each call to the BleManager from getInstance(),
 * mapping interface names onto manager names: search maps to discovery, setWifiParameters to
 * configWifi, and cancel to cancelDevice. The interface's intended flow is connectBleDeviceByModel
 * followed by setWifiParameters. This replaces the deprecated addBluetoothDevice, which hands MAC,
 * credentials and timeout to startAddDevice in a single call. Construction runs the manager's
 * Bluetooth support check.
 */
package com.hm.saas.activator.bluetooth

import app.ble.BleManager
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.hm.saas.callback.ICountdownListener

class HMBluetoothAddDevImpl : IHMBluetoothAddDev {
    /**
     * This is the only working state, so all pairing progress is held by this manager and not by
     * the adapter.
     */
    private var mbleManager: BleManager = BleManager.getInstance()
    private val TAG = "BluetoothNewAddDevImpl"

    init {
        mbleManager.checkBluetoothSupport()
    }

    override fun getCurrAddingBLE(): BLEModel? {
        return mbleManager.currentModel
    }

    /**
     * 搜索蓝牙设备,timeOutSec s后停止并回调
     */
    override fun searchBluetoothDevice(timeOutSec: Int, callback: ISearchBluetoothDeviceCallback) {
        mbleManager.startDiscovery(callback, timeOutSec)
    }

    /**
     * 停止搜索蓝牙设备
     */
    override fun stopSearchDevice() {
        mbleManager.stopDiscovery()
    }

    /**
     * 配对蓝牙设备，将已知的配网信息传递给连接设备,回调调用结果
     * @param macAddress mac 蓝牙地址
     * @param timeOutSec 配对超时时间(s)
     * @param callback 回调
     */
    override fun connectBleDeviceByModel(
        macAddress: String?,
        timeOutSec: Int,
        callback: ICountdownListener?
    ) {
        mbleManager.connectBleDeviceByModel(macAddress, timeOutSec, callback)
    }

    /**
     * 将配网信息传递给设备,回调调用结果
     */
    override fun setWifiParameters(ssid: String?, pwd: String?, callback: IAddDeviceCallback) {
        mbleManager.configWifi(ssid, pwd, callback)
    }

    override fun cancelBleDeviceByModel(macAddress: String?) {
        mbleManager.cancelDevice(macAddress)
    }

    /**
     * 释放资源,在Activity 的onDestroy()方法中调用
     */
    override fun destroy() {
        mbleManager.onDestroy()
    }

    override fun addBluetoothDevice(
        macAddress: String?,
        ssid: String?,
        pwd: String?,
        timeOutSec: Int,
        callback: IAddDeviceCallback
    ) {
        // This is the deprecated one-step path: MAC, credentials and timeout go to startAddDevice
        // together, instead of through the connect-then-configure pair.
        mbleManager.startAddDevice(macAddress, ssid, pwd, timeOutSec, callback)
    }
}
