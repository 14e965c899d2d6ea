/*
 * Binds each NetWorkItem to the net_work_info_item layout. It writes the title and value into the
 * two text views and tints the value with the item's colour. The view binding is recreated from
 * the item view on every convert call.
 */
package com.hm.hmsettingmodule.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.databinding.NetWorkInfoItemBinding

class NetWorkInfoAdapter: BaseQuickAdapter<NetWorkItem, BaseViewHolder>(R.layout.net_work_info_item) {
    override fun convert(holder: BaseViewHolder, item: NetWorkItem) {
        NetWorkInfoItemBinding.bind(holder.itemView).apply {
            leftNameTv.text = item.leftTitle
            rightNameTv.text = item.rightValue
            rightNameTv.setTextColor(item.rightValueColor)
        }
    }
}
