/*
 * Renders TimeDuration rows of four kinds, each registered to its own layout in init and chosen
 * per item by its itemType. Switch rows and text rows sit with zeroed vertical margins and take a
 * background from their orderType. Title and button rows only display the item's title.
 */
package com.hm.hmsettingmodule.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.hmsettingmodule.activity.DELETE_ITEM
import com.hm.hmsettingmodule.activity.RIGHT_CHECK
import com.hm.hmsettingmodule.activity.RIGHT_TEXT
import com.hm.hmsettingmodule.activity.TITLE_ITEM
import com.hm.hmsettingmodule.activity.TimeDuration
import com.hm.resourcesmodule.R
import com.hm.toolconfig.R.layout
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.databinding.HmBtnItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightCheckoutBinding
import com.hm.toolconfig.databinding.HmLeftTvRightTvIconItemBinding
import com.hm.toolconfig.databinding.HmListTitleItemBinding

class CustomPeriodAdapter : BaseMultiItemQuickAdapter<TimeDuration, BaseViewHolder>() {

    /**
     * The same four constants are handled in convert, so each registered layout has a binding
     * branch.
     */
    init {
        addItemType(RIGHT_TEXT, layout.hm_left_tv_right_tv_icon_item)
        addItemType(RIGHT_CHECK, layout.hm_left_tv_right_checkout)
        addItemType(TITLE_ITEM, layout.hm_list_title_item)
        addItemType(DELETE_ITEM, layout.hm_btn_item)
    }

    /**
     * A binding is created from the already-inflated itemView on each call, so none is cached on
     * the holder.
     */
    override fun convert(holder: BaseViewHolder, item: TimeDuration) {
        when (item.itemType) {
            RIGHT_TEXT -> {
                convertRightTextItem(holder, item)
            }

            RIGHT_CHECK -> {
                convertRightCheckItem(holder, item)
            }

            TITLE_ITEM -> {
                val binding = HmListTitleItemBinding.bind(holder.itemView)
                binding.titleTv.text = item.title
            }

            DELETE_ITEM -> {
                val binding = HmBtnItemBinding.bind(holder.itemView)
                binding.btnTv.text = item.title
            }
        }
    }

    private fun convertRightCheckItem(helper: BaseViewHolder, item: TimeDuration) {
        val binding = HmLeftTvRightCheckoutBinding.bind(helper.itemView)

        // Zeroing both vertical margins lets consecutive rows sit with no gap between them.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        layoutParams.bottomMargin = 0
        binding.root.layoutParams = layoutParams

        val root = binding.root

        binding.checkoutLeftTopTv.text = item.title
        // Only the title and the switch icon are shown; the subtitle and change button of the
        // shared layout are hidden.
        binding.leftBottomTv.visibility = View.GONE
        binding.changeBtn.visibility = View.GONE
        binding.checkoutFilterIvSingleChoice.visibility = View.VISIBLE
        binding.checkoutFilterIvSingleChoice.setImageResource(if (item.openFlag) R.drawable.ic_switch_checked else R.drawable.ic_switch_unchecked)
        // OrderType.first gets the first background, OrderType.last the last one, and any other
        // orderType the center one, so a run of three rows reads first, center, last.
        root.setBackgroundResource(
            if (item.orderType == OrderType.first) {
                R.drawable.bg_period_item_first
            } else {
                if (item.orderType == OrderType.last) {
                    R.drawable.bg_period_item_last
                } else {
                    R.drawable.bg_period_item_center
                }
            }
        )
    }

    private fun convertRightTextItem(helper: BaseViewHolder, item: TimeDuration) {
        val binding = HmLeftTvRightTvIconItemBinding.bind(helper.itemView)
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        layoutParams.bottomMargin = 0
        binding.root.layoutParams = layoutParams
        // Unlike switch rows there is no center case: any orderType other than first gets the last
        // background.
        binding.root.setBackgroundResource(
            if (item.orderType == OrderType.first) {
                R.drawable.bg_period_item_first
            } else {
                R.drawable.bg_period_item_last
            }
        )

        binding.iconLeftTopTv.text = item.title
        binding.iconLeftBottomTv.visibility = View.GONE
        // value is shown as the right-hand text beside the title.
        binding.iconRightTv.text = item.value
    }

}
