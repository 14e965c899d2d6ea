/*
 * Binds each device in the home list to a card row showing its name, sharing label, privacy
 * button, sleep tag, battery, preview picture and a row of action icons. The row layout is picked
 * once, at construction, from the app's UI mode. convert parses the device status once and derives
 * every visible state from it and the entity's fields. It then builds a fresh icon adapter from
 * initDeviceAbilityData, whose numeric keys are the same keys the icon click handler switches on.
 * Taps go to JumpManager routes, a cloud storage web page, or the clickPrivacy callback.
 */
package com.hm.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.base.BaseApp
import com.hm.base.constant.AppConstants
import com.hm.base.constant.Temp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.base.utils.FileUtils
import com.hm.home.R
import com.hm.home.bean.data.ContentDeviceEntity
import com.hm.home.bean.data.IconItem
import com.hm.home.view.DeviceStateFrameLayout
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.mipmap
import com.hm.resourcesmodule.R.string
import com.hm.saas.constant.AppUIMode
import com.hm.toolconfig.battery.BatteryView
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV
import com.bumptech.glide.signature.ObjectKey
import web.CommonWebActivity
import java.io.File

/**
 * clickPrivacy receives the device id when the state button is tapped on a device that is not
 * offline.
 */
class DeviceListAdapter(private val clickPrivacy: ((deviceId: String) -> Unit)) :
    BaseQuickAdapter<ContentDeviceEntity, BaseViewHolder>(
        when (AppConstants.UIMode) {
            /**
             * Both listed UI modes share one row layout; every other mode uses the V2 layout.
             */
            AppUIMode.GLASCAM_EYE, AppUIMode.WILD_PEEPER -> R.layout.contentRvDeviceItemGlas
            else -> R.layout.contentRvDeviceItemV2
        }
    ) {


    // Rows are recycled, so the visibility choices below set both the shown and the hidden case on
    // each bind, keeping a previous device's state out of the row.
    override fun convert(holder: BaseViewHolder, deviceEntity: ContentDeviceEntity) {

        val deviceName = holder.getView<TextView>(R.id.deviceItemTvName)
        val tvOwner = holder.getView<TextView>(R.id.deviceTypeTvShare)
        val deviceItemIvState = holder.getView<ImageView>(R.id.deviceItemIvState)
        val deviceItemIvPic = holder.getView<DeviceStateFrameLayout>(R.id.deviceItemIvPic)
        val deviceRvIcon = holder.getView<RecyclerView>(R.id.deviceRvIcon)
        val batteryView = holder.getView<BatteryView>(R.id.batteryView)
        val sleepTagIcon = holder.getView<ImageView>(R.id.sleepTagIcon)
        val deviceId = deviceEntity.deviceId
        val isEnergy = deviceEntity.isEnergyDevice
        // The parsed status is reused by the state icon, its click guard, the sleep tag, the
        // battery and the preview layout choice.
        val deviceStatusEnum = DeviceStatusEnum.valueOfInt(deviceEntity.deviceStatus)
        val energyType = deviceEntity.energyType
        val isPowerSupply = deviceEntity.isPowerSupply
        val isSupportShowPowerAbility = deviceEntity.isSupportShowPowerAbility
        val isOpenCamera = deviceEntity.cameraOpenFlag
        val powerLevel = deviceEntity.powerLevel
        if (deviceEntity.deviceName.isNotEmpty()) {
            deviceName.text = deviceEntity.deviceName
        } else {
            deviceName.text = BaseApp.app.getString(string.deviceNameDefault)
        }

        // The sharing label appears only for devices the user does not own; an empty owner
        // nickname is replaced by the default owner name in the same format string.
        if (deviceEntity.isOwner) {
            tvOwner.visibility = View.GONE
        } else {
            tvOwner.visibility = View.VISIBLE
            if (deviceEntity.ownerNickName.isNotEmpty()) {
                tvOwner.text = context.getString(string.deviceSharedBy, deviceEntity.ownerNickName)
            } else {
                tvOwner.text =
                    context.getString(string.deviceSharedBy, context.getString(string.ownerNameDefault))
            }
        }

        // The state button is shown only to the owner of a non-energy device. INVISIBLE rather
        // than GONE keeps its space in the row; offline shows the offline drawable, otherwise
        // cameraOpenFlag picks the camera on or off drawable.
        if (deviceEntity.isOwner) {
            if (isEnergy) {
                deviceItemIvState.visibility = View.INVISIBLE
            } else {
                deviceItemIvState.visibility = View.VISIBLE
                if (deviceStatusEnum == DeviceStatusEnum.OFFLINE) {
                    deviceItemIvState.setImageResource(drawable.deviceStateOffline)

                } else {
                    deviceItemIvState.setImageResource(if (isOpenCamera) drawable.deviceStateCameraOn else drawable.deviceStateCameraOff)
                }
            }
        } else {
            deviceItemIvState.visibility = View.INVISIBLE
        }
        // The word beside the state button shows and hides with it.
        holder.getView<TextView>(R.id.deviceItemStateTv).visibility = deviceItemIvState.visibility
        // The listener is attached even while hidden, and the offline check uses the status
        // captured at bind time.
        deviceItemIvState.setOnClickListener {
            if (deviceStatusEnum == DeviceStatusEnum.OFFLINE) {
                return@setOnClickListener
            }
            clickPrivacy.invoke(deviceId)
        }

        //设置SLEEP状态
        sleepTagIcon.visibility =
            if (deviceStatusEnum == DeviceStatusEnum.SLEEP) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.sleepTagTv).visibility = sleepTagIcon.visibility

        // energyType==3 且接通电源时，不显示电池
        var finalIsEnergy = if (isEnergy || energyType > 0) true else false
        if (finalIsEnergy && energyType == 3 && isPowerSupply) {
            finalIsEnergy = false
        }
        // An offline device never shows a battery, whatever its energy fields say.
        if (!finalIsEnergy || deviceStatusEnum == DeviceStatusEnum.OFFLINE) {
            batteryView.visibility = View.GONE
        } else {
            batteryView.visibility = View.VISIBLE
            batteryView.showPercent = true

            // Battery View设置状态
            if (isPowerSupply || energyType == 0) {// 有电源(通电充电)
                batteryView.charging = true
                if (isSupportShowPowerAbility) {
                    batteryView.power = powerLevel
                } else {// 不支持电量能力显示
                    batteryView.showPercent = false
                    batteryView.power = 80
                }

            } else {// 无电源(非通电)
                // Example: energyType 2, no power supply and powerLevel 45 give a non-charging
                // battery at 45 with its percent shown. A negative level falls through to the
                // charging branch.
                if (powerLevel >= 0) {
                    batteryView.charging = false
                    batteryView.power = powerLevel
                } else {  // 获取不到电量(设备未上报或者位获取到)
                    batteryView.charging = true
                    if (isSupportShowPowerAbility) {
                        batteryView.power = powerLevel
                    } else {// 不支持电量能力显示
                        batteryView.showPercent = false
                        batteryView.power = 80
                    }
                }
            }
        }


        // The preview layout is swapped into the frame by status and camera flag. The views looked
        // up below come from the chosen layout, so this assignment must happen first.
        val option = if (deviceStatusEnum == DeviceStatusEnum.OFFLINE) {
            R.layout.deviceOffline
        } else {
            if (!isOpenCamera) {
                R.layout.deviceOnlineNoCamera
            } else {
                R.layout.deviceOnlineCamera
            }

        }
        deviceItemIvPic.layoutResource = option

        // A snapshot is loaded only for online, usable or sleeping devices. The null check covers
        // a chosen layout that has no picture view.
        if (deviceStatusEnum == DeviceStatusEnum.ONLINE
            ||
            deviceStatusEnum == DeviceStatusEnum.CANUSE
            || deviceStatusEnum == DeviceStatusEnum.SLEEP
        ) {
            val img = deviceItemIvPic.findViewInCurrentLayout<ImageView>(R.id.deviceLayoutPic)
            if (img != null) {
                // The snapshot is read from Care/app_files/image/<deviceId>.jpg; a missing or
                // zero-length file falls back to the default picture.
                val imageDir = FileUtils.createFile(BaseApp.app, "Care/app_files/image")
                val imgFile = File(imageDir, "$deviceId.jpg")
                if (imgFile.exists() && imgFile.length() > 0) {
                    // The signature is keyed on the file's modification time and disk caching is
                    // off. A snapshot rewritten at the same path therefore loads anew instead of
                    // being served from cache under the old key.
                    Glide.with(img).load(imgFile).placeholder(mipmap.devicePicDefault)
                        .signature(
                            ObjectKey(
                                imgFile.lastModified()
                            )
                        ).diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        ).into(img)

                } else {
                    img.setImageResource(mipmap.devicePicDefault)
                }
            }
        }

        val layLive =
            deviceItemIvPic.findViewInCurrentLayout<ConstraintLayout>(R.id.deviceLiveLayout)
        // The live tap opens live video for this device, but only when the current layout contains
        // the live container.
        if (layLive != null) {
            layLive.setOnClickListener {
                val path =
                    JumpManager.instance.build("/video/live_video_activityV2").withString(
                        "deviceId", deviceId
                    )
                path.go()
            }
        }


        // A new layout manager and icon adapter are created on every bind.
        deviceRvIcon.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        val deviceIconAdapter = IconAdapter()
        deviceIconAdapter.setItems(
            initDeviceAbilityData(
                deviceEntity.isOwner,
                deviceEntity.supportCloud,
                deviceEntity.openCloud,
                deviceEntity.supportTFCard,
                deviceEntity.newFishMoment
            )
        )
        // The keys come from initDeviceAbilityData. 1 opens settings with the owner flag and
        // request code 1006, 2 opens sharing, 3 and 6 open playback, and 4 and 5 open the cloud
        // storage page.
        deviceIconAdapter.setOnItemClickListener { item, position ->
            when (item.iconKey) {
                1 -> {
                    val setPath =
                        JumpManager.instance.build("/setting/setting_device_activity")
                            .withBoolean("owner", deviceEntity.isOwner)
                            .withString("groupId", deviceEntity.groupId)
                            .withString("deviceId", deviceEntity.deviceId)
                    setPath.go(context, 1006)
                }

                2 -> {
                    val sharePath =
                        JumpManager.instance.build("/setting/device_share_activity")
                            .withString("groupId", deviceEntity.groupId)
                            .withString("deviceId", deviceEntity.deviceId)
                    sharePath.go()
                }

                3, 6 -> {
                    if (item.iconKey == 6) {
                        // Opening fish moment playback first clears the per-device
                        // "fMoment_<deviceId>" flag in the default MMKV store, then navigates with
                        // the FISH_MOMENT event type.
                        MMKV.defaultMMKV().putBoolean("fMoment_$deviceId", false)
                        val videoPath =
                            JumpManager.instance.build("/video/test_play_back_activity")
                                .withInt(
                                    "pbEventType",
                                    EventTypeID.FISH_MOMENT
                                )
                                .withString("deviceId", deviceId)
                        videoPath.go()
                    } else {
                        val videoPath =
                            JumpManager.instance.build("/video/test_play_back_activity")
                                .withString("deviceId", deviceId)
                        videoPath.go()
                    }
                }

                // Both cloud keys open the same URL; the key differs only by the openCloud state.
                4, 5 -> {
                    HmLogUtils.d("WebConstants", "${WebConstants.getCloudStorageUrl(deviceEntity.deviceId)}")
                    CommonWebActivity.goToWeb(url = WebConstants.getCloudStorageUrl(deviceEntity.deviceId))
                }
            }
        }
        deviceRvIcon.adapter = deviceIconAdapter
    }


    // Builds the icons in display order. Settings always comes first. Share follows for owners
    // unless Temp.isAuditAccount is set. At most one playback icon is added: 6 when newFishMoment,
    // else 3 when cloud or TF card is supported. Cloud adds 4 or 5 when supported and not an audit
    // account. Example: owner, not audit, cloud supported but not opened, no fish moment gives
    // keys 1, 2, 3 and 5.
    private fun initDeviceAbilityData(
        isOwner: Boolean,
        supportCloud: Boolean,
        isOpenCloud: Boolean,
        supportTFCard: Boolean,
        newFishMoment: Boolean
    ): MutableList<IconItem> {
        val icons = mutableListOf<IconItem>()

        var content = BaseApp.app.getString(string.deviceSetting)
        icons.add(IconItem(0x01, content))
        if (isOwner) {
            if (!Temp.isAuditAccount) {
                content = BaseApp.app.getString(string.deviceShare)
                icons.add(IconItem(0x02, content))
            }
        }
        if (newFishMoment) {//鱼类
            content = BaseApp.app.getString(string.devicePlayback)
            icons.add(IconItem(0x06, content))
        } else if (supportCloud || supportTFCard) {
            content = BaseApp.app.getString(string.devicePlayback)
            icons.add(IconItem(0x03, content))
        }

        if (supportCloud) {
            if (!Temp.isAuditAccount) {
                if (isOpenCloud) {
                    content = BaseApp.app.getString(string.cloudStorage)
                    icons.add(IconItem(0x04, content))
                } else {
                    content = BaseApp.app.getString(string.cloudStorage)
                    icons.add(IconItem(0x05, content))
                }
            }
        }

        return icons
    }


}
