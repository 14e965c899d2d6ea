/*
 * Runs Bluetooth device provisioning through one manager obtained from the SDK when the view model
 * is built. Callers search for BLE devices, connect to one by MAC address, read the system Wi-Fi
 * list, then pass an SSID and password so the manager can report the add outcome. Results return
 * through caller-supplied lambdas, and those from setWiFiInfo are posted to the main dispatcher.
 * The manager is a val, so nothing recreates it after onDestroy releases it.
 */
package com.hm.addequipment.viewmodel

import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.getSystemWifiList
import com.hm.HmSdk
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.base.viewmodel.BaseViewModel
import com.hm.saas.activator.bluetooth.IHMBluetoothAddDev
import com.hm.saas.callback.ICountdownListener
import com.hm.utils.HmLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddDeviceBLEViewModel : BaseViewModel() {

    /**
     * Every method below shares this one instance, which lives as long as the view model.
     */
    private val btManager: IHMBluetoothAddDev = HmSdk.sdkInstance.newBlueToothAddManager()

    fun cancelConnectDevice(macAddress: String) {
        btManager.cancelBleDeviceByModel(macAddress)
    }

    fun connectBLEDevice(macAddress: String, timeOut: Int) {
        HmLogUtils.d(TAG, "connectBLEDevice macAddress = $macAddress timeOut = $timeOut")
        // The countdown listener does nothing, so per-tick time updates during the connection
        // attempt are dropped.
        btManager.connectBleDeviceByModel(macAddress, timeOut, object : ICountdownListener {
            override fun onCountDown(time: Int) {
            }
        })
    }

    fun getCurrentConnectedDevice(): BLEModel? {
        return btManager.getCurrAddingBLE()
    }

    fun getWiFiList(
        wifiBeanList: (List<WiFiBean>) -> Unit,
        resultCode: (Int) -> Unit
    ) {
        val searchResult = getSystemWifiList()
        HmLogUtils.d(TAG, "getSystemWifiList = $searchResult")
        // An empty scan is reported as the TIME_OUT code instead of an empty list, so wifiBeanList
        // only receives non-empty lists.
        if (searchResult.isNotEmpty()) {
            wifiBeanList.invoke(searchResult)
        } else {
            resultCode.invoke(ErrorEnum.TIME_OUT.intValue())
        }
    }

    fun onDestroy() {
        btManager.destroy()
    }

    fun searchBLEDevice(
        timeOut: Int,
        deviceBleList: (ErrorEnum, List<BLEModel>?) -> Unit
    ) {
        HmLogUtils.d(TAG, "searchBLEDevice timeOut = $timeOut")
        btManager.searchBluetoothDevice(
            timeOut,
            object : ISearchBluetoothDeviceCallback {
                override fun onSearchResult(resultCode: ErrorEnum, deviceList: List<BLEModel>) {
                    HmLogUtils.d(TAG, "onSearchResult resultCode = $resultCode deviceList = $deviceList")
                    // A non-empty list is reported as SUCCESS even if resultCode holds an error;
                    // only an empty result passes resultCode through, with a null list.
                    if (deviceList.isNotEmpty()) {
                        deviceBleList.invoke(ErrorEnum.SUCCESS, deviceList)
                    } else {
                        deviceBleList.invoke(resultCode, null)
                    }
                }

            })
    }

    fun setWiFiInfo(
        ssid: String?,
        pwd: String?,
        success: (Int, String?) -> Unit,
        error: (Int) -> Unit
    ) {
        HmLogUtils.d(TAG, "setWiFiInfo ssid = $ssid pwd = ***")
        // Each callback launches in a new main-dispatcher scope, so the success and error lambdas
        // run on the main thread.
        btManager.setWifiParameters(ssid, pwd, object : IAddDeviceCallback {
            override fun onAddDeviceSuccess(ble: BLEModel?, deviceId: String?) {
                HmLogUtils.d(TAG, "onAddDeviceSuccess deviceId = $deviceId")
                CoroutineScope(Dispatchers.Main).launch {
                    success.invoke(ADD_SUCCESS_CODE, deviceId)
                }
            }

            override fun onDeviceBindSuccess(ble: BLEModel?, deviceId: String?) {
                HmLogUtils.d(TAG, "onDeviceBindSuccess deviceId = $deviceId")
                CoroutineScope(Dispatchers.Main).launch {
                    // A bind goes through success like an add, but with 203 instead of
                    // ADD_SUCCESS_CODE, so callers tell them apart by the first argument.
                    success.invoke(203, deviceId)
                }
            }

            // A device already added by another user or by this one ends the flow through error,
            // with ADD_OTHER_ADD or ADD_BY_MYSELF.
            override fun onAddedByOther(ble: BLEModel?, deviceId: String?, userId: String?, nickName: String?) {
                HmLogUtils.d(TAG, "onAddedByOther deviceId = $deviceId userId = $userId")
                CoroutineScope(Dispatchers.Main).launch {
                    error.invoke(ADD_OTHER_ADD)
                }
            }

            override fun onAddedBySelf(ble: BLEModel?, deviceId: String?, ownerId: String?, nickName: String?) {
                HmLogUtils.d(TAG, "onAddedBySelf deviceId = $deviceId ownerId = $ownerId")
                CoroutineScope(Dispatchers.Main).launch {
                    error.invoke(ADD_BY_MYSELF)
                }
            }

            // Status changes are only logged, and the launched coroutine runs no code, so the
            // caller is never told.
            override fun onBleDeviceStatusChanged(ble: BLEModel?) {
                HmLogUtils.d(TAG, "onBleDeviceStatusChanged model    = $ble")
                CoroutineScope(Dispatchers.Main).launch {
                }
            }

            // The message is only logged, and every failure reaches the caller as ADD_ERROR_OTHER.
            override fun onError(ble: BLEModel?, errorMsg: String) {
                HmLogUtils.d(TAG, "onError code = $errorMsg   = $errorMsg")
                CoroutineScope(Dispatchers.Main).launch {
                    error.invoke(ADD_ERROR_OTHER)
                }
            }
        })
    }

    fun stopSearchBLEDevice() {
        btManager.stopSearchDevice()
    }
}
