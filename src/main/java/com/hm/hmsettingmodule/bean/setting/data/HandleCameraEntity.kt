/*
 * Builds a camera's summary entity for the settings screen. handleCamera fills dataInfo from the
 * device status, name and owner flag, then collects ability items into one shared list. Cloud and
 * sdcard items are appended first, and the wifi item is placed next. An asynchronous firmware
 * check may later insert an update item and pass the list to abilityResult. Because deviceAbility
 * holds the same cameraAbilityList object, later inserts show up there too, and each handleCamera
 * call clears the list first.
 */
package com.hm.hmsettingmodule.bean.setting.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.BaseData
import com.hm.base.constant.Temp
import com.hm.utils.HmLogUtils

class HandleCameraEntity(
    override var dataInfo: CameraEntity?,
    private val hmSdk: IHMViewerSdk,
    private val abilityResult: (List<CameraAbilityType>) -> Unit
) : BaseData<CameraEntity>() {
    /**
     * Shared across calls and callbacks; it is cleared at the start of handleCamera and returned
     * by reference from getDeviceAbility.
     */
    private val cameraAbilityList = mutableListOf<CameraAbilityType>()
    private val TAG = "HandleCameraEntity"
    /**
     * Counter for firmware checks, so that a callback from an older check can tell its result is
     * stale.
     */
    private var updateCheckId = 0

    private fun getDeviceAbility(deviceId: String): List<CameraAbilityType> {
        //云服务
        if (!Temp.isAuditAccount) {
            val supportCloud = HmSdk.sdkInstance.newDeviceConfigInstance()
                .getCloudRecordInfo(deviceId).isOpenCloud
            if (DeviceAbilityTools.isSupportCloud(deviceId)) {
                val cloudItem = if (supportCloud) {
                    CameraAbilityType(AbilityType.cloud, true)
                } else {
                    CameraAbilityType(AbilityType.cloud, false)
                }
                cameraAbilityList.add(cloudItem)
            }
        }

        //sd卡存储
        val supportTFCard = hmSdk.newTFCardInstance().getTfCardModule(deviceId).tfCardCanUse()
        HmLogUtils.d(TAG, "getDeviceAbility supportCloud:,supportTFCard:$supportTFCard")
        val sdcardItem = CameraAbilityType(AbilityType.sdcard, supportTFCard)
        // The sdcard item is added on every call, with supportTFCard as its flag.
        cameraAbilityList.add(sdcardItem)

        return cameraAbilityList
    }

    private fun getDeviceConnectWifi(deviceId: String, isOnline: Boolean = true) {
        if (isOnline) {
            handleCameraAbilityList(CameraAbilityType(AbilityType.wifi, true))
        } else {
            handleCameraAbilityList(CameraAbilityType(AbilityType.wifi, false))
        }
    }

    private fun getDeviceIsUpdate(deviceId: String) {
        // Each check takes a new id; if handleCamera runs again before this callback returns, the
        // ids differ and the older result is dropped.
        val requestId = ++updateCheckId
        hmSdk.newDeviceOTAInstance()
            .checkDevFirmwareVersion(deviceId, object : ICheckVersionCallback {
                override fun onError(errorCode: Int) {
                }

                override fun onSuccess(
                    updateMode: UpdateModeEnum?,
                    version: String?,
                    descUrl: String?
                ) {
                    if (requestId != updateCheckId) return
                    // Only NEED_UPDATE changes the list; abilityResult then receives the same
                    // list, with the update item placed after wifi.
                    when (updateMode) {
                        UpdateModeEnum.NEED_UPDATE -> {
                            handleCameraAbilityList(CameraAbilityType(AbilityType.update, true))
                            abilityResult(cameraAbilityList)
                        }

                        UpdateModeEnum.NO_UPDATE -> {
                        }

                        else -> {}
                    }
                }
            })
    }

    private fun handleCameraAbilityList(cameraAbilityType: CameraAbilityType) {
        var bHasWifiItem = false
        var bHasUpdateItem = false

        cameraAbilityList.forEach {
            if (it.type == AbilityType.wifi) {
                bHasWifiItem = true
            }

            if (it.type == AbilityType.update) {
                bHasUpdateItem = true
            }
        }

        // Keeps wifi directly before update, whichever arrives first. For example, [cloud, sdcard,
        // wifi] gets update at index 3, after wifi, while [cloud, sdcard, update] gets wifi at
        // index 2, which pushes update to 3. Without the partner item the new one is appended, and
        // types other than wifi and update return without being inserted.
        val index = when (cameraAbilityType.type) {
            AbilityType.wifi -> {
                if (bHasUpdateItem) {
                    cameraAbilityList.indexOfFirst {
                        it.type == AbilityType.update
                    }
                } else {
                    cameraAbilityList.size
                }
            }

            AbilityType.update -> {
                if (bHasWifiItem) {
                    cameraAbilityList.indexOfFirst {
                        it.type == AbilityType.wifi
                    } + 1
                } else {
                    cameraAbilityList.size
                }
            }

            else -> return
        }

        cameraAbilityList.add(index, cameraAbilityType)
    }

    fun handleCamera(deviceId: String, owner: Boolean): CameraEntity {
        // Clearing here stops items from an earlier call piling up, since the list lives as long
        // as this object.
        cameraAbilityList.clear()
        //获取当前设备状态
        val currStatus = hmSdk.newDeviceConfigInstance().getCurrDeviceStatus(deviceId)
        val cInfo = hmSdk.newDeviceConfigInstance().getCameraInfo(deviceId)
        val dInfo = hmSdk.newDeviceConfigInstance().getDeviceInfo(deviceId)
        val deviceName = HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId)
        HmLogUtils.d(
            TAG, "currDeviceStatus:$currStatus" +
                    ",cameraInfo:$cInfo" +
                    ",deviceInfo:$dInfo"
        )
        dataInfo?.deviceId = deviceId
        if (!deviceName.isNullOrEmpty()) {
            dataInfo?.deviceName = deviceName
        }
        dataInfo?.deviceState = currStatus
        dataInfo?.deviceImage = 0
        dataInfo?.deviceOwner = owner
        dataInfo?.deviceAbility = getDeviceAbility(deviceId)
        // Wifi is marked false only when the status is OFFLINE; any other status counts as
        // connected.
        getDeviceConnectWifi(deviceId, currStatus != DeviceStatusEnum.OFFLINE)
        getDeviceIsUpdate(deviceId)
        // Throws if dataInfo was null, in which case all the null-safe assignments above were
        // skipped.
        return dataInfo!!
    }
}
