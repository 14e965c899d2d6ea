/*
 * Builds the ordered list of setting rows for a device, with one list for the offline case and one
 * for the online case. Each row carries a numeric argument, a title, an OrderType marking its
 * place in the group, and a SetType. Rows are appended only when the device reports the matching
 * ability, so the order of the checks fixes the order of the list.
 */
package com.hm.hmsettingmodule.bean.setting.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.base.constant.Temp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

class HandleSetItemEntity(
    override val dataInfo: SetItemEntity?,
    val hmSdk:IHMViewerSdk
) : BaseData<SetItemEntity>() {
    /**
     * Offline, the list is empty when Temp.isAuditAccount is set; otherwise it holds only the
     * share row, marked OrderType.alone.
     */
    fun handleOfflineSetItemList(): List<SetItemEntity> {
        val list = mutableListOf<SetItemEntity>()
        if (!Temp.isAuditAccount) {
            val item = SetItemEntity(
                6,
                BaseApp.app.getString(R.string.device_share_setting),
                OrderType.alone, SetType.Share
            )
            list.add(item)
        }
        return list
    }

    fun handleOnlineSetItemList(deviceId: String): List<SetItemEntity> {
        val list = mutableListOf<SetItemEntity>()

        //云台
        val presetInfo =
            hmSdk.newDeviceConfigInstance().getPtzPresetInfo(deviceId)
        // Read up front, but only used for the PTZ row further down.
        val isSupportPreset = presetInfo.isSupportPreset

        //流量服务
        if (DeviceAbilityTools.is4GDevice(deviceId)) {
            val tItem = SetItemEntity(
                11,
                BaseApp.app.getString(R.string.setting_data_service),
                OrderType.first, SetType.FLOW
            )
            list.add(tItem)

            val pItem = SetItemEntity(
                9,
                BaseApp.app.getString(R.string.setting_storage),
                OrderType.center, SetType.Storage
            )
            list.add(pItem)
        } else {
            val pItem = SetItemEntity(
                9,
                BaseApp.app.getString(R.string.setting_storage),
                OrderType.first, SetType.Storage
            )
            list.add(pItem)
        }

        //电池电量
        val batteryInfo = HmSdk.sdkInstance.newDeviceConfigInstance().getBatteryInfo(deviceId)
        val supportAwake =
            HmSdk.sdkInstance.newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId)
                .supportAwake()
        // The battery row needs both a battery and awake support.
        if (batteryInfo.hasBattery() && supportAwake) {
            // Power is shown unless the device is on power supply without the show-power ability.
            // For example, powerLevel 80 on battery gives "80%", while on power supply without
            // that ability the text is empty.
            val showPower =
                !batteryInfo.isPowerSupply() || (batteryInfo.isPowerSupply() && batteryInfo.isSupportShowPowerAbility())
            val power =
                if (showPower) batteryInfo.powerLevel.toString() + "%" else ""
            val battItem = SetItemEntity(
                10,
                BaseApp.app.getString(R.string.battery_management),
                OrderType.center, SetType.Battery,power
            )
            list.add(battItem)
        }

        //灯指示灯
        val statusLampInfo =
            HmSdk.sdkInstance.newDeviceConfigInstance().getStatusLampInfo(deviceId)
        val supportStatusLe = statusLampInfo.supportLedStatus()
        if (supportStatusLe) {
            val lItem = SetItemEntity(
                8,
                BaseApp.app.getString(R.string.status_indicator),
                OrderType.center, SetType.Light
            )
            list.add(lItem)
        }

        //画面
        val gItem = SetItemEntity(
            1,
            BaseApp.app.getString(R.string.setting_picture),
            OrderType.center, SetType.Graphics
        )
        list.add(gItem)

        //声音
        val aItem = SetItemEntity(
            2,
            BaseApp.app.getString(R.string.setting_sound),
            OrderType.center, SetType.Audio
        )
        list.add(aItem)

        //云台
        if (isSupportPreset) {
            val caItem = SetItemEntity(
                4,
                BaseApp.app.getString(R.string.ptz_setting),
                OrderType.center, SetType.PTZ
            )
            list.add(caItem)
        }

        //分享
        if (!Temp.isAuditAccount) {
            val item = SetItemEntity(
                6,
                BaseApp.app.getString(R.string.device_share_setting),
                OrderType.center, SetType.Share
            )
            list.add(item)
        }

        // Smart services is always added and always closes the list as OrderType.last. The
        // resulting order is flow, storage, battery, light, picture, sound, PTZ, share, smart
        // services, with any optional rows left out.
        val item = SetItemEntity(
            7,
            BaseApp.app.getString(R.string.setting_smart_services),
            OrderType.last, SetType.SmartServices
        )
        list.add(item)

        return list
    }
}
