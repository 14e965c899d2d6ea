/*
 * Sealed events for a device overview screen: showing its data, reporting an upgrade, and setting
 * one configuration value; since the type is sealed, a when over it can be exhaustive without an
 * else branch.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.deviceover.DeviceOverView
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceUpgradeEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType

sealed class OverViewEvent {

    class ShowOverView(val deviceOver: DeviceOverView) : OverViewEvent()

    class OnDeviceUpgrade(val deviceUpgrade: DeviceUpgradeEntity) : OverViewEvent()

    /**
     * Carries the new value as text along with its ConfigType and a signal-strength integer.
     */
    class OnSetDeviceValue(val value:String,val configType: ConfigType,val signalStrength:Int) : OverViewEvent()

}
