package com.hm.hmsettingmodule.bean.deviceover.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleDeviceName(override val dataInfo: DeviceNameEntity?) : BaseData<DeviceNameEntity>() {

    /**
     * Builds a new list of six names on each call, reading strings from the app resources;
     * dataInfo is not used.
     */
    fun handlerDeviceName(): List<DeviceNameEntity> {
        return listOf(
            DeviceNameEntity(BaseApp.app.getString(R.string.e3)),
            DeviceNameEntity(BaseApp.app.getString(R.string.R5)),
            DeviceNameEntity(BaseApp.app.getString(R.string.k2)),
            DeviceNameEntity(BaseApp.app.getString(R.string.P2)),
            DeviceNameEntity(BaseApp.app.getString(R.string.O2)),
            DeviceNameEntity(BaseApp.app.getString(R.string.x2))
        )
    }
}
