/*
 * Adapter for PermissionSwitchData rows, each showing an icon and a title. Taps on toOpenBtn go to
 * the item-child click listener.
 */
package com.hm.addequipment.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.addequipment.R
import com.hm.addequipment.databinding.AddDevicePermissionItemBinding
import com.hm.addequipment.processor.PermissionSwitchData

class PermissionAdapter : BaseQuickAdapter<PermissionSwitchData, BaseViewHolder>(R.layout.add_device_permission_item) {

    init {
        // Without registering this id, toOpenBtn taps would never reach
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.toOpenBtn)
    }

    override fun convert(holder: BaseViewHolder, item: PermissionSwitchData) {
        val binding = AddDevicePermissionItemBinding.bind(holder.itemView)
        binding.permissionIcon.setImageResource(item.iconRes)
        binding.permissionTitleTv.text = item.title
    }
}
