package com.hm.pass.callback

/**
 * AP 模式联网检测接口回调
 */
interface ISetCheckNetBoolApDeviceListener {

    /**
     * 回调事件
     * @param apFlag AP 标志
     * @param pucApSSID AP 的 SSID
     * @param pucPeerIp 对端 IP
     */
    fun onCheckNetBoolApNet(apFlag: Int, pucApSSID: String, pucPeerIp: String)
}
