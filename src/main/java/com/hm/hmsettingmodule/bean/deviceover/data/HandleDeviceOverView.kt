/*
 * Fills a caller-supplied DeviceOverViewEntity with device info fetched from the viewer SDK.
 */
package com.hm.hmsettingmodule.bean.deviceover.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.hm.base.BaseData

class HandleDeviceOverView(
    override val dataInfo: DeviceOverViewEntity?,
    private val hmSdk: IHMViewerSdk
) : BaseData<DeviceOverViewEntity>() {

    /**
     * Mutates and returns the same dataInfo instance; a null id or version becomes "", the model
     * is copied as is, and a null dataInfo makes the final !! throw.
     */
    fun handlerDeviceOverView(deviceId: String): DeviceOverViewEntity {
        val deviceOverModel = hmSdk.newDeviceConfigInstance().getDeviceInfo(deviceId)
        dataInfo?.deviceID = deviceOverModel.deviceId ?: ""
        dataInfo?.deviceVersion = deviceOverModel.deviceVersion ?: ""
        dataInfo?.deviceSdk = deviceOverModel.sdkVersion
        dataInfo?.deviceType = deviceOverModel.deviceModel
        return dataInfo!!
    }
}
