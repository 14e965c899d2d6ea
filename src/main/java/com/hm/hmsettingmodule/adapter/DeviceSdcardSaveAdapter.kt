/*
 * Drives an SD card settings list that mixes three item classes: an SdcardEntity capacity card,
 * LeftTvRightItem text rows and LeftTvRightSwitchItem toggle rows. Each class maps to its own view
 * type and layout. Text-row taps go to the optional clickListener, and the format button opens a
 * confirm popup whose result goes to the constructor's resultListener. The update methods change
 * entries of the adapter's item list in place and call notifyItemChanged for each changed
 * position, so callers push new state through them instead of replacing the list.
 */
package com.hm.hmsettingmodule.adapter

import com.lxj.xpopup.XPopup
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.sdcard.SettingSdcard
import com.hm.hmsettingmodule.bean.sdcard.data.SdcardEntity
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.utils.HmLogUtils
import utlis.HmComputeUtils

/**
 * getItemType throws for any object that is not one of the three supported classes, so the list
 * must contain only SdcardEntity, LeftTvRightItem and LeftTvRightSwitchItem.
 */
class DeviceSdcardSaveAdapter(
    private val context: Context,
    internal val resultListener: OnPopupResultListener
) : BaseAdapter<Any>(
    getItemType = { item ->
        when (item) {
            is SdcardEntity -> SettingSdcard.SDCARD_STATE
            is LeftTvRightItem -> SettingSdcard.VIDEO_SET_ICON
            is LeftTvRightSwitchItem -> SettingSdcard.VIDEO_SET_SWITCH
            else -> throw IllegalArgumentException("Invalid view type")
        }
    },
    getLayoutId = { viewType ->
        when (viewType) {
            // The capacity card uses this module's layout, while both row kinds use layouts from
            // toolconfig.
            SettingSdcard.SDCARD_STATE -> R.layout.sdcard_state
            SettingSdcard.VIDEO_SET_ICON -> com.hm.toolconfig.R.layout.hm_left_tv_right_tv_icon_item
            SettingSdcard.VIDEO_SET_SWITCH -> com.hm.toolconfig.R.layout.hm_left_tv_right_switch_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {


    // The when has no else branch, so an object of another class gets no binding here; getItemType
    // already throws for such objects.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is SdcardEntity -> bindSdcardEntity(view, item, position)
            is LeftTvRightItem -> bindLeftTvRightItem(view, item, position)
            is LeftTvRightSwitchItem -> bindLeftTvRightSwitchItem(view, item, position)
        }
    }
    // Set after construction; while it is null, text-row taps do nothing.
    var clickListener: DeviceSdCardAdapterClick? = null

    // The click lambda keeps the item object and reads streamIndex only when tapped, so a value
    // changed by updateVideoClarity is seen without a new listener.
    private fun bindLeftTvRightItem(view: View, item: LeftTvRightItem, position: Int) {
        val leftTop = view.findViewById<TextView>(com.hm.toolconfig.R.id.iconLeftTopTv)  // 主标题
        val leftBottom = view.findViewById<TextView>(com.hm.toolconfig.R.id.iconLeftBottomTv)     // 副标题
        val rightTv = view.findViewById<TextView>(com.hm.toolconfig.R.id.iconRightTv)              // 右侧文本
        val rightImageView =
            view.findViewById<ImageView>(com.hm.toolconfig.R.id.iconRightIconIv)  // 右侧图标
        leftTop.text = item.leftTop
        leftBottom.text = item.leftBottom
        HmLogUtils.d("bindLeftTvRightItem", "item.rightTv ${item.rightTv}")
        rightTv.text = item.rightTv
        // 根据 rightIconType 处理点击
        view.setOnClickListener {
            // Type 1 asks to edit the time period, type 2 reports the row's current streamIndex,
            // and other types ignore the tap.
            when (item.rightIconType) {
                1 -> {
                    clickListener?.jumpToEditTimePeriod()

                }

                2 -> {
                    clickListener?.chooseStreamIndex(item.streamIndex)
                }

                else -> {

                }
            }
        }
    }

    // User toggles only recolor the track; item.isChecked is left unchanged, so a later rebind
    // shows the stored value again.
    private fun bindLeftTvRightSwitchItem(view: View, item: LeftTvRightSwitchItem, position: Int) {
        val leftTopTV: TextView = view.findViewById(com.hm.toolconfig.R.id.switchLeftTopTv)
        val leftBottomTV: TextView = view.findViewById(com.hm.toolconfig.R.id.leftBottomTv)
        val mSwitch: SwitchCompat = view.findViewById(com.hm.toolconfig.R.id.switchRightSwich)

        leftTopTV.text = item.leftTopText
        leftBottomTV.text = item.leftBottomText
        if (item.canClick) {
            mSwitch.isEnabled = true
            // The listener is attached before isChecked is set, so the programmatic check below
            // may fire it; it only sets the matching track tint.
            mSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    mSwitch.trackTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            com.hm.resourcesmodule.R.color.switch_track_on
                        )
                    )
                } else {
                    mSwitch.trackTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            com.hm.resourcesmodule.R.color.switch_track_off
                        )
                    )
                }
            }
            if (item.isChecked) {
                mSwitch.isChecked = true
                mSwitch.trackTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        com.hm.resourcesmodule.R.color.switch_track_on  // 选中时的轨道颜色
                    )
                )

            } else {
                mSwitch.isChecked = false
                mSwitch.trackTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        com.hm.resourcesmodule.R.color.switch_track_off  // 未选中时的轨道颜色
                    )
                )
            }

        } else {
            // The listener is cleared first so that forcing the checked state on a reused view
            // cannot run a listener from an earlier bind. A locked row then shows as checked,
            // disabled and in the locked track colour.
            mSwitch.setOnCheckedChangeListener(null)
            mSwitch.trackTintList = ColorStateList.valueOf(
                BaseApp.app.resources.getColor(com.hm.resourcesmodule.R.color.switch_track_locked)
            )
            mSwitch.isChecked = true
            mSwitch.isEnabled = false
        }

    }

    private fun bindSdcardEntity(view: View, item: SdcardEntity, position: Int) {
        val countDownTimer = view.findViewById<TextView>(R.id.settingDeviceSaveSdStateTv)
        val progressView = view.findViewById<View>(R.id.settingDeviceSdStateView)
        val valueTextView = view.findViewById<TextView>(R.id.settingDeviceSdcardStateUsedTv)
        val usedTextView = view.findViewById<TextView>(R.id.settingDeviceSdcardStateAvailableTv)
        val formatButton = view.findViewById<TextView>(R.id.settingDeviceSdcardStateFormatTv)
        val progressBar = view.findViewById<ProgressBar>(R.id.settingDeviceSdcardStateProgressBar)
        val highLightTV = view.findViewById<TextView>(R.id.settingDeviceSdcardStateTotalTv)
        val usedTotalText = view.findViewById<TextView>(R.id.settingDeviceSdcardStateTotalMemoryTv)
        val remainText = view.findViewById<TextView>(R.id.settingDeviceSdcardStateRemainTv)
        val remainDes = view.findViewById<TextView>(R.id.settingDeviceSdcardStateRemainMemoryTv)
        val bottomTextView = view.findViewById<TextView>(R.id.settingDeviceSaveVideoTv)
        HmLogUtils.d("sdcardEntity", item.used)
        // The used text is shown as given, while total and remaining are converted with mbToGb and
        // shown with a "GB" suffix.
        usedTextView.text = item.used
        val percentage =
            HmComputeUtils.percentageInt(item.totalMemory, item.remainMemory)
        val usedTotal: String =
            HmComputeUtils.mbToGb(item.totalMemory)
                .toString() + "GB"
        val remain: String =
            HmComputeUtils.mbToGb(item.remainMemory)
                .toString() + "GB"

        // The bar shows the value percentageInt returns for totalMemory and remainMemory.
        progressBar.progress = percentage
        usedTotalText.text = usedTotal
        remainDes.text = remain

        // The adapter does not format the card itself. The popup's confirm and cancel are
        // forwarded to the constructor's resultListener, which decides what happens.
        formatButton.setOnClickListener {
            val des = context.getString(com.hm.resourcesmodule.R.string.sdcard_format_content)
            val title = context.getString(com.hm.resourcesmodule.R.string.sdcard_format_title)
            val confirmText = context.getString(com.hm.resourcesmodule.R.string.sdcard_format_confirm)
            val centerPopConfig = CenterPopConfig(
                title = title,
                content = des,
                rightText = confirmText,
                contentSize = 14f,
                resultListener = object : OnPopupResultListener {
                    override fun onConfirm() {
                        resultListener.onConfirm()
                    }

                    override fun onCancel() {
                        resultListener.onCancel()
                    }
                }  // 设置确认和取消回调
            )
            XPopup.Builder(context)
                .asCustom(HmCenterPop(context, centerPopConfig))
                .show()
        }
    }

    // Only the argument's rightTv is used. It is copied into every LeftTvRightItem with
    // rightIconType 1, and indexOf finds the position of the first element equal to that row.
    fun updateEvent(leftTvRightItem: LeftTvRightItem) {
        val listLeftTvRightItem = item.filterIsInstance<LeftTvRightItem>()

        listLeftTvRightItem.forEach {
            if (it.rightIconType == 1) {
                val indexOf = item.indexOf(it)
                it.rightTv = leftTvRightItem.rightTv
                notifyItemChanged(indexOf)
            }
        }
    }

    // 更新画质对应的描述文本
    fun updateVideoClarity(deviceId: String, streamIndex: Int) {
        // For each rightIconType 2 row, the label comes from deviceId and streamIndex. The stored
        // streamIndex is what the next tap passes to chooseStreamIndex.
        val listLeftTvRightItem = item.filterIsInstance<LeftTvRightItem>()
        listLeftTvRightItem.forEach {
            if (it.rightIconType == 2) {
                val title = ConfigDeviceUtils.getStreamIndexString(deviceId, streamIndex)
                val indexOf = item.indexOf(it)
                it.rightTv = title
                it.streamIndex = streamIndex
                notifyItemChanged(indexOf)
            }
        }
    }

    // Replaces the first SdcardEntity with the new object rather than mutating it. If none is
    // present, find gives null, indexOf gives -1 and nothing is changed or refreshed.
    fun updateSdcardMemory(memoryUsage: SdcardEntity) {

        val findItemWithType = item.find { it is SdcardEntity }
        val indexOf = item.indexOf(findItemWithType)
        if (indexOf != -1) {
            HmLogUtils.d(
                "updateSdcardMemory",
                "${memoryUsage.totalMemory} ${memoryUsage.remainMemory} ${memoryUsage.used}"
            )
            item[indexOf] = memoryUsage
            notifyItemChanged(indexOf)
        }
    }


}
