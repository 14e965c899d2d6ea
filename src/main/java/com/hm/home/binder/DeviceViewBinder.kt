/*
 * Fills one device card from a ContentDeviceEntity: the name, the share label, the state icon, the
 * sleep tag, the preview picture and a grid of ability icons. Clicks either open screens through
 * JumpManager routes and a web page, or report a requested camera change through clickListener.
 * initView has to run first, because it assigns the lateinit devicePic that updateDeviceState
 * later reads. updateDeviceState then pulls fresh status and camera info from HmSdk and writes
 * them back into the shared deviceEntity. It redraws only the picture area, and later click
 * handlers read the updated entity.
 */
package com.hm.home.binder

import com.lxj.xpopup.XPopup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withString
import com.hm.base.utils.FileUtils
import com.hm.home.R
import com.hm.home.adapter.IconAdapter
import com.hm.home.bean.data.ContentDeviceEntity
import com.hm.home.bean.data.HandleContentDeviceEntity
import com.hm.home.view.DeviceStateFrameLayout
import com.hm.resourcesmodule.R as ResR
import com.hm.toolconfig.battery.BatteryView
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils

import com.bumptech.glide.signature.ObjectKey

import java.io.File

import web.CommonWebActivity

class DeviceViewBinder(
    private val context: Context,
    private var deviceEntity: ContentDeviceEntity,
   private  var position: Int,
    private val clickListener: (position: Int, deviceId: String?, updateState: Boolean) -> Unit
) {

    private val TAG = "DeviceViewBinder"
    /**
     * Assigned in initView. Calling updateDeviceState before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var devicePic: DeviceStateFrameLayout
    /**
     * Used only to build the ability icon list for the grid.
     */
    private val handleContentDeviceEntity = HandleContentDeviceEntity(null)
    private lateinit var iconAdapter: IconAdapter

    /**
     * OFFLINE is checked before the camera flag. For example, OFFLINE with the camera open still
     * gets the offline layout, while ONLINE with the flag false gets the camera-closed layout.
     */
    private fun getDevicePicLayout(isReleaseResources: DeviceStatusEnum, isCameraOpenFlag: Boolean): Int {
        val picRes = if (isReleaseResources == DeviceStatusEnum.OFFLINE) {
            R.layout.device_pic_offline
        } else if (!isCameraOpenFlag) {
            R.layout.device_pic_camera_closed
        } else {
            R.layout.device_pic_online
        }
        return picRes
    }

    /**
     * false maps to the show drawable and true to the hide drawable. initView passes
     * cameraOpenFlag here, so an open camera displays the hide drawable.
     */
    private fun getDeviceStateIcon(isHide: Boolean): Int {
        return if (!isHide) {
            ResR.drawable.ic_device_state_show
        } else {
            ResR.drawable.ic_device_state_hide
        }
    }

    /**
     * The layout is swapped first, so the picture lookup below searches the newly inflated layout.
     * A picture is loaded only for ONLINE, CANUSE and SLEEP; any other status keeps whatever the
     * chosen layout shows.
     */
    private fun setPicState(
        deviceStatus: DeviceStatusEnum,
        isCameraOpenFlag: Boolean,
        picDeviceState: DeviceStateFrameLayout,
        deviceId: String
    ) {
        picDeviceState.layoutResource = getDevicePicLayout(deviceStatus, isCameraOpenFlag)
        // Kotlin's infix or on Booleans evaluates all three comparisons without short-circuiting,
        // which is harmless here.
        if ((deviceStatus == DeviceStatusEnum.ONLINE)
            or (deviceStatus == DeviceStatusEnum.CANUSE)
            or (deviceStatus == DeviceStatusEnum.SLEEP)
        ) {
            (picDeviceState.findViewInCurrentLayout(R.id.devicePicImage) as ImageView?)?.let { ivDevicePic ->
                val filesDir = FileUtils.createFile(
                    BaseApp.app,
                    "Care/app_files/image"
                )

                // The snapshot is looked up by the device id as "<deviceId>.jpg" inside the
                // Care/app_files/image folder.
                val file = File(filesDir, "$deviceId.jpg")

                // A missing file or a zero-length file both fall back to the placeholder image.
                if (file.exists() && file.length() > 0) {
                    // Using lastModified as the Glide signature makes an overwritten snapshot
                    // count as a new image. Together with DiskCacheStrategy.NONE, this means the
                    // newest file is shown instead of a cached copy.
                    val diskCacheStrategy = Glide.with(ivDevicePic).load(file)
                        .placeholder(ResR.mipmap.device_pic_placeholder)
                        .signature(ObjectKey(file.lastModified()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                    diskCacheStrategy
                        .into(ivDevicePic)
                } else {
                    ivDevicePic.setImageResource(ResR.mipmap.device_pic_placeholder)
                }
            }
        }
    }

    /**
     * Looks the click view up in the current layout. If that layout has no devicePicClick view, no
     * listener is set. This is why it must be called after setPicState has chosen the layout.
     */
    private fun setupDevicePicClickListener(devicePic: DeviceStateFrameLayout, deviceId: String) {
        (devicePic.findViewInCurrentLayout(R.id.devicePicClick) as ConstraintLayout?)?.let { btDevicePicClick ->
            btDevicePicClick.setOnClickListener {
                JumpManager.getInstance()
                    .build("/video/live_video_activityV2")
                    .withString("deviceId", deviceId)
                    .go()
            }
        }
    }

    /**
     * state is the requested new camera state. false (turning the camera off) asks for
     * confirmation first, while true calls clickListener at once. Both paths pass 0 as the
     * position.
     */
    private fun setupDeviceStateClickListener(state: Boolean) {
        if (!state) {
            XPopup.Builder(context)
                .asCustom(
                    HmCenterPop(
                        context, CenterPopConfig(
                            context.getString(ResR.string.camera_close_pop_title),
                            context.getString(ResR.string.camera_close_pop_content),
                            BaseApp.app.getString(ResR.string.pop_cancel),
                            BaseApp.app.getString(ResR.string.camera_close_pop_confirm),
                            resultListener = object : OnPopupResultListener {
                                // Cancelling never calls clickListener, so nothing is reported.
                                override fun onCancel() {
                                }

                                override fun onConfirm() {
                                    clickListener.invoke(0, deviceEntity.deviceId, state)
                                }

                            },
                            rightColor = ContextCompat.getColor(context, ResR.color.tip_text_color)
                        )
                    )
                ).show()
        } else {
            clickListener.invoke(0, deviceEntity.deviceId, state)
        }
    }

    /**
     * Binds every view from deviceEntity and registers all click handlers. It also creates a new
     * IconAdapter on each call.
     */
    fun initView(view:View) {

        val deviceId = deviceEntity.deviceId
        val isEnergyDevice = deviceEntity.isEnergyDevice

        val tvItemName: TextView = view.findViewById(R.id.deviceItemTvName)
        val tvItemShare: TextView = view.findViewById(R.id.deviceTypeTvShare)
        val ivState: ImageView = view.findViewById(R.id.deviceItemIvState)
        devicePic = view.findViewById(R.id.deviceItemIvPic)
        val iconRv: RecyclerView = view.findViewById(R.id.deviceRvIcon)

        iconAdapter = IconAdapter()

        //设备名
        if (deviceEntity.deviceName.isNotEmpty()) {
            tvItemName.text = deviceEntity.deviceName
        } else {
            tvItemName.text = BaseApp.app.getString(ResR.string.device_name_sign)
        }

        // Owners never see the share label. Energy devices hide the state icon with INVISIBLE,
        // which keeps its layout space. Non-owners never see the state icon at all.
        if (deviceEntity.isOwner) {
            tvItemShare.visibility = View.GONE
            ivState.visibility = if (isEnergyDevice) View.INVISIBLE else View.VISIBLE
        } else {
            //非拥有者，设置隐藏设备状态
            ivState.visibility = View.INVISIBLE
            tvItemShare.visibility = View.VISIBLE
            // The share label uses the first available value: owner nickname, then account, then a
            // generic signature string.
            if (deviceEntity.ownerNickName.isNotEmpty()) {
                tvItemShare.text = context.getString(ResR.string.share_representative, deviceEntity.ownerNickName)
            } else if (deviceEntity.account.isNotEmpty()) {
                tvItemShare.text = context.getString(ResR.string.share_representative, deviceEntity.account)
            } else {
                tvItemShare.text =
                    context.getString(
                        ResR.string.share_representative, context.getString(
                            ResR.string.device_share_signature
                        )
                    )
            }
        }
        // Read only once. The state-icon listener below closes over this value, so its offline
        // check does not change after updateDeviceState writes a new status into deviceEntity.
        val deviceStatus = DeviceStatusEnum.valueOfInt(deviceEntity.deviceStatus)

        val ivItemDepSleep = view.findViewById<ImageView>(R.id.sleepTagIcon)
        ivItemDepSleep.visibility = if (deviceStatus == DeviceStatusEnum.SLEEP) View.VISIBLE else View.GONE

        val batteryView = view.findViewById<BatteryView>(R.id.batteryView)
        // Offline takes priority over the camera-open icon.
        if (deviceStatus == DeviceStatusEnum.OFFLINE) {
            ivState.setImageResource(ResR.drawable.ic_device_state_offline)
        } else {
            ivState.setImageResource(getDeviceStateIcon(deviceEntity.cameraOpenFlag))
        }

        val isOpen = deviceEntity.cameraOpenFlag
        setPicState(deviceStatus, isOpen, devicePic, deviceEntity.deviceId)

        //icon
        val gridLayoutManager = GridLayoutManager(iconRv.context, 4, GridLayoutManager.VERTICAL, true)
        // Four columns, vertical, with reverseLayout set to true. Prefetching 4 items covers
        // exactly one row.
        gridLayoutManager.setInitialPrefetchItemCount(4)
        iconRv.layoutManager = gridLayoutManager
        iconRv.adapter = iconAdapter
        // The icon list depends on ownership, cloud support, whether the cloud is open, and TF
        // card support. The iconKey values handled below come from these items.
        iconAdapter.setItems(
            handleContentDeviceEntity.initDeviceAbilityData(
                deviceEntity.isOwner,
                deviceEntity.supportCloud,
                deviceEntity.openCloud,
                deviceEntity.supportTFCard
            )
        )

        // Binds to the click view of the layout that setPicState just inflated.
        setupDevicePicClickListener(devicePic, deviceEntity.deviceId)

        ivState.setOnClickListener {
            if (deviceStatus == DeviceStatusEnum.OFFLINE) {
                return@setOnClickListener
            }
            // Reads deviceEntity.cameraOpenFlag at click time, so a flag refreshed by
            // updateDeviceState is used. Negating it turns the flag into the requested new state.
            setupDeviceStateClickListener(!deviceEntity.cameraOpenFlag)
        }

        //icon点击监听
        // icon keys: 1 settings, 2 share, 3 playback, 4 and 5 cloud storage
        iconAdapter.setOnItemClickListener { item, index ->
            when (item.iconKey) {
                1 -> {
                    // This is the only route opened with a context and a request code (1006).
                    JumpManager.getInstance()
                        .build("/setting/setting_device_activity")
                        .withBoolean(
                            "owner", deviceEntity.isOwner
                        )
                        .withString("groupId", deviceEntity.groupId)
                        .withString("deviceId", deviceEntity.deviceId)
                        .go(context, 1006)
                }

                2 -> {
                    JumpManager.getInstance()
                        .build("/setting/device_share_activity")
                        .withString("groupId", deviceEntity.groupId)
                        .withString("deviceId", deviceEntity.deviceId)
                        .go()
                }

                3 -> {
                    JumpManager.getInstance()
                        .build("/video/test_play_back_activity")
                        .withString("deviceId", deviceId)
                        .go()

                }
                // Both cloud keys open the same cloud storage URL, which is logged before the page
                // opens.
                4, 5 -> {
                    HmLogUtils.d("WebConstants", WebConstants.getCloudStorageUrl(deviceEntity.deviceId).toString())
                    CommonWebActivity.goToWeb(
                        url = WebConstants.getCloudStorageUrl(deviceEntity.deviceId),
                    )
                }
            }
        }
    }

    /**
     * Creates a new device config instance to read the current status and camera info, then stores
     * both in deviceEntity. It redraws the picture and reattaches its click listener, because the
     * layout swap can replace the click view. The name, state icon and sleep tag are not refreshed
     * here.
     */
    fun updateDeviceState(deviceId: String) {
        val hmSdkInstance = HmSdk.sdkInstance.newDeviceConfigInstance()
        val deviceStateType = hmSdkInstance.getCurrDeviceStatus(deviceId)
        val deviceCameraInfo = hmSdkInstance.getCameraInfo(deviceId)
        val openFlag = deviceCameraInfo.isCameraOpenFlag()
        deviceEntity.deviceStatus = deviceStateType.intValue()
        deviceEntity.cameraOpenFlag = openFlag
        setPicState(deviceStateType, openFlag, devicePic, deviceEntity.deviceId)
        setupDevicePicClickListener(devicePic, deviceEntity.deviceId)

        // Uses the group only to refresh the owner's nickname.
        val groupBean = HmSdk.sdkInstance.newGroupManager().queryGroup(deviceEntity.groupId)
        // A missing group or nickname becomes an empty string. At the next initView, that makes
        // the share label fall back to the account.
        deviceEntity.ownerNickName = groupBean?.ownerNickName?.toString() ?: ""
    }

    /**
     * Returns the position given to the constructor.
     */
    fun getPosition() = position
}
