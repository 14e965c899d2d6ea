/*
 * Asks the viewer SDK whether a device's firmware needs updating and, if it does, writes the
 * version and state into dataInfo and passes it to the result callback.
 */
package com.hm.hmsettingmodule.bean.deviceover.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.hm.base.BaseData
import com.hm.utils.HmLogUtils

class HandleDeviceUpgrade(
    override val dataInfo: DeviceUpgradeEntity?,
    private val hmSdk: IHMViewerSdk,
    private val result: (DeviceUpgradeEntity) -> Unit
) : BaseData<DeviceUpgradeEntity>() {

    /**
     * 检查设备固件版本，需要升级时回调 result
     */
    fun handleDeviceIsUpdate(deviceId: String, isOther: Boolean): DeviceUpgradeEntity {
        hmSdk.newDeviceOTAInstance()
            .checkDevFirmwareVersion(deviceId, object : ICheckVersionCallback {
                // Errors are dropped, so result is not invoked and dataInfo keeps its earlier
                // values.
                override fun onError(errorCode: Int) {
                }

                override fun onSuccess(updateModel: UpdateModeEnum?, version: String?, descUrl: String?) {
                    when (updateModel) {
                        UpdateModeEnum.NO_UPDATE -> HmLogUtils.i("HandleDeviceUpgrade", "设备不需要升级")

                        UpdateModeEnum.NEED_UPDATE, UpdateModeEnum.UPDATING -> {
                            HmLogUtils.i("HandleDeviceUpgrade", "设备需要升级 UpdateModeEnum$updateModel")
                            // A null version or isOther of false skips both the write and the
                            // callback, so isOtherDevice is only ever set to true here.
                            if (version != null && isOther) {
                                dataInfo?.deviceVersion = version
                                dataInfo?.upgradeState = updateModel!!
                                dataInfo?.isOtherDevice = isOther
                                if (dataInfo != null) {
                                    result(dataInfo)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            })

        // Returned as soon as the check is started; if the SDK answers later, the fields of this
        // same instance change after the caller receives it.
        return dataInfo!!
    }

}
