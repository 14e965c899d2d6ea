package com.hm.saas.activator.qr

import androidx.annotation.Keep

/**
 * Expected order: init, wait for getBindCodeSuccess, generateQRCode, startAddDeviceTimeout, and
 * finally release.
 */
@Keep
interface IHMQRAddManager {

    /**
     *  init sdk . auto get bindcode,checkBindDeviceListener
     * @param callback IQRAddDeviceListener?
     */
    fun init(callback: IQRAddDeviceListener?)

    /**
     * 释放资源
     */
    fun release()

    /**
     * 开始配网超时方法
     * @param timeoutSecond Int 默认2分钟(120)
     * @param callback IQRCountDownListener?
     */
    fun startAddDeviceTimeout(timeoutSecond:Int = 120, callback: IQRCountDownListener? = null)

    /**
     * 二维码生成
     * @param ssid wifi热点
     * @param password wifi密码
     * @return 二维码
     */
    fun generateQRCode(ssid: String, password: String, is4GCamera: Boolean = false,onlySetWifi: Boolean = false): String
}
