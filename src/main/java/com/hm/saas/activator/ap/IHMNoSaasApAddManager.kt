package com.hm.saas.activator.ap

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback

/**
 * Unlike IHMApAddManager, there is no init, and sendWifiInfoToDevice takes a bindCode but no
 * timeout.
 */
@Keep
interface IHMNoSaasApAddManager {
    fun release()

    /**
     * 开始直连（命令行方式）
     * @param connectP2PCallback 直连回调
     * @param waitDeviceP2PSecond 连接设备超时
     */
    fun startDirect(waitDeviceP2PSecond: Int = 60, connectP2PCallback: IAPDeviceConnectCallback?)

    /**
     * 获取Wifi列表
     * @param callback 回调
     */
    fun getAPDeviceWifiList(callback: IGetWiFiListCallback)

    /**
     * 发送wifi ssid 和密码到设备
     */
    fun sendWifiInfoToDevice(
        ssid: String,
        password: String,
        bindCode: String,
        addDeviceListener: IAPNoSaasAddDeviceListener?
    )

    /**
     * 轮询检测wifi
     * @param ssidKeyWord 符合条件的ssid
     * @param checkWifiListener 回调
     */
    fun pollCheckWifiSSID(ssidKeyWord: String = "-ap", checkWifiListener: IAPCheckWifiSSIDListener?)
}
