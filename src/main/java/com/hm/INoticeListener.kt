package com.hm

import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum

/**
 * Receives the SDK events that Builder relays. deviceId and deviceCfgItem arrive nullable, exactly
 * as passed through.
 */
interface INoticeListener {
    /**
     * 设备配置更新通知
     * @param deviceId 设备id
     * @param deviceCfgItem 更新配置项
     */
    fun onDeviceConfigUpdate(deviceId: String?, deviceCfgItem: DeviceCfgItemEnum?)

    /**
     * 设备p2p状态通知
     * @param deviceId 设备id
     * @param p2pSuccess 是否p2p成功
     * @param errorCode 错误码
     */
    fun onDeviceP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int)

    /**
     * 通知token过期
     * @param errorCode 错误码
     */
    fun onPaasTokenInvalidNotice(errorCode: Int)
}
