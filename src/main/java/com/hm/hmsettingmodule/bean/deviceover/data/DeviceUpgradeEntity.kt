package com.hm.hmsettingmodule.bean.deviceover.data

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum

/**
 * 设备固件升级
 */
data class DeviceUpgradeEntity(
    var deviceVersion: String = "",
    var upgradeState: UpdateModeEnum = UpdateModeEnum.NO_UPDATE,
    var isOtherDevice: Boolean = true,
)
