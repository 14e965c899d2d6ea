/*
 * Bundles the optional parts of a device settings view: overview info, firmware upgrade state,
 * config items and action buttons, each nullable and defaulting to null.
 */
package com.hm.hmsettingmodule.bean.deviceover

import com.hm.hmsettingmodule.bean.SettingButtonEntity
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceOverViewEntity
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceUpgradeEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity

class DeviceOverView(
    val deviceOverView: DeviceOverViewEntity? = null,

    var deviceUpgradeEntity: DeviceUpgradeEntity? = null,

    val deviceConfigEntity: List<ConfigItemEntity>? = null,

    val deviceButtonEntity: List<SettingButtonEntity>? = null
) {
    /**
     * Four distinct integer tags, one per part kind; of the parts above, only deviceUpgradeEntity
     * is var and can be replaced after construction.
     */
    companion object {
        /**
         * 固件升级
         */
        const val UPGRADE_TYPE = 1

        /**
         * 设备概览
         */
        const val DEVICE_OVER_TYPE = 2

        /**
         * 配置项
         */
        const val DEVICE_CONFIG_TYPE = 3

        /**
         * 操作按钮
         */
        const val DEVICE_BUTTON_TYPE = 4
    }
}
