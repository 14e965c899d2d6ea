/*
 * Drives a device overview screen. convertObjectToList flattens one DeviceOverView into ordered
 * rows: upgrade info, device details, config items, then buttons. bindView sends each row to a
 * binder by class. Config rows are bound through OverSetItem objects kept per ConfigType, so
 * updateConfigItem can push a new value into the bound row and then refresh it. Button rows either
 * open the device transfer route or show a confirmation popup whose outcome goes to
 * resultListener.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hm.base.BaseAdapter
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.hmsettingmodule.R.id
import com.hm.hmsettingmodule.bean.SettingButtonEntity
import com.hm.hmsettingmodule.bean.deviceover.DeviceOverView
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceOverViewEntity
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceUpgradeEntity
import com.hm.hmsettingmodule.bindview.OverSetItem
import com.hm.hmsettingmodule.bindview.OverUpgrade
import com.hm.resourcesmodule.R.dimen
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R.layout
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.button.HmButton
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup

class DeviceOverViewAdapter(
    private val context: Context,
    private val deviceId: String,
    internal val resultListener: OnPopupResultListener,
    private val clickListener: (String, String, String) -> Unit
) : BaseAdapter<Any>({ item ->
    when (item) {
        is DeviceUpgradeEntity -> 1
        is DeviceOverViewEntity -> 2
        is ConfigItemEntity -> 3
        is SettingButtonEntity -> 4
        else -> throw IllegalArgumentException("Invalid item type")
    }
}, { viewType ->
    when (viewType) {
        1 -> com.hm.hmsettingmodule.R.layout.item_device_upgrade
        2 -> com.hm.hmsettingmodule.R.layout.item_device_overview
        3 -> layout.item_config
        4 -> layout.item_setting_button
        else -> throw IllegalArgumentException("Invalid view type")
    }
}) {

    private lateinit var itemTvValueTv: AutoWrapTextView

    // Holds only the most recently bound upgrade row, because every bind creates a new one.
    private var overUpgrade: OverUpgrade? = null

    /**
     * 设置项绑定
     */
    private val deviceConfigBind = mutableMapOf<ConfigType, OverSetItem>()


    private fun bindDeviceOverView(view: View, item: DeviceOverViewEntity) {
        val mLlContainer: View = view.findViewById(id.overview_container)
        val ivDeviceImage: ImageView = view.findViewById(id.device_image)
        val tvDeviceType: TextView = view.findViewById(id.device_type_text)
        val tvDeviceUid: TextView = view.findViewById(id.device_id_text)
        val ivCopy: ImageView = view.findViewById(id.copy_button)
        val tvSdkVersion: TextView = view.findViewById(id.sdk_version_text)
        val tvDeviceVersion: TextView = view.findViewById(id.device_version_text)
        val typeLabel = context.getString(string.label_device_type)
        val sb = StringBuilder()
        sb.append(typeLabel)
        sb.append(item.deviceType)
        tvDeviceType.text = sb.toString()
        tvDeviceUid.text = context.getString(string.label_device_id) + item.deviceID
        // The SDK number is shown in hex. For example, 258 is shown as "102", and a negative value
        // appears as its eight-digit two's-complement form.
        val toHexString = Integer.toHexString(item.deviceSdk)
        tvSdkVersion.text = context.getString(string.label_device_sdk) + toHexString
        tvDeviceVersion.text = context.getString(string.label_device_version) + item.deviceVersion

        ivCopy.setOnClickListener {
            // with brings ConfigDeviceUtils into scope so its copyTextToClipboard extension can be
            // called on context.
            with(ConfigDeviceUtils) { context.copyTextToClipboard(item.deviceID) }
            HmToast.createLoginToast(context, context.getString(string.copy_success))
        }
    }

    private fun bindSettingButtonView(view: View, item: SettingButtonEntity) {
        val settingBtn: HmButton = view.findViewById(com.hm.toolconfig.R.id.setting_button)
        // This cast throws ClassCastException if the button's params do not support margins.
        val param: ViewGroup.MarginLayoutParams =
            settingBtn.layoutParams as ViewGroup.MarginLayoutParams
        param.marginEnd = context.resources.getDimensionPixelSize(dimen.button_margin_end)
        settingBtn.layoutParams = param
        settingBtn.text = item.textView
        // Color.parseColor throws IllegalArgumentException when btnColor is not a parsable colour
        // string such as "#FF0000".
        settingBtn.setButtonTextColor(Color.parseColor(item.btnColor))

        settingBtn.setOnClickListener {
            // Any btnType other than 1 or 2 makes the click do nothing.
            when (item.btnType) {
                2 -> {
                    val description = context.getString(string.setting_button_confirm)
                    XPopup.Builder(context).asCustom(
                        HmCenterPop(
                            context,
                            CenterPopConfig(
                                content = description,
                                resultListener = object : OnPopupResultListener {
                                    // The popup's callbacks are passed straight through to the
                                    // listener supplied by the adapter's owner.
                                    override fun onCancel() {
                                        resultListener.onCancel()
                                    }

                                    override fun onConfirm() {
                                        resultListener.onConfirm()
                                    }
                                }
                            )
                        )
                    ).show()
                }

                1 -> {
                    JumpManager.instance.build("/setting/device_transfer_activity").go()
                }
            }
        }
    }

    /**
     * Converts the given item object to a list of objects. If the item is a DeviceOverView,
     * it adds its non-null deviceUpgradeEntity, deviceOverView, deviceConfigEntity and
     * deviceButtonEntity to a new list, which it returns. If the item is not a DeviceOverView,
     * it returns a list containing only the item.
     *
     * @param item The item to be converted to a list.
     * @return A list of objects.
     */
    override fun convertObjectToList(item: Any): List<Any> {
        // The order rows are added here sets their adapter positions; null parts are skipped and
        // the config and button lists are spliced in whole.
        val itemList = mutableListOf<Any>()
        if (item is DeviceOverView) {
            item.deviceUpgradeEntity?.let { itemList.add(it) }
            item.deviceOverView?.let { itemList.add(it) }
            item.deviceConfigEntity?.let { itemList.addAll(it) }
            item.deviceButtonEntity?.let { itemList.addAll(it) }
            // Any other object becomes a single-row list.
            return itemList
        }
        itemList.add(item)
        return itemList
    }

    override fun bindView(view: View, item: Any, position: Int) {
        if (item is DeviceUpgradeEntity) {
            overUpgrade = OverUpgrade(context, item, deviceId)
            overUpgrade?.bindUpgradeView(view, false)
        } else if (item is DeviceOverViewEntity) {
            bindDeviceOverView(view, item)
        } else if (item is ConfigItemEntity) {
            OverSetItem(context, item) { name, timezone, country ->
                clickListener(name, timezone, country)
            }.also {
                it.bindView(view)
                // configType must be non-null or this throws NullPointerException. Each type keeps
                // one binder, so a rebind replaces it, and if two items share a type only the
                // later-bound one is updated.
                deviceConfigBind[item.configType!!] = it
            }
        } else if (item is SettingButtonEntity) {
            bindSettingButtonView(view, item)
        }
    }

    fun updateConfigItem(configValue: String, configType: ConfigType, signalStrength: Int) {
        // If no row of this type has been bound yet, nothing is updated.
        deviceConfigBind[configType]?.updateConfigNameItem(configValue, signalStrength, configType)
        val configItems = item.filterIsInstance<ConfigItemEntity>()
        // Rows of type SAVE are updated through their binder but never refreshed. For the others,
        // notifyItemChanged rebinds the row, which creates a fresh OverSetItem and replaces the
        // map entry.
        configItems.filter { it.configType == configType && it.configType != ConfigType.SAVE }
            .forEach { entity ->
                this.notifyItemChanged(this.item.indexOf(entity))
            }
    }
}
