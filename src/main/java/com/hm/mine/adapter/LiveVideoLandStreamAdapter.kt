/*
 * Binds each StreamIndexData to a row showing its title, coloured to mark the currently selected
 * stream.
 */
package com.hm.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApp
import com.hm.toolconfig.utils.StreamIndexData
import com.hm.video.R
import com.hm.video.databinding.LandVideoStreamIndexItemBinding

class LiveVideoLandStreamAdapter:BaseQuickAdapter<StreamIndexData, BaseViewHolder>(R.layout.land_video_stream_index_item) {
    override fun convert(holder: BaseViewHolder, item: StreamIndexData) {
        val binding = LandVideoStreamIndexItemBinding.bind(holder.itemView)
        binding.streamTitle.text = item.title
        // The colour is set in both branches on every bind, so a recycled row never keeps the
        // selected colour of the item it showed before.
        binding.streamTitle.setTextColor(
            if (item.isSelected) {
                BaseApp.app.getColor(com.hm.resourcesmodule.R.color.stream_selected_text)
            } else {
                BaseApp.app.getColor(com.hm.resourcesmodule.R.color.stream_unselected_text)
            }
        )
    }
}
