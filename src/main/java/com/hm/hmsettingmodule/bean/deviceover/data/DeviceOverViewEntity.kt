package com.hm.hmsettingmodule.bean.deviceover.data

/**
 * 设备概览参数
 */
data class DeviceOverViewEntity(
    val deviceImageView: Int = 0,
    var deviceType: String? = "",
    var deviceID: String = "",
    var deviceSdk: Int = 0,
    var deviceVersion: String = "",
)
