/*
 * Binds each filter device to a list row, showing its name and a tick only when the device is
 * selected.
 */
package com.hm.message.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApp
import com.hm.message.R
import com.hm.message.databinding.ItemFilterDeviceBinding
import com.hm.message.processor.FilterDeviceBean
import com.hm.resourcesmodule.R as ResR

class FilterDeviceAdapter :
    BaseQuickAdapter<FilterDeviceBean, BaseViewHolder>(R.layout.item_filter_device) {
    override fun convert(holder: BaseViewHolder, device: FilterDeviceBean) {
        val binding = ItemFilterDeviceBinding.bind(holder.itemView)
        // An empty device name shows the localized all-devices label instead, so a bean with no
        // name still gets a title.
        binding.itemTitle.text = device.deviceName.ifEmpty {
            BaseApp.app.getString(ResR.string.all_devices)
        }
        binding.selectTagIv.visibility = if (device.isSelected) View.VISIBLE else View.GONE
    }
}
