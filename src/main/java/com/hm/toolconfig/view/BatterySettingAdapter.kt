/*
 * Binds each BatteryDurationItem to a row, showing its title and description, showing the change
 * button only when the item asks for it, and marking the selected row with a check icon and a
 * selected background; changeBtn is registered for child clicks so the host receives its taps.
 */
package com.hm.toolconfig.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.BatteryDurationItem
import com.hm.toolconfig.databinding.HmLeftTvRightCheckoutBinding
import com.hm.toolconfig.R as ToolR

class BatterySettingAdapter : BaseQuickAdapter<BatteryDurationItem, BaseViewHolder>(
    ToolR.layout.item_battery_setting
) {
    init {
        addChildClickViewIds(ToolR.id.changeBtn)
    }
    override fun convert(holder: BaseViewHolder, item: BatteryDurationItem) {
        // Every view is set in both branches on each call, because recycled holders still carry
        // the previous item's state.
        val binding = HmLeftTvRightCheckoutBinding.bind(holder.itemView)
        binding.apply {
            checkoutLeftTopTv.text = item.title
            leftBottomTv.text = item.desc
            changeBtn.visibility = if (item.hasChangeBtn) View.VISIBLE else View.GONE
            // INVISIBLE keeps the icon's space, so text stays aligned between selected and
            // unselected rows.
            checkoutFilterIvSingleChoice.visibility = if(item.isSelect) View.VISIBLE else View.INVISIBLE
            root.setBackgroundResource(if(item.isSelect) R.drawable.bg_selected else R.drawable.bg_unselected)
        }

    }


}
