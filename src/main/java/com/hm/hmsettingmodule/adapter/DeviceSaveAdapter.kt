/*
 * Binds a device's storage settings rows to a text/value pair and a background, and sends each tap
 * by the row's rightIconType. Type 1 either shows an insert-card toast or opens the SD card route.
 * Type 2 opens the package management web page. updateSdcardMemory writes the latest card usage
 * into the SAVE row's rightTv and streamIndex. The click handler reads those same fields, so the
 * flags passed to the SD card screen reflect the last update.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.bean.sdcard.data.SdcardEntity
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.bean.lefttvrightitem.LeftTvRight
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.IconResourceMapper
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast
import web.CommonWebActivity

/**
 * Every item uses layout hm_tv_iv_list_item. A click on a row with icon type 1 opens the SD card screen, and a
 * click on a row with icon type 2 opens the package web page for this device.
 */
class DeviceSaveAdapter(
    private val context: Context,
    private val deviceId: String,
    private val deviceName: String,
    private val clickListener: (LeftTvRight) -> Unit,
) : BaseAdapter<LeftTvRightItem>(
    getItemType = { item -> LeftTvRight.TYPE_ITEM },
    getLayoutId = { viewType ->
        when (viewType) {
            // getItemType returns TYPE_ITEM for every item, so the else branch throws only if some
            // other view type value reaches this lambda.
            LeftTvRight.TYPE_ITEM -> R.layout.hm_tv_iv_list_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {
    // Built once from the constructor's deviceId and appended as-is to packageManagerUrl when a
    // type 2 row is tapped; deviceId "abc" gives "&did=abc".
    private val did = "&did=${deviceId}"

    override fun bindView(view: View, item: LeftTvRightItem, position: Int) {
        val layout = view.findViewById<ConstraintLayout>(R.id.itemTvCl)
        val topTimeTv = view.findViewById<AutoWrapTextView>(R.id.itemTvContentTv)
        val bottomTime = view.findViewById<AutoWrapTextView>(R.id.itemTvValueTv)
        val ivIndicator = view.findViewById<ImageView>(R.id.itemTvRightIv)

        // 右侧图标类型为 1 时，rightTv 为空白则隐藏指示图标
        if (item.rightIconType == 1) {
            // Only type 1 rows change the indicator's visibility; other types keep whatever the
            // layout or an earlier bind of the reused view left.
            if (item.rightTv.isBlank()) {
                ivIndicator.visibility = View.GONE
            } else {
                ivIndicator.visibility = View.VISIBLE
            }
        }
        topTimeTv.setText(item.leftTop)
        bottomTime.setText(item.rightTv)
        // With a null orderType, bgResId is null and the background is set to null, which clears
        // any background left on a reused view.
        val bgResId =
            item.orderType?.let { IconResourceMapper.getControlsBg(it, layout, context) }
        layout.background = bgResId?.let { ContextCompat.getDrawable(context, it.toInt()) }
        view.setOnClickListener {
            when (item.rightIconType) {
                1 -> {
                    // Card state is found by comparing the shown text with localized strings, so
                    // rightTv must hold exactly that resource text for the toast or the
                    // isFormatting flag to match.
                    if (item.rightTv == BaseApp.app.getString(com.hm.resourcesmodule.R.string.sdcard_no_card)){
                        HmToast.createToast(BaseApp.app.getString(com.hm.resourcesmodule.R.string.sdcard_insert_tip))
                    }else{
                        HmLogUtils.d("DeviceSaveAdapter", "item.rightTv: ${item.streamIndex}")
                        // The sdcard flag is true when streamIndex is nonzero; updateSdcardMemory
                        // stores totalMemory there, so a totalMemory of 0 passes false and 30000
                        // passes true.
                        go(
                            JumpManager.instance
                                .build("/setting/device_sdcard_activity")
                                .withString("deviceId",  deviceId)
                                .withBoolean("sdcard", item.streamIndex != 0)
                                .withString("deviceName",  deviceName)
                                .withBoolean("isFormatting",  item.rightTv == BaseApp.app.getString(com.hm.resourcesmodule.R.string.sdcard_formatting))
                        )
                    }
                }

                2 -> {
                    // 打开套餐管理网页
                    CommonWebActivity.goToWeb(
                        url = WebConstants.packageManagerUrl  + did,
                    )
                }
            }
        }
    }

    // Mutates the first item whose type is SAVE, putting used into rightTv and totalMemory into
    // streamIndex. If no such item exists, nothing changes but all rows are still rebound.
    fun updateSdcardMemory(deviceSdcardEntity: SdcardEntity) {
        val findItemWithType = getItems().find { it.type == ConfigType.SAVE }
        HmLogUtils.d("updateSdcardMemory", " ${findItemWithType?.rightTv}${"updateSdcardMemory: $deviceSdcardEntity"}")
        findItemWithType?.rightTv = deviceSdcardEntity.used
        findItemWithType?.streamIndex = deviceSdcardEntity.totalMemory
        notifyDataSetChanged()
    }

}
