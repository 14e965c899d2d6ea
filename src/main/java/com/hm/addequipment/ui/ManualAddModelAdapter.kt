/*
 * Adapter for NetUnitBean rows. Each row shows an icon loaded by Glide from iconDownUrl, the
 * unitTitle and the desc.
 */
package com.hm.addequipment.ui

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.addequipment.R
import com.hm.addequipment.databinding.ManualAdditionItemBinding
import com.hm.resourcesmodule.R.mipmap
import com.hm.saas.bean.NetUnitBean

class ManualAddModelAdapter : BaseQuickAdapter<NetUnitBean, BaseViewHolder>(R.layout.manual_addition_item) {
    override fun convert(holder: BaseViewHolder, item: NetUnitBean) {
        // The binding is rebuilt from the recycled item view on every bind.
        val binding = ManualAdditionItemBinding.bind(holder.itemView)

        // The placeholder shows while the icon loads, and Glide's request is tied to the item
        // view.
        Glide.with(holder.itemView)
            .load(item.iconDownUrl)
            .placeholder(mipmap.ic_model_placeholder)
            .into(binding.deviceModelIcon)


        binding.deviceModelNameTv.text = item.unitTitle
        binding.deviceModelSubTv.text = item.desc
    }

}
