/*
 * Shows detection duration choices in one shared row layout. The selected item gets a check icon
 * and a selected background, and each item can show a change button.
 */
package com.hm.hmsettingmodule.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.hmsettingmodule.bean.page.DetectDurationItem
import com.hm.resourcesmodule.R.drawable
import com.hm.toolconfig.R
import com.hm.toolconfig.databinding.HmLeftTvRightCheckoutBinding

class DetectDurationAdapter : BaseQuickAdapter<DetectDurationItem, BaseViewHolder>(
    R.layout.hm_left_tv_right_checkout
) {


    init {
        // Registering changeBtn lets taps on it reach the adapter's item-child-click listener.
        addChildClickViewIds((R.id.changeBtn))
    }

    override fun convert(holder: BaseViewHolder, item: DetectDurationItem) {
        val binding = HmLeftTvRightCheckoutBinding.bind(holder.itemView)
        binding.checkoutLeftTopTv.text = item.title
        binding.leftBottomTv.text = item.desc
        binding.changeBtn.visibility = if(item.hasChangeBtn) View.VISIBLE else View.GONE
        // INVISIBLE keeps the icon's space, so the text does not shift when the selection changes.
        binding.checkoutFilterIvSingleChoice.visibility = if(item.isSelect) View.VISIBLE else View.INVISIBLE
        binding.root.setBackgroundResource(if(item.isSelect)drawable.bg_item_selected else drawable.bg_item_unselected)
    }

}
