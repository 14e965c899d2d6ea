/*
 * Drives the SDK's access-point device-adding manager, one per view model instance, and exposes
 * its steps as separate calls. The expected flow is init, then polling the phone's current Wi-Fi
 * until a check succeeds, which starts a direct connection to the device, then reading the
 * device's Wi-Fi list and sending a chosen network's name and password to it. Every step works on
 * the same manager field, and release hands its cleanup back to the SDK once the flow is over.
 */
package com.hm.addequipment.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.saas.activator.ap.IAPAddDeviceListener
import com.hm.saas.activator.ap.IAPCheckWifiSSIDListener
import com.hm.saas.activator.ap.IAPDeviceConnectCallback
import com.hm.saas.activator.ap.IHMApAddManager

class APAddViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built together with the view model, so each APAddViewModel has its own manager, and every
     * method below acts on this one instance.
     */
    private val apAddManager: IHMApAddManager = HmSdk.sdkInstance.newApAddManager()

    /**
     * 初始化参数
     * */
    fun initAPAddManager(ssid: String, pwd: String) {
        apAddManager.init(object : IResultCallback {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int) {

            }

        })
    }

    /**
     * 查询手机当前Wifi ，并且检验是否连接Wi-Fi相关
     * */
    fun selectSystemWifiAndCheck() {
        // The poll reports the phone's SSID and gateway IP together with a pass or fail flag; a
        // failed check does nothing here.
        apAddManager.pollCheckWifiSSID(checkWifiListener = object : IAPCheckWifiSSIDListener {
            override fun checkWifiSSID(ssid: String, gateIp: String, isSuccess: Boolean) {
                if (isSuccess) {
                    // Nested in the check listener, so the direct connection starts only after a
                    // successful Wi-Fi check.
                    apAddManager.startDirect(connectP2PCallback = object : IAPDeviceConnectCallback {
                        override fun onDeviceConnect(deviceId: String) {

                        }

                        override fun onTimeout() {

                        }
                    })
                }
            }
        })
    }

    /**
     * 获取设备WiFi列表
     * */
    fun getDeviceWifiList() {
        apAddManager.getAPDeviceWifiList(object : IGetWiFiListCallback {
            override fun onSuccess(wifiList: MutableList<out WiFiBean>?) {

            }

            override fun onError(errorCode: Int) {

            }

        })
    }

    /**
     * 发送Wifi密码给设备
     * */
    fun sendWifiInfoToDevice(wifiBean: WiFiBean, wifiPassword: String) {
        // Only the SSID is taken from the chosen bean; the password comes from the caller.
        val wifiName: String = wifiBean.wifiSSID
        apAddManager.sendWifiInfoToDevice(wifiName, wifiPassword, object : IAPAddDeviceListener {
            override fun onError(errorCode: Int, debugMessage: String) {

            }

            override fun addDeviceToGroupSuccess(deviceId: String, groupId: String) {

            }

            override fun addDeviceCountDown(remainSecond: Int) {

            }

            override fun onAddedBySelf(deviceId: String) {

            }

            override fun onAddedByOther(deviceId: String, otherOwnerId: String?, otherNickName: String?) {

            }

        })
    }

    /**
     * Meant for the end of the adding flow, after which this manager should not be used again.
     */
    fun release() = apAddManager.release()
}
