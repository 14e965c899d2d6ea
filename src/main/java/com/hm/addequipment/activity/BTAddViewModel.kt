/*
 * Wraps the SDK's Bluetooth add manager behind search, connect, Wi-Fi configuration, stop and
 * destroy calls. searchBTDevice always stops any running search before starting a new one, and it
 * remembers the first device in each non-empty result list. Connecting and sending Wi-Fi
 * credentials go straight to the manager. Their callbacks do nothing, so callers get no result
 * back from these methods.
 */
package com.hm.addequipment.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.saas.activator.bluetooth.IHMBluetoothAddDev
import com.hm.saas.callback.ICountdownListener

class BTAddViewModel(application: Application) : AndroidViewModel(application) {
    private val btAddManager: IHMBluetoothAddDev = HmSdk.sdkInstance.newBlueToothAddManager()
    /**
     * Overwritten by each non-empty search result and never read within this class.
     */
    private var currBleModel: BLEModel? = null // 当前添加的device

    fun searchBTDevice() {
        stopSearchDevice()
        // The search is limited by the 30 passed here. A TIME_OUT result stops the search, but the
        // device list is still checked afterwards.
        btAddManager.searchBluetoothDevice(30, object : ISearchBluetoothDeviceCallback {
            override fun onSearchResult(resultCode: ErrorEnum, deviceList: List<BLEModel>) {
                if (resultCode == ErrorEnum.TIME_OUT) {
                    stopSearchDevice()
                }
                if (deviceList.isNotEmpty()) {
                    currBleModel = deviceList[0]
                }
            }
        })
    }

    fun connectDevice(bleModel: BLEModel) {
        // Connects by MAC address with a limit of 120; countdown ticks are ignored.
        btAddManager.connectBleDeviceByModel(bleModel.macAddress, 120, object : ICountdownListener {
            override fun onCountDown(remainSecond: Int) {}
        })
    }


    fun stopSearchDevice() {
        btAddManager.stopSearchDevice()
    }

    fun destroy() {
        btAddManager.destroy()
    }

    /**
     * Sends the SSID and password through the manager. Every add, bind, status and error callback
     * below is empty, so no outcome reaches the caller.
     */
    fun configWifiAndCallback(ssid: String, pwd: String) {
        btAddManager.setWifiParameters(ssid, pwd, object : IAddDeviceCallback {
            // 配网
            override fun onAddDeviceSuccess(model: BLEModel?, deviceId: String?) {}

            override fun onAddedBySelf(model: BLEModel?, deviceId: String?, ownerId: String?, nickName: String?) {}

            override fun onAddedByOther(model: BLEModel?, deviceId: String?, userId: String?, nickName: String?) {}

            override fun onError(model: BLEModel?, errorMsg: String) {
            }

            override fun onDeviceBindSuccess(model: BLEModel?, deviceId: String?) {}

            override fun onBleDeviceStatusChanged(model: BLEModel?) {
                model?.status
            }
        })
    }
}
