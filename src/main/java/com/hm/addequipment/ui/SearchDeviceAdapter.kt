/*
 * Adapter that shows each SearchDevice by its deviceShowName and registers toOpenBtn for child
 * clicks. It sets each row's side margins from the parity of its position.
 */
package com.hm.addequipment.ui

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.addequipment.R
import com.hm.addequipment.databinding.SearchNewDeviceItemBinding
import com.hm.addequipment.processor.SearchDevice
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R.dimen

class SearchDeviceAdapter :
    BaseQuickAdapter<SearchDevice, BaseViewHolder>(R.layout.search_new_device_item) {

    init {
        addChildClickViewIds(R.id.toOpenBtn)
    }

    /**
     * The gap is read from resources once, when the adapter is created.
     */
    private val dp_6 = BaseApp.app.resources.getDimension(dimen.search_device_item_gap).toInt()
    override fun convert(holder: BaseViewHolder, item: SearchDevice) {
        val binding = SearchNewDeviceItemBinding.bind(holder.itemView)

        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // For example, position 0 gets left 0 and right gap, while position 3 gets left gap and
        // right 0.
        val position = holder.bindingAdapterPosition % 2
        params.leftMargin =  if(position == 0) 0 else dp_6
        params.rightMargin = if(position == 1) 0 else dp_6
        binding.root.layoutParams = params

        binding.deviceNameTv.text = item.deviceShowName
    }

}
