/*
 * Sub-device record holding status, DID and token; status defaults to the ONLINE enum's integer
 * value.
 */
package com.hm.pass.bean

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum

data class SubDeviceBean(
    var devstatus: Int = DeviceStatusEnum.ONLINE.intValue(),
    var did: String = "",
    /**
     * 设备Token，有则IOTC连接,没有则p2p连接
     */
    var devToken: String = ""
)
