/*
 * Runs the add flow without the cloud for one device at a time. startConnect looks up the scanned
 * model by MAC, keeps it as currentModel and connects through BleManager. Once connected, it
 * queues one write of the Wi-Fi name, password and bind code. Each step sets model.status and
 * reports it through onBleDeviceStatusChanged before the step's own callback. fail marks the model
 * ADD_FAIL, while cancelBleDevice and destroy clear currentModel and disconnect. Because there is
 * a single currentModel, a second startConnect replaces the first one's model.
 */
package app.ble

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleConnectListener
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.BLENoSaasAddCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus
import com.evlevio.smarthome.viewer.util.BleUtils

/**
 * Adds a Bluetooth device without the SaaS cloud: the caller brings the bind code, which is
 * written to the device with the Wi-Fi details; no bind code is fetched and no cloud binding is
 * awaited. Scanning, the GATT connection and the write queue are BleManager's.
 */
class NoSaasBleManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * create one manager.
         */
        private val single by lazy { NoSaasBleManager() }

        @JvmStatic
        fun getInstance(): NoSaasBleManager = single
    }

    private val bleManager = BleManager.getInstance()

    /**
     * The device being added, null when none is.
     */
    var currentModel: BLEModel? = null
        private set

    fun isBluetoothSupported(): Boolean = bleManager.checkBluetoothSupport()

    fun startScan(callback: ISearchBluetoothDeviceCallback, timeOutSec: Int) {
        bleManager.startDiscovery(callback, timeOutSec)
    }

    fun stopScan() {
        bleManager.stopDiscovery()
    }

    /**
     * Connects to the scanned device with macAddress and writes ssid, pwd and bindCode to it.
     */
    fun startConnect(
        macAddress: String?,
        bindCode: String?,
        ssid: String?,
        pwd: String?,
        timeOutSec: Int,
        callback: BLENoSaasAddCallback
    ) {
        // A MAC with no scanned model is reported with a null model and the message
        // "onConnectFailure". No status changes, and currentModel keeps its old value.
        val model = bleManager.findModelByMac(macAddress)
        if (model == null) {
            callback.onError(null, "onConnectFailure")
            return
        }
        currentModel = model
        // A null bind code is stored as the empty string, so the later write always receives a
        // string.
        model.bindCode = bindCode ?: ""
        setStatus(model, BleDeviceStatus.READY_CONNECT_BLE, callback)
        // The same flag picks the service, notify and write UUIDs and the data format, and it is
        // passed to both the connection and the write so that they agree.
        val longTong = model.isLongTong
        bleManager.connectBleDevice2(
            ApplicationProxy.application, model.blueDevice, timeOutSec.toLong(),
            BleUtils.getServiceUuid(longTong), BleUtils.getNotifyUuid(longTong), BleUtils.getWriteUuid(longTong),
            longTong, object : OnBleConnectListener {
                override fun onConnectSuccess(errorCode: Int) {
                    setStatus(model, BleDeviceStatus.CONNECTED_BLE, callback)
                    callback.onConnectDevice(model)
                    // The write is queued only after CONNECTED_BLE and onConnectDevice have been
                    // reported.
                    bleManager.enqueueWrite(
                        BleUtils.getBleWriteData(ssid ?: "", pwd ?: "", model.bindCode, longTong),
                        object : OnBleWriteListener {
                            override fun onSuccess() {
                                // Success leaves currentModel set; only cancelBleDevice or destroy
                                // clears it.
                                setStatus(model, BleDeviceStatus.WRITE_DATA_SUCCESS, callback)
                                callback.onWriteDataSuccess(model)
                            }

                            override fun onTimeout() {
                                fail(model, "set data timeout", callback)
                            }
                        }, longTong
                    )
                    // This runs right after queueing, before the write's onSuccess or onTimeout.
                    // The caller therefore hears onConnectDevice, then onSendMessageSuccess, and
                    // only later onWriteDataSuccess or an error.
                    callback.onSendMessageSuccess(model)
                }

                override fun onConnectFailure(exception: String, status: Int) {
                    fail(model, "onConnectFailure", callback)
                }

                // A disconnect only sets DISCONNECT. No error is raised and currentModel is kept.
                override fun onDisConnectSuccess(status: Int) {
                    setStatus(model, BleDeviceStatus.DISCONNECT, callback)
                }

                override fun onWifiError(errCoded: Int) {
                    fail(model, "onWifiError", callback)
                }
            })
    }

    /**
     * Stops adding the device with macAddress and drops its connection.
     */
    fun cancelBleDevice(macAddress: String?) {
        val model = currentModel ?: return
        // A MAC other than the current model's is ignored. The NO_ADD status is set without a
        // status callback, because no callback is at hand here.
        if (model.macAddress != macAddress) return
        model.status = BleDeviceStatus.NO_ADD
        currentModel = null
        bleManager.disconnectDevice()
    }

    /**
     * Unlike cancelBleDevice, this leaves the model's status as it was.
     */
    fun destroy() {
        currentModel = null
        bleManager.disconnectDevice()
        bleManager.stopDiscovery()
    }

    private fun setStatus(model: BLEModel, status: BleDeviceStatus, callback: BLENoSaasAddCallback) {
        model.status = status
        callback.onBleDeviceStatusChanged(model)
    }

    private fun fail(model: BLEModel, message: String, callback: BLENoSaasAddCallback) {
        model.status = BleDeviceStatus.ADD_FAIL
        // The model is cleared only if it is still current, so a late failure of an earlier device
        // does not drop a newer one.
        if (currentModel == model) currentModel = null
        callback.onError(model, message)
    }
}
