/*
 * Builds a fixed list of preset device names from the app's string resources.
 */
package com.hm.hmsettingmodule.bean.deviceover.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleDeviceName(override val dataInfo: DeviceNameEntity?) : BaseData<DeviceNameEntity>() {

    /**
     * Returns six entries in a fixed order and ignores dataInfo; strings are read through
     * BaseApp.app on every call, so they follow the current resource configuration.
     */
    fun handlerDeviceName(): List<DeviceNameEntity> {
        return listOf(
            DeviceNameEntity(BaseApp.app.getString(R.string.device_name_garden)),
            DeviceNameEntity(BaseApp.app.getString(R.string.device_name_door)),
            DeviceNameEntity(BaseApp.app.getString(R.string.device_name_office)),
            DeviceNameEntity(BaseApp.app.getString(R.string.device_name_bedroom)),
            DeviceNameEntity(BaseApp.app.getString(R.string.device_name_living_room)),
            DeviceNameEntity(BaseApp.app.getString(R.string.device_name_yard))
        )
    }
}
