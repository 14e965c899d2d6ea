/*
 * Builds the home screen's per-device entities by merging each SaasDeviceBean with live state read
 * from the SDK: camera switch, online status, cloud recording, TF card, battery and low-power
 * mode. It also builds the ordered list of ability icons for a device. handleHomeContentEntityList
 * makes several SDK calls per device, so its cost grows with the length of dataInfo.
 * initDeviceAbilityData reads no shared state except Temp.isAuditAccount, and its flags match the
 * isOwner, supportCloud, openCloud and supportTFCard fields produced by the first method.
 */
package com.hm.home.bean.data

import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.base.constant.Temp
import com.hm.pass.bean.PowerInfo
import com.hm.resourcesmodule.R
import com.hm.saas.bean.GroupBean
import com.hm.saas.bean.SaasDeviceBean

class HandleContentDeviceEntity(override val dataInfo: List<SaasDeviceBean>?) : BaseData<List<SaasDeviceBean>>() {

    /**
     * Returns an empty list when dataInfo is null; otherwise it returns one entity per bean, in
     * input order. Camera info comes from the passed hmSdk, while every other query goes through
     * HmSdk.sdkInstance.
     */
    fun handleHomeContentEntityList(hmSdk: IHMViewerSdk): List<ContentDeviceEntity> {
        val entityList: MutableList<ContentDeviceEntity> = ArrayList()
        dataInfo?.forEach { deviceBean ->
            val deviceId = deviceBean.deviceId
            val cameraInfo = hmSdk.newDeviceConfigInstance().getCameraInfo(deviceId)
            val switch = cameraInfo.isCameraOpenFlag
            val deviceStatusCode: Int = HmSdk.sdkInstance.newDeviceConfigInstance().getCurrDeviceStatus(deviceId).intValue()
            var nickName = deviceBean.ownerNickName
            var isShared = deviceBean.isOwner
            val myAccountNickName = HmSdk.sdkInstance.newUserInfoManager().nickName
            val groupBean: GroupBean? = HmSdk.sdkInstance.newGroupManager().queryGroup(deviceBean.groupId)
            val shareAccount = groupBean?.ownerNickName
            // For a non-owned device, the owner fields are recomputed from the group. isOwner
            // becomes true when the group owner's nickname equals the current user's nickname or
            // is null or blank, and ownerNickName takes the group owner's nickname. For example,
            // group owner "A" and own nickname "B" give isOwner false and ownerNickName "A". Owned
            // devices keep isOwner true and the bean's own nickname.
            if (!deviceBean.isOwner) {
                isShared = (myAccountNickName == shareAccount) || shareAccount.isNullOrBlank()
                nickName = if (shareAccount.isNullOrBlank()) "" else shareAccount
            }
            val isSupportCloud = DeviceAbilityTools.isSupportCloud(deviceId)
            // Cloud recording state is queried only for devices that support cloud; otherwise
            // openCloud stays false.
            var onOffCloud = false
            if (isSupportCloud) {
                onOffCloud = HmSdk.sdkInstance.newDeviceConfigInstance().getCloudRecordInfo(deviceId).isOpenCloud
            }
            val isSupportTFCard = HmSdk.sdkInstance.newTFCardInstance().isSupportTFCard(deviceId)
            val powerInfo: PowerInfo = HmSdk.sdkInstance.newDeviceConfigInstance().getBatteryInfo(deviceId)
            val isLowPowerEnable: Boolean = HmSdk.sdkInstance.newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).supportAwake()

            entityList.add(
                ContentDeviceEntity(
                    deviceId = deviceBean.deviceId,
                    groupId = deviceBean.groupId,
                    deviceName = deviceBean.deviceName,
                    deviceStatus = deviceStatusCode,
                    cameraOpenFlag = switch,
                    isOwner = isShared,
                    ownerNickName = nickName,
                    ownerId = deviceBean.ownerId,
                    account = deviceBean.ownerAccount,
                    openCloud = onOffCloud,
                    supportCloud = isSupportCloud,
                    supportTFCard = isSupportTFCard,
                    isEnergyDevice = isLowPowerEnable,
                    energyType = powerInfo.energyType,
                    isPowerSupply = powerInfo.isPowerSupply(),
                    isSupportShowPowerAbility = powerInfo.isSupportShowPowerAbility(),
                    powerLevel = powerInfo.powerLevel
                )
            )
        }
        return entityList
    }

    /**
     * Builds icons in a fixed order, where iconKey names the action. Key 1 (settings) is always
     * added. Key 2 (share) is added only for owners who are not audit accounts, and key 3
     * (background recording) when cloud or TF card is supported. Key 4 or 5 (cloud storage) is
     * added when cloud is supported and the account is not an audit account. For example, a
     * non-audit owner with cloud supported and open, and no TF card, gets keys 1, 2, 3, 4.
     */
    fun initDeviceAbilityData(isOwner: Boolean, supportCloud: Boolean, isOpenCloud: Boolean, supportTFCard: Boolean): MutableList<IconItem> {
        val itemDataList: MutableList<IconItem> = mutableListOf()

        //动态配置——设置
        val settingTitle = BaseApp.app.getString(R.string.deviceSetting)
        itemDataList.add(IconItem(1, settingTitle))

        //设备分享
        if (isOwner && !Temp.isAuditAccount) {
            val shareTitle = BaseApp.app.getString(R.string.deviceShare)
            itemDataList.add(IconItem(2, shareTitle))
        }

        //后台录制
        if (supportCloud || supportTFCard) {
            val backgroundTitle = BaseApp.app.getString(R.string.background_recording)
            itemDataList.add(IconItem(3, backgroundTitle))
        }
        //是否需要云存储
        if (supportCloud && !Temp.isAuditAccount) {
            // Both branches use the same title, so only the key tells them apart: 4 when cloud is
            // open, 5 when it is not.
            if (isOpenCloud) {
                val unSubscribeTitle = BaseApp.app.getString(R.string.cloudStorage)
                itemDataList.add(IconItem(4, unSubscribeTitle))
            } else {
                val subscribeTitle = BaseApp.app.getString(R.string.cloudStorage)
                itemDataList.add(IconItem(5, subscribeTitle))
            }
        }
        return itemDataList
    }
}
