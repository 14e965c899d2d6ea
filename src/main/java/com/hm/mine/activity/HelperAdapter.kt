/*
 * Binds each MinePage of the help list into a row, setting a background picked by
 * IconResourceMapper from the item's orderType, plus its icon, title and value text; taps are
 * handled by the screen that owns the adapter.
 */
package com.hm.mine.activity

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.mine.R
import com.hm.mine.data.MinePage
import com.hm.mine.databinding.MineWholeItemBinding
import com.hm.toolconfig.utils.IconResourceMapper

class HelperAdapter :
    BaseQuickAdapter<MinePage, BaseViewHolder>(R.layout.help_whole_item) {

    override fun convert(holder: BaseViewHolder, data: MinePage) {
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            holder.itemView.layoutParams = this
        }
        val binding = MineWholeItemBinding.bind(holder.itemView)

        // The background resource depends on orderType, so items with different orderType values
        // can get different backgrounds.
        holder.itemView.setBackgroundResource(
            IconResourceMapper.getControlsBg(
                data.orderType, binding.mineWholeItem, context
            )
        )

        binding.itemIv.setImageResource(data.iconRes)
        binding.itemTitle.text = data.title
        binding.valueTv.text = data.value
    }
}
