/*
 * Fills the camera status card of the settings screen and opens the device overview page when the
 * card is tapped. bindCameraView must run first: it looks up the views, sets the name and online
 * status, builds detectViews, and then lets handleDeviceAbilityIcons draw each ability icon.
 * Abilities are matched to icon slots purely by position, so the order of detectViews and the
 * order of the ability list together decide which icon lands where. updateCameraAbility redraws
 * through the same slots, while updateCameraStatus only changes the name held in the entity.
 */
package com.hm.hmsettingmodule.bindview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.constant.IntentCode
import com.hm.base.constant.Temp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.setting.data.AbilityType
import com.hm.hmsettingmodule.bean.setting.data.CameraAbilityType
import com.hm.hmsettingmodule.bean.setting.data.CameraEntity
import com.hm.resourcesmodule.R as ResourcesR
import com.hm.toolconfig.utils.IconResourceMapper
import com.hm.utils.HmLogUtils

class SettingCameraView(private val context: Context, private var deviceEntity: CameraEntity) {
    private val TAG="SettingCameraView"
    /**
     * Icon slots in display order. bindCameraView fills this list, and handleDeviceAbilityIcons
     * indexes it by ability position.
     */
    private var detectViews = mutableListOf<ImageView>()
    /**
     * The upgrade badge, shown or hidden by the cloud and update abilities. It is assigned in
     * bindCameraView.
     */
    private lateinit var cameraStatusUpgradeIv: ImageView

    fun bindCameraView(view: View) {
        val deviceName = view.findViewById<TextView>(R.id.cameraStatusName)
        val deviceStatusTv = view.findViewById<TextView>(R.id.cameraStatusTv)

        val wifiStatusView = view.findViewById<ImageView>(R.id.cameraStatusCloudIv)
        val AISettingView = view.findViewById<ImageView>(R.id.cameraStatusSdIv)
        val ota_uploadView = view.findViewById<ImageView>(R.id.cameraStatusFirmwareIv)
        val ota_internet_ir = view.findViewById<ImageView>(R.id.cameraStatusWifiIv)
        cameraStatusUpgradeIv = view.findViewById<ImageView>(R.id.cameraStatusUpgradeIv)

        // 更新设备名、状态和图标
        deviceName.text = deviceEntity.deviceName // 根据 DeviceState 显示状态
        // ONLINE and CANUSE share the online label. Every state other than SLEEP is shown as
        // offline.
        when (deviceEntity.deviceState) {
            DeviceStatusEnum.ONLINE, DeviceStatusEnum.CANUSE  -> {
                deviceStatusTv.text = context.getString(ResourcesR.string.device_status_online)
                deviceStatusTv.setBackgroundResource(ResourcesR.drawable.bg_device_status_online)
            }
            DeviceStatusEnum.SLEEP -> {
                deviceStatusTv.text = context.getString(ResourcesR.string.device_status_sleep)
                deviceStatusTv.setBackgroundResource(ResourcesR.drawable.bg_device_status_privacy)
            }
            else -> {
                deviceStatusTv.text = context.getString(ResourcesR.string.device_status_offline)
                deviceStatusTv.setBackgroundResource(ResourcesR.drawable.bg_device_status_offline)
            }
        }
        // The slot order is built here: the cloud view only for non-audit accounts, then the SD
        // and Wi-Fi views, then the firmware view only for owners. An audit account on a non-owned
        // device thus gets two slots, while an owner on a normal account gets four.
        if(!Temp.isAuditAccount){
            detectViews.add(wifiStatusView)
        }

        detectViews.add(AISettingView)
        detectViews.add(ota_internet_ir)
        if(deviceEntity!!.deviceOwner){
            detectViews.add(ota_uploadView)
        }

        // 更新 ImageView 的图标（根据 ability 和状态）
        deviceEntity.deviceAbility?.let { deviceAbility ->
            handleDeviceAbilityIcons(deviceAbility)
        }


        view.setOnClickListener {

            // This stays null when the ability list is null or holds no sdcard entry. In that case
            // the tap only logs and opens nothing.
            var isSdcard: Boolean? = null
            deviceEntity.deviceAbility?.apply {
                isSdcard = find { it.type == AbilityType.sdcard }?.state
            }
            HmLogUtils.d(
                TAG, "handleDeviceNameClick isSdcardExist=${isSdcard}"
            )

            // Entity fields are read at tap time, so a name set through updateCameraStatus is the
            // one passed to the overview page.
            isSdcard?.let {
                JumpManager.instance.build("/setting/device_overview_activity")
                    .withString("deviceName", deviceEntity!!.deviceName)
                    .withString("deviceId", deviceEntity!!.deviceId)
                    .withInt("deviceState", deviceEntity!!.deviceState.intValue())
                    .withBoolean("owner", deviceEntity!!.deviceOwner)
                    .withBoolean("sdcard", it)
                    .go(context, IntentCode.deviceName)
            }

        }

    }

    // 处理设备的各项能力并更新图标
    private fun handleDeviceAbilityIcons(deviceAbility: List<CameraAbilityType>) {
        HmLogUtils.d(TAG,"handleDeviceAbilityIcons deviceAbility=${deviceAbility.size} detectViews=${detectViews.size}")
        val is4GDevice = DeviceAbilityTools.is4GDevice(deviceEntity.deviceId)

        // Ability i drives slot i, and abilities past the last slot are skipped; with three slots,
        // a fourth ability draws nothing. Before any bind the slot list is empty, so the loop body
        // never runs.
        for ((index, ability) in deviceAbility.withIndex()) {
            if (index < detectViews.size) {
                when {
                    ability.type == AbilityType.cloud -> {
                        // A cloud entry hides its slot for audit accounts and also hides the
                        // upgrade badge.
                        detectViews[index].isInvisible = Temp.isAuditAccount
                        cameraStatusUpgradeIv!!.isInvisible = true
                    }
                    ability.type == AbilityType.wifi -> {
                        // On 4G devices this slot is hidden but keeps its space.
                        detectViews[index].isInvisible = is4GDevice
                    }
                    else -> {
                        detectViews[index].isVisible = true
                    }
                }
                // The icon is chosen from the type id and state, and is set whatever visibility
                // was applied above.
                val resId = IconResourceMapper.getSettingCameraAbilityType(ability.type.typeId, ability.state)
                detectViews[index].setImageResource(resId)

                // The badge is shown only for owners with an update ability. Because a cloud entry
                // hides it, the later of the two in the list wins: an update ability at index 0
                // followed by cloud at index 1 leaves the badge hidden.
                if (ability.type == AbilityType.update &&deviceEntity!!.deviceOwner) {
                    cameraStatusUpgradeIv!!.isVisible = true
                }

            }
        }
    }

    /** 刷新设备能力 */
    fun updateCameraAbility(deviceAbility: List<CameraAbilityType>){
        // Redraws into the slots from the last bind without clearing them first.
        handleDeviceAbilityIcons(deviceAbility)
    }

    /** 更新设备昵称 */
    fun updateCameraStatus(deviceName:String){
        // Only the stored name changes, so the name TextView keeps its old text until
        // bindCameraView runs again.
        deviceEntity.deviceName=deviceName
    }
}
