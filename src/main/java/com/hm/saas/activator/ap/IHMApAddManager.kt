package com.hm.saas.activator.ap

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * Default arguments here (60 s, 120 s, "-ap") help only Kotlin callers; Java callers must pass
 * every argument.
 */
@Keep
interface IHMApAddManager {
    fun init(callback: IResultCallback?)
    /**
     * 释放资源
     */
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
     * 发送wifi ssid 和密码到设备、超时时间(s),默认120s
     */
    fun sendWifiInfoToDevice(ssid: String, password: String, addDeviceListener:IAPAddDeviceListener?, timeoutSecond: Int = 120)

    /**
     * 轮询检测wifi
     * @param ssidKeyWord 符合条件的ssid
     * @param checkWifiListener 回调
     */
    fun pollCheckWifiSSID(ssidKeyWord: String = "-ap", checkWifiListener: IAPCheckWifiSSIDListener?)

}
