/*
 * Implements IHMBLEWithOutSaasAddManager by forwarding each call to the object returned by
 * NoSaasBleManager.getInstance(), so scan, connect and cancel state lives in that manager, not
 * here. Construction fetches the manager and runs its Bluetooth support check. Going by the
 * interface docs, callers scan with a timeout, pass a chosen MAC, bind code and Wi-Fi credentials
 * to setInfoToConnect, and call destroy from the Activity's onDestroy().
 */
package com.hm.saas.activator.bluetooth

import androidx.annotation.Keep
import app.ble.NoSaasBleManager
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.BLENoSaasAddCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback

@Keep
class HMBLEWithOutSaasAddManager : IHMBLEWithOutSaasAddManager {
    private val bleManager: NoSaasBleManager

    init {
        bleManager = NoSaasBleManager.getInstance()
        bleManager.isBluetoothSupported()
    }

    override fun getCurrAddingBLE(): BLEModel? {
        return bleManager.currentModel
    }

    /**
     * 搜索蓝牙设备,timeOutSec s后停止并回调
     */
    override fun searchBluetoothDevice(timeOutSec: Int, callback: ISearchBluetoothDeviceCallback) {
        bleManager.startScan(callback, timeOutSec)
    }

    /**
     * 停止搜索蓝牙设备
     */
    override fun stopSearchDevice() {
        bleManager.stopScan()
    }

    /**
     * 配对蓝牙设备，将已知的配网信息传递给连接设备,回调调用结果
     */
    override fun setInfoToConnect(
        macAddress: String?,
        bindCode: String?,
        ssid: String?,
        pwd: String?,
        timeOutSec: Int,
        callback: BLENoSaasAddCallback
    ) {
        // Nothing is checked here, so a null MAC, bind code, SSID or password goes to startConnect
        // exactly as given.
        bleManager.startConnect(macAddress, bindCode, ssid, pwd, timeOutSec, callback)
    }

    override fun cancelBleDeviceByModel(macAddress: String?) {
        bleManager.cancelBleDevice(macAddress)
    }


    /**
     * 释放资源,在Activity 的onDestroy()方法中调用
     */
    override fun destroy() {
        // Forwards to the manager's destroy, because this adapter holds no other state to release.
        bleManager.destroy()
    }

}
