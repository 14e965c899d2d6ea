/*
 * Binds each event-type menu item to a row, showing its name and a checked or unchecked checkbox
 * image from its isSelect flag.
 */
package com.hm.message.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.ext.playback.helper.EventTypeMenuBean
import com.hm.message.R
import com.hm.message.databinding.ItemFilterEventTypeBinding
import com.hm.resourcesmodule.R as ResR

class FilterEventTypeAdapter :
    BaseQuickAdapter<EventTypeMenuBean, BaseViewHolder>(R.layout.item_filter_event_type) {
    override fun convert(holder: BaseViewHolder, eventTypeItem: EventTypeMenuBean) {
        val binding = ItemFilterEventTypeBinding.bind(holder.itemView)

        binding.itemTitle.text = eventTypeItem.name
        // Both branches set an image, so a recycled row never keeps the previous item's checkbox
        // state.
        if (eventTypeItem.isSelect) {
            binding.selectTagIv.setImageResource(ResR.drawable.ic_checkbox_selected)
        } else {
            binding.selectTagIv.setImageResource(ResR.drawable.ic_checkbox_unselected)
        }
    }
}
