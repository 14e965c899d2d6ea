/*
 * Runs the QR-code way of adding a device through a QR manager from the SDK. initQrConfig must
 * come first: it releases any earlier session, shows loading and registers a listener. The
 * listener's callbacks become (code, message) pairs emitted on qrEventFlow. Callbacks that end the
 * process release the manager. generateQrCode and startDirect pass their arguments straight to the
 * manager.
 */
package com.hm.addequipment.viewmodel

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.HmSdk
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BIND_CODE_ERROR
import com.hm.addequipment.utlis.AddDeviceManager.ADD_BY_MYSELF
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_OTHER
import com.hm.addequipment.utlis.AddDeviceManager.ADD_ERROR_TIMEOUT
import com.hm.addequipment.utlis.AddDeviceManager.ADD_OTHER_ADD
import com.hm.addequipment.utlis.AddDeviceManager.ADD_SUCCESS_CODE
import com.hm.base.viewmodel.BaseViewModel
import com.hm.saas.activator.qr.IHMQRAddManager
import com.hm.saas.activator.qr.IQRAddDeviceListener
import com.hm.saas.activator.qr.IQRCountDownListener
import com.hm.utils.HmLogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AddDeviceQrViewModel : BaseViewModel() {

    private val qrManager: IHMQRAddManager = HmSdk.getSdkInstance().newQRAddManager()

    /**
     * The flow has no replay, so a pair emitted while nobody is collecting is lost.
     */
    private val _qrEventFlow = MutableSharedFlow<Pair<Int, String>>()
    val qrEventFlow: SharedFlow<Pair<Int, String>> = _qrEventFlow

    /**
     * Emits on a new viewModelScope coroutine, so listener callbacks return without waiting for
     * collectors.
     */
    private fun emitEvent(code: Int, message: String) {
        viewModelScope.launch {
            _qrEventFlow.emit(code to message)
        }
    }

    /**
     * Converts each SDK outcome into a pair. Success sends ADD_SUCCESS_CODE with the deviceId as
     * the message; the other results send a fixed text, or the debug message for errors.
     */
    private var addDeviceListener: IQRAddDeviceListener = object : IQRAddDeviceListener {
        override fun getBindCodeSuccess() {
            HmLogUtils.i(TAG, "getBindCodeSuccess")
            dismissLoadingDialog()
            // Bind-code success hides loading but does not release the manager, because the device
            // has not been added yet.
            emitEvent(0, "BindCodeSuccess")
        }

        override fun onAddedBySelf(deviceId: String) {
            HmLogUtils.i(TAG, "onAddedBySelf deviceId = $deviceId")
            emitEvent(ADD_BY_MYSELF, "Device added by self")
            // Adding the device by self, another user taking it, group success and errors all end
            // the flow, so each one releases the manager.
            release()
        }

        override fun addDeviceToGroupSuccess(deviceId: String, groupId: String) {
            HmLogUtils.i(TAG, "addDeviceToGroupSuccess deviceId = $deviceId groupId = $groupId")
            emitEvent(ADD_SUCCESS_CODE, deviceId)
            release()
        }

        override fun onAddedByOther(deviceId: String, otherOwnerId: String?, otherNickName: String?) {
            HmLogUtils.i(
                TAG,
                "onAddedByOther deviceId = $deviceId otherOwnerId = $otherOwnerId otherNickName = $otherNickName"
            )
            emitEvent(ADD_OTHER_ADD, "Device added by another user")
            release()
        }

        override fun onError(errorCode: Int, debugMessage: String) {
            HmLogUtils.i(TAG, "onError errorCode = $errorCode debugMessage = $debugMessage")
            dismissLoadingDialog()
            emitEvent(
                when (errorCode) {
                    // Error codes are mapped to app codes: 99999 to ADD_ERROR_TIMEOUT, the SDK's
                    // ERR value to ADD_BIND_CODE_ERROR and anything else to ADD_ERROR_OTHER.
                    99999 -> ADD_ERROR_TIMEOUT
                    ErrorEnum.ERR.intValue() -> ADD_BIND_CODE_ERROR
                    else -> ADD_ERROR_OTHER
                }, debugMessage
            )
            release()
        }
    }

    /**
     * Returns the manager's QR content for the given SSID and password. add4GDevice defaults to
     * false.
     */
    fun generateQrCode(wifiSsid: String, password: String, add4GDevice: Boolean = false): String {
        return qrManager.generateQRCode(wifiSsid, password, add4GDevice)
    }

    /**
     * 必须调用，初始化
     */
    fun initQrConfig() {
        // Releasing first lets a repeated call start from a clean manager instead of adding a
        // second listener session.
        release()
        showLoadingDialog()
        qrManager.init(addDeviceListener)
    }

    /**
     * 释放资源
     */
    fun release() {
        qrManager.release()
    }


    /**
     * 开始倒计时
     */
    fun startDirect(timeOut: Int = 120) {
        // Starts the manager's add timeout with timeOut, which defaults to 120.
        qrManager.startAddDeviceTimeout(timeOut, object : IQRCountDownListener {
            override fun addDeviceCountDown(remainSecond: Int) {

            }

        })

    }
}
