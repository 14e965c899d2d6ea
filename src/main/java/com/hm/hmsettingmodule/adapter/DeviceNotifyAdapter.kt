/*
 * Backs a device notification settings list whose rows are one of four item classes, each mapped
 * to a view type (0–3) and a layout. bindView picks the binder for the row's class. The
 * notify-frequency row opens a ChangeVideoStreamIndexDialog whose options initNotifyFrequency
 * builds from deviceNoticeHelper.pushInternal. The dialog's result and taps on the system switch
 * go out only through clickListener, so the host must set it before rows are tapped. Taps on the
 * plain title switch are consumed and do nothing.
 */
package com.hm.hmsettingmodule.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.pass.utils.DeviceNoticeHelper
import com.hm.resourcesmodule.R.dimen
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R.id
import com.hm.toolconfig.R.layout
import com.hm.toolconfig.bean.configentityitem.data.ConfigPlaceholderEntity
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem
import com.hm.toolconfig.bean.lefttvrightitem.data.TvSwitchItem
import com.hm.toolconfig.pop.ChangeVideoStreamIndexDialog
import com.hm.toolconfig.utils.StreamIndexData
import com.lxj.xpopup.XPopup

/**
 * The first lambda maps an item to a view type and the second maps that view type to a layout, so
 * the two tables must stay in step. Any other item class throws IllegalArgumentException while the
 * view type is being resolved.
 */
