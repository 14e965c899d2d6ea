package com.hm.hmsettingmodule.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.hmsettingmodule.activity.TimeDuration
import com.hm.resourcesmodule.R
import com.hm.toolconfig.R.layout
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.databinding.HmBtnItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightCheckoutBinding
import com.hm.toolconfig.databinding.HmLeftTvRightTvIconItemBinding
import com.hm.toolconfig.databinding.HmListTitleItemBinding

/**
 * The view types registered in init must match the branches in convert: 0 text row with value, 1
 * check row, 2 section title, 3 button.
 */
class CustomPeriodAdapter : BaseMultiItemQuickAdapter<TimeDuration, BaseViewHolder>() {

    init {
        addItemType(0, layout.J)
        addItemType(1, layout.H)
        addItemType(2, layout.L)
        addItemType(3, layout.x)
    }

    override fun convert(holder: BaseViewHolder, item: TimeDuration) {
        when (item.itemType) {
            0 -> {
                convertRightTextItem(holder, item)
            }

            1 -> {
                convertRightCheckItem(holder, item)
            }

            2 -> {
                val binding = HmListTitleItemBinding.bind(holder.itemView)
                binding.titleTv.text = item.title
            }

            3 -> {
                val binding = HmBtnItemBinding.bind(holder.itemView)
                binding.btnTv.text = item.title
            }
        }
    }

    private fun convertRightCheckItem(helper: BaseViewHolder, item: TimeDuration) {
        val binding = HmLeftTvRightCheckoutBinding.bind(helper.itemView)

        // The cast assumes the root sits in a parent using MarginLayoutParams. Zeroed margins make
        // adjacent rows touch, and reassigning the params requests a new layout.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        layoutParams.bottomMargin = 0
        binding.root.layoutParams = layoutParams

        val root = binding.root

        binding.checkoutLeftTopTv.text = item.title
        binding.leftBottomTv.visibility = View.GONE
        binding.changeBtn.visibility = View.GONE
        binding.checkoutFilterIvSingleChoice.visibility = View.VISIBLE
        // The check icon is set on every bind, since a recycled holder may show another row's
        // state.
        binding.checkoutFilterIvSingleChoice.setImageResource(if (item.openFlag) R.drawable.i0 else R.drawable.j0)
        // The background follows the row's place in its group: first, last, or any other.
        root.setBackgroundResource(
            if (item.orderType == OrderType.first) {
                R.drawable.L
            } else {
                if (item.orderType == OrderType.last) {
                    R.drawable.B
                } else {
                    R.drawable.M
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
        // Only first and not-first are told apart here, so every non-first row gets the last-row
        // background.
        binding.root.setBackgroundResource(
            if (item.orderType == OrderType.first) {
                R.drawable.L
            } else {
                R.drawable.B
            }
        )

        binding.iconLeftTopTv.text = item.title
        binding.iconLeftBottomTv.visibility = View.GONE
        binding.iconRightTv.text = item.value
    }

}
