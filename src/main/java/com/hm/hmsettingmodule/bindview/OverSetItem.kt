/*
 * Binds one device-settings row to its view and handles taps on it. bindView fills the title and
 * value text from a ConfigItemEntity and sets a background chosen by orderType. It then installs a
 * click handler that checks the owner, offline and unavailable-Wi-Fi conditions in turn, and
 * afterwards dispatches by configType to a routed screen, a time zone popup or a Wi-Fi permission
 * check. The handler reads the held entity at tap time, so values changed by updateConfigNameItem
 * apply to the next tap.
 */
package com.hm.hmsettingmodule.bindview

import com.lxj.xpopup.XPopup
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.base.constant.IntentCode
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.activity.DeviceOverViewActivity
import com.hm.resourcesmodule.R
import com.hm.toolconfig.R as ToolConfigR
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.pop.HmCountryTimeZone
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.IconResourceMapper
import com.hm.widget.toast.BaseToast
import com.hm.widget.toast.HmToast
import com.hm.addequipment.utlis.PermissionUtils

/**
 * clickListener receives the name, time zone and country picked in the TIME popup.
 */
class OverSetItem(private val context: Context, private var configItemEntity: ConfigItemEntity,private val clickListener: (String, String, String) -> Unit){

    fun bindView(view: View){
        val constraintLayout = view.findViewById<ConstraintLayout>(ToolConfigR.id.itemTvCl)
        val title = view.findViewById<AutoWrapTextView>(ToolConfigR.id.itemTvContentTv)
        val entityName = view.findViewById<AutoWrapTextView>(ToolConfigR.id.itemTvValueTv)
        val imgView = view.findViewById<ImageView>(ToolConfigR.id.itemTvRightIv)
        // The value text gets a maximum character count of 16. The title gets no such limit here.
        entityName.setMaxCharacterCount(16)
        title.setText(configItemEntity.configTitle)
        if (configItemEntity.configType!=ConfigType.SAVE) {
            // 面板状态显示，保存-无需修改面板状态
            if (configItemEntity.configTitle!=context.getString(R.string.setting_storage)){
                entityName.setText(configItemEntity.configName)
            }
        }
        // orderType maps to a resource id through IconResourceMapper, which is converted with
        // toInt and loaded as a drawable. A null orderType or a null mapping gives a null
        // background, which clears any earlier one.
        val background: Drawable? = configItemEntity.orderType?.let {
            IconResourceMapper.getControlsBg(
                it, constraintLayout, context)
            }?.let { ContextCompat.getDrawable(context, it.toInt()) }
        constraintLayout.background = background
        constraintLayout.setOnClickListener {
            // Rows of type OTHER skip both this non-shared check and the offline check below.
            // Every other type stops at the first one that fails.
            if (!configItemEntity.deviceShare &&
                configItemEntity.configType != ConfigType.OTHER){ // 分享设备不需要登录
                HmToast.createLoginToast(context, context.getString(R.string.owner_only_tip))
                return@setOnClickListener
            }
            // Example: an offline NAME row shows the offline toast, while an offline OTHER row
            // still opens its screen.
            if (configItemEntity.deviceStatusEnum == DeviceStatusEnum.OFFLINE.intValue()
                && configItemEntity.configType != ConfigType.OTHER){
                HmToast.createLoginToast(context, context.getString(R.string.device_offline_toast))
                return@setOnClickListener
            }
            // A WIFI row whose name equals R.string.wifi_name_unavailable ignores clicks without any message.
            if (configItemEntity.configType == ConfigType.WIFI
                && configItemEntity.configName == context.getString(R.string.wifi_name_unavailable)){
                return@setOnClickListener
            }
            // Types without a branch here, SAVE among them, do nothing on tap.
            when (configItemEntity.configType) {
                ConfigType.NAME -> {
                    // Unlike the NETWORK_INFO and OTHER routes, this one passes the context and
                    // IntentCode.deviceName to go.
                    JumpManager.getInstance().build("/setting/device_name_activity").withString("deviceName", configItemEntity.configName)
                        .withString("deviceId", configItemEntity.deviceId).go(context, IntentCode.deviceName)
                }

                ConfigType.WIFI -> {
                    // An empty Wi-Fi name shows the not-connected toast instead of checking
                    // permissions.
                    if (configItemEntity.configName.isEmpty()) {
                        HmToast.createLoginToast(context, context.getString(R.string.wifi_not_connected))
                        return@setOnClickListener
                    }
                    if (configItemEntity.deviceStatusEnum == DeviceStatusEnum.OFFLINE.intValue()) {
                        HmToast.createLoginToast(context, context.getString(R.string.device_offline_toast))
                        return@setOnClickListener
                    }
                    checkLocationPermission()
                }

                ConfigType.NETWORK_INFO -> {
                    JumpManager.getInstance().build("/setting/device_net_detail").withString("deviceId", configItemEntity.deviceId).go()
                }

                ConfigType.OTHER -> {
                    JumpManager.getInstance().build("/setting/device_other_activity").withString("deviceId", configItemEntity.deviceId).go()
                }
                ConfigType.TIME -> {
                    // The popup starts from the current configName and ignores outside taps and
                    // the back key. Its maximum height is the screen height minus 44 dp, because
                    // 44 is scaled by density. The user's pick is forwarded unchanged to
                    // clickListener.
                    XPopup.Builder(context)
                        .moveUpToKeyboard(false)
                        .maxHeight((context.resources.displayMetrics.heightPixels - 44 * context.resources.displayMetrics.density).toInt())
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(false)
                        .dismissOnBackPressed(false)
                        .asCustom(HmCountryTimeZone(context,configItemEntity.configName) { name,timezone,country ->
                            clickListener.invoke(name,timezone,country)
                        }).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Only the held entity changes. The value text on screen stays the same until bindView runs
     * again. Updates whose configType is SAVE are ignored, which matches bindView never writing
     * SAVE values.
     */
    fun updateConfigNameItem(configName: String,signalStrength: Int, configType: ConfigType){
        if (configType!= ConfigType.SAVE) {
            this@OverSetItem.configItemEntity.configName = configName
            this@OverSetItem.configItemEntity.signalStrength = signalStrength
        }
    }

    /**
     * When system GPS is off, nothing happens: no toast and no navigation. When location
     * permission is granted, it opens the Wi-Fi screen with the device id, the current name and
     * the signal strength.
     */
    private fun checkLocationPermission(){
        if (PermissionUtils.isOpenSystemGPS()){
            // The cast throws ClassCastException if this row was built with any context other than
            // a DeviceOverViewActivity.
            PermissionUtils.checkLocationPermission(context as DeviceOverViewActivity) {
                if (!it){
                    BaseToast.baseToast(context,context.getString(R.string.location_permission_denied))
                    return@checkLocationPermission
                }
                JumpManager.getInstance().build("/setting/device_wifi_activity")
                    .withString("deviceId", configItemEntity.deviceId)
                    .withString("deviceWifiName", configItemEntity.configName)
                    .withInt("signalStrength", configItemEntity.signalStrength)
                    .go(context, IntentCode.deviceWifi)
            }
        }
    }
}
