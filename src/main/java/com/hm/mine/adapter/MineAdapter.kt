/*
 * Shows MinePage entries in two layouts picked by itemType: half-width tiles and full-width rows.
 * The init block registers a layout for each type. convert sends each item to the matching bind
 * method. Half tiles also get left and right margins chosen by whether their adapter position is
 * even or odd.
 */
package com.hm.mine.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApp
import com.hm.mine.R
import com.hm.mine.data.MINE_HALF
import com.hm.mine.data.MINE_WHOLE
import com.hm.mine.data.MinePage
import com.hm.mine.databinding.MineHalfItemBinding
import com.hm.mine.databinding.MineWholeItemBinding

class MineAdapter : BaseMultiItemQuickAdapter<MinePage, BaseViewHolder>() {

    /**
     * convert compares itemType with MINE_HALF and MINE_WHOLE, so those constants must equal the
     * keys 0 and 1 registered here for each item to get the layout its bind method expects.
     */
    init {
        addItemType(0, R.layout.mine_half_item)
        addItemType(1, R.layout.mine_whole_item)
    }

    /**
     * An item whose itemType matches neither constant is left unbound and keeps whatever the
     * reused view last showed.
     */
    override fun convert(holder: BaseViewHolder, item: MinePage) {
        if (item.itemType == MINE_HALF) {
            convertHalf(holder, item)
        } else if (item.itemType == MINE_WHOLE) {
            convertWhole(holder, item)
        }
    }


    private fun convertHalf(holder: BaseViewHolder, item: MinePage) {
        val layoutParams = holder.itemView.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            // Items in the left column get the outer margin on the left, right column on the right
            if (holder.bindingAdapterPosition % 2 == 0) {
                // Parity is taken from the adapter position, so one whole row placed before the
                // half items would give the first half item the right-column margins.
                leftMargin =
                    BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.half_item_outer_margin).toInt()
                rightMargin =
                    BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.half_item_inner_margin).toInt()
            } else {
                leftMargin =
                    BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.half_item_inner_margin).toInt()
                rightMargin =
                    BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.half_item_outer_margin).toInt()
            }
        }
        // Assigning the params back makes the view apply the new margins rather than relying on
        // the mutated object alone.
        holder.itemView.layoutParams = layoutParams
        val binding = MineHalfItemBinding.bind(holder.itemView)
        // Here the icon is set as the background, while whole rows set it as the image resource.
        binding.itemIv.setBackgroundResource(item.iconRes)
        binding.itemTitle.text = item.title
        binding.itemSubTitle.text = item.subTitle
        binding.itemSubTitle.setTextColor(item.subTitleColor)
        // Title and subtitle both take subTitleColor; MinePage gives no separate title colour
        // here.
        binding.itemTitle.setTextColor(item.subTitleColor)
    }

    private fun convertWhole(holder: BaseViewHolder, item: MinePage) {
        val binding = MineWholeItemBinding.bind(holder.itemView)
        binding.itemIv.setImageResource(item.iconRes)
        binding.itemTitle.text = item.title
        binding.valueTv.text = item.value
    }
}