class DeviceNotifyAdapter(
    private val context: Context,
    private val deviceID: String,
    private val deviceNoticeHelper: DeviceNoticeHelper
) :
    BaseAdapter<Any>({ item ->
        when (item) {
            is TvSwitchItem -> 0
            is LeftTvRightItem -> 1
            is ConfigPlaceholderEntity -> 2
            is LeftTvRightSwitchItem -> 3
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }, { viewType ->
        when (viewType) {
            0 -> layout.item_tv_switch
            1 -> layout.item_left_tv_right
            2 -> layout.item_config_placeholder
            3 -> layout.item_left_tv_right_switch
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }) {

    // While this is null, frequency choices and system-switch taps are dropped without notice.
    var clickListener: DeviceNotifyClickListener? = null

    @SuppressLint("SetTextI18n")
    private fun bindConfigPlaceholderEntity(
        view: View,
        item: ConfigPlaceholderEntity,
        position: Int
    ) {
        val localNotifyItem: ConstraintLayout = view.findViewById(id.placeholder_root)
        val itemTvTitleTv: TextView = view.findViewById(id.placeholder_title)
        val layoutParams = localNotifyItem.layoutParams
        // The margin is applied only when the root's params support margins; otherwise the row
        // keeps its inflated layout unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.marginStart =
                localNotifyItem.context.resources.getDimensionPixelSize(dimen.placeholder_margin_start)
            // Assigning the params back makes the view pick up the changed margin.
            localNotifyItem.layoutParams = layoutParams
        }
        itemTvTitleTv.text = item.title
    }

    @SuppressLint("SetTextI18n")
    private fun bindLeftTvRightItem(
        view: View,
        item: LeftTvRightItem,
        position: Int
    ) {
        val cloudStorageItem: ConstraintLayout = view.findViewById(id.left_tv_right_root)
        val itemTvTitleTv: TextView = view.findViewById(id.left_top_text)
        val tvBottomTipsTv: TextView = view.findViewById(id.left_bottom_text)
        val itemTvRightContent: TextView = view.findViewById(id.right_text)
        val itemTvRightIcon: ImageView = view.findViewById(id.right_icon)
        itemTvTitleTv.text = item.leftTop
        tvBottomTipsTv.text = item.leftBottom
        itemTvRightContent.text = item.rightTv
        // Only NOTIFY_FREQUENCY rows are clickable.
        if (item.type == ConfigType.NOTIFY_FREQUENCY) {
            cloudStorageItem.setOnClickListener {
                // The options are rebuilt on every click, so they reflect pushInternal as it is at
                // that moment.
                val entities = initNotifyFrequency(item.streamIndex, deviceNoticeHelper)
                val changeIndexDialog =
                    ChangeVideoStreamIndexDialog(
                        context,
                        BaseApp.app.getString(string.notify_frequency_title),
                        entities,
                        deviceID,
                        ChangeVideoStreamIndexDialog.TYPE_NOTIFY_FREQUENCY
                    ) { index: Int, isCustom: Boolean ->
                        clickListener?.clickCustom(index, isCustom)
                    }
                XPopup.Builder(context).asCustom(changeIndexDialog).show()
            }
        } else {
            // Recycled views may still hold a frequency click handler from an earlier row, so it
            // is cleared here.
            cloudStorageItem.setOnClickListener(null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindLeftTvRightSwitchItem(
        view: View,
        item: LeftTvRightSwitchItem,
        position: Int
    ) {
        val messageTvTitleTv: TextView = view.findViewById(id.switch_title)
        val tvBottomTipsTv: TextView = view.findViewById(id.switch_subtitle)
        val messageSwitchView: SwitchCompat = view.findViewById(id.switch_view)
        messageTvTitleTv.text = item.leftTopText
        tvBottomTipsTv.text = item.leftBottomText
        // The switch shows the model value; tapping it does not change item.isChecked here.
        messageSwitchView.isChecked = item.isChecked
        messageSwitchView.setOnClickListener {
            // The listener receives the inverse of the stored value, which is the state the user
            // asked for.
            clickListener?.clickSysSwitch(!item.isChecked)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindTvSwitchItem(
        view: View,
        item: TvSwitchItem,
        position: Int
    ) {
        val localNotifyTvTitle: TextView = view.findViewById(id.switch_title)
        val localNotifyEnableSwitchView: SwitchCompat = view.findViewById(id.tv_switch_view)
        localNotifyTvTitle.text = item.tvTitle
        localNotifyEnableSwitchView.isChecked = item.isSwitchOn
        // The empty listener makes the switch consume the click.
        localNotifyEnableSwitchView.setOnClickListener {
            // 点击不做处理
        }
    }

    // Returns five options: default (index 0), 5, 10 and 30 minutes (indices 1–3), and a custom
    // entry. pushInternal is in seconds and is compared in whole minutes after integer division.
    // For example, 900 s gives 15 min, which is at least 1 and not a preset, so it counts as
    // custom: the last entry reads "15" plus the minute unit and is the only selected one. For 600
    // s, or 330 s (which truncates to 5), nothing is custom and selection follows curFrequency.
    // Values under 60 s are never treated as custom.
    private fun initNotifyFrequency(
        curFrequency: Int,
        deviceNoticeHelper: DeviceNoticeHelper
    ): ArrayList<StreamIndexData> {
        // 创建返回结果列表
        val result = ArrayList<StreamIndexData>()
        // 获取当前设备配置的推送间隔（秒）
        val curInternal = deviceNoticeHelper.pushInternal
        // 获取单位"分钟"
        val tip = context.getString(string.unit_minute)
        // 定义预设的分钟选项列表
        val minuteList = listOf(5 * 60, 10 * 60, 30 * 60)
        // 判断当前推送间隔是否为自定义值（非预设值）
        val isCustom =
            curInternal >= (1 * 60) && (curInternal / 60) != 5 && (curInternal / 60) != 10 && (curInternal / 60) != 30
        // 初始化索引计数器
        var index = 0
        // 添加索引为0的选项到结果列表
        result.add(
            StreamIndexData(
                context.getString(string.notify_frequency_default),       // 显示文本
                index,                                                    // 索引值
                !isCustom && curFrequency == 0                                  // 是否选中
            )
        )
        // 遍历预设分钟选项
        for (minuteSecond in minuteList) {
            // 索引累加
            index++
            // 添加预设分钟选项到结果列表
            result.add(
                StreamIndexData(
                    "${minuteSecond / 60}" + tip,                          // 显示文本：数值+单位
                    index,                                                    // 索引值
                    !isCustom && curFrequency == index                               // 是否选中
                )
            )
        }
        // 添加"自定义"选项到结果列表
        result.add(
            StreamIndexData(
                if (isCustom) ((curInternal / 60).toString() + tip) else context.getString(string.notify_frequency_custom),    // 显示文本
                index,                                                                                            // 索引值
                isCustom,                                                                                         // 是否选中
                isCustom                                                                                          // 是否自定义
            )
        )
        // 返回构建好的结果列表
        return result
    }

    /**
     * 重写父类的bindView方法，用于将数据绑定到视图上
     *
     * @param view  要绑定数据的视图
     * @param item  要绑定的数据项
     * @param position 数据项在适配器中的位置
     */
    override fun bindView(view: View, item: Any, position: Int) {
        // Items of any other class would already have thrown while their view type was resolved,
        // so no else branch is reached.
        if (item is TvSwitchItem) {
            bindTvSwitchItem(view, item, position)
        } else if (item is LeftTvRightItem) {
            bindLeftTvRightItem(view, item, position)
        } else if (item is ConfigPlaceholderEntity) {
            bindConfigPlaceholderEntity(view, item, position)
        } else if (item is LeftTvRightSwitchItem) {
            bindLeftTvRightSwitchItem(view, item, position)
        }
    }
}
