/*
 * Shows SelectWifiBean rows, with the layout chosen by each bean's itemType. Types 0 and 1 show
 * the SSID. Only type 0 rows report their SSID to the wifiName callback when tapped.
 */
package com.hm.addequipment.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.addequipment.R

class SelectWifiListAdapterV2(
    private var wifiName: (String) -> Unit
) : BaseMultiItemQuickAdapter<SelectWifiBean, BaseViewHolder>(null) {

    /**
     * Type 2 reuses the layout no_select_5g_wifi from SelectWifiListAdapter, but convert binds no text or listener
     * for it.
     */
    init {
        addItemType(0, R.layout.wifi_selected_item)
        addItemType(1, R.layout.wifi_unselected_item)
        addItemType(2, R.layout.no_select_5g_wifi)
    }

    override fun convert(holder: BaseViewHolder, item: SelectWifiBean) {
        when (item.itemType) {
            0 -> {
                holder.getView<TextView>(R.id.tv_wifi_name).text = item.wifiBean.wifiSSID
            }
            1 -> {
                holder.getView<TextView>(R.id.tv_wifi_name).text = item.wifiBean.wifiSSID
            }
        }
        // Type 1 and type 2 rows get no click listener, so tapping them reports nothing.
        if (item.itemType == 0) {
            holder.itemView.setOnClickListener {
                wifiName.invoke(item.wifiBean.wifiSSID)
            }

        }
    }
}
