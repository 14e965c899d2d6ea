package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum

/**
 * nvr篇子设备状态改变
 */
interface INVRSubDevStatusChangedListener : IBaseListener {

    /**
     * 状态改变回调
     *
     * @param deviceID   NVR deviceID
     * @param iChannelID nvr子设备通道
     * @param status     子设备状态
     */
    fun onNVRSubDevStatusChanged(
        deviceID: String,
        iChannelID: Int,
        status: SubDeviceStatusEnum,
    )
}
