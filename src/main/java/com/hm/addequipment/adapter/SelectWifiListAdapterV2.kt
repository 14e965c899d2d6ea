package com.hm.addequipment.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.addequipment.R

class SelectWifiListAdapterV2(
    private var wifiName: (String) -> Unit
) : BaseMultiItemQuickAdapter<SelectWifiBean, BaseViewHolder>(null) {

    /**
     * Type 2 reuses the layout F from SelectWifiListAdapter, but convert binds no text or listener
     * for it.
     */
    init {
        addItemType(0, R.layout.H)
        addItemType(1, R.layout.I)
        addItemType(2, R.layout.F)
    }

    override fun convert(holder: BaseViewHolder, item: SelectWifiBean) {
        when (item.itemType) {
            0 -> {
                holder.getView<TextView>(R.id.C1).text = item.wifiBean.wifiSSID
            }
            1 -> {
                holder.getView<TextView>(R.id.C1).text = item.wifiBean.wifiSSID
            }
        }
        // Only type-0 rows are clickable. Holders are kept per item type, so this listener never
        // carries over to type 1 or 2 rows.
        if (item.itemType == 0) {
            holder.itemView.setOnClickListener {
                wifiName.invoke(item.wifiBean.wifiSSID)
            }

        }
    }
}
