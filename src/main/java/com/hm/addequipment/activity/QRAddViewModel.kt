/*
 * Drives QR-code device adding. initQRAddManager stores the Wi-Fi SSID and password and starts the
 * manager with the listener. When the manager reports getBindCodeSuccess, generateQr passes the
 * stored credentials to the manager for a code string and hands that string to GenerateQRUtils.
 * The credentials are stored before init, so the callback reads them.
 */
package com.hm.addequipment.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.hm.HmSdk
import com.hm.saas.activator.qr.IHMQRAddManager
import com.hm.saas.activator.qr.IQRAddDeviceListener
import com.hm.utils.GenerateQRUtils

class QRAddViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once per view model, so init and release act on the same manager.
     */
    private val qrAddManager: IHMQRAddManager = HmSdk.getSdkInstance().newQRAddManager()
    private var ssid = ""
    private var pwd = ""

    private val qrAddDeviceListener = object : IQRAddDeviceListener {
        override fun getBindCodeSuccess() {
            generateQr()
        }
        override fun onError(code: Int, msg: String) {

        }

        override fun onAddedByOther(mDeviceId: String, ownerId: String?, nickName: String?) {
        }

        override fun onAddedBySelf(deviceId: String) {
        }

        override fun addDeviceToGroupSuccess(deviceId: String, groupId: String) {
        }
    }

    fun generateQr() {
        val qrCode = qrAddManager.generateQRCode(ssid, pwd)
        GenerateQRUtils.generateQRCode(qrCode)
    }

    fun initQRAddManager(ssid: String, pwd: String) {
        this.ssid = ssid
        this.pwd = pwd
        qrAddManager.init(qrAddDeviceListener)
    }

    fun release() {
        qrAddManager.release()
    }
}
