/*
 * Binds LiveVideoMoreItem entries to fixed-width tiles showing an icon and a title. Disabled items
 * use their disabled icon when one is given, plus a dimmer text colour. Items with openFlag hide
 * the icon and instead show a countdown in seconds and an animated image. Every visibility is set
 * in both branches so recycled tiles show the right state.
 */
package com.hm.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApp
import com.hm.mine.model.LiveVideoMoreItem
import com.hm.video.R
import com.hm.video.databinding.ItemVideoMoreBinding

class LiveVideoMoreAdapter : BaseQuickAdapter<LiveVideoMoreItem, BaseViewHolder>(R.layout.item_video_more){

    /**
     * Computed once per adapter with integer division; on a 1080 px wide screen each tile is 216
     * px, so five tiles span the width.
     */
    private val itemWidth = ZJUtil.getScreenWidth(BaseApp.app)/5

    override fun convert(holder: BaseViewHolder, item: LiveVideoMoreItem) {
        val binding = ItemVideoMoreBinding.bind(holder.itemView)
        val layoutParams = binding.root.layoutParams
        layoutParams.width = itemWidth
        binding.root.layoutParams = layoutParams
        binding.moreTv.text = item.moreTitle
        // A moreUnEnableImageRes of 0 means no disabled icon exists, so the normal icon is kept
        // even when the item is disabled.
        val imageRes = if (item.isEnable || item.moreUnEnableImageRes == 0){
            item.moreImageRes
        } else {
            item.moreUnEnableImageRes
        }
        binding.moreIv.setImageResource(imageRes)
        binding.moreTv.setTextColor(
            if (item.isEnable){
                BaseApp.app.getColor(com.hm.resourcesmodule.R.color.more_enabled_text)
            } else {
                BaseApp.app.getColor(com.hm.resourcesmodule.R.color.more_disabled_text)
            }
        )
        if (item.openFlag){
            binding.moreIv.visibility = View.INVISIBLE
            binding.moreCountTv.visibility = View.VISIBLE
            binding.moreCountTv.text = "${item.countDown}s"
            binding.moreGifIv.visibility = View.VISIBLE
            // The tag records that the animated image is already loaded, so rebinding on each
            // countdown tick does not set it again. The else branch clears the tag so a reused
            // view loads it afresh.
            if (binding.moreGifIv.tag != "setGif"){
                binding.moreGifIv.setImageResource(item.gifImageRes)
                binding.moreGifIv.tag = "setGif"
            }
        } else {
            binding.moreIv.visibility = View.VISIBLE
            binding.moreGifIv.visibility = View.GONE
            binding.moreCountTv.visibility = View.GONE
            binding.moreGifIv.tag = ""
        }
    }
}
