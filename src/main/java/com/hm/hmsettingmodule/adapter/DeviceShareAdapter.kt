/*
 * Adapts DeviceShareItemData entries to a one-type list on top of BaseAdapter, passing the
 * view-type and layout lambdas to the base constructor. The base class calls bindView for each row
 * it shows.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareContent
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareItemData

/**
 * Every item uses layout device_share_rv_item. Binding sets only the title text.
 */
class DeviceShareAdapter(private val context: Context) : BaseAdapter<DeviceShareItemData>(
    getItemType = { data -> DeviceShareContent.ITEM_TYPE },
    getLayoutId = { viewType ->
        when (viewType) {
            DeviceShareContent.ITEM_TYPE -> R.layout.device_share_rv_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {

    override fun bindView(view: View, item: DeviceShareItemData, position: Int) {
        val device_share_title = view.findViewById<TextView>(R.id.deviceShareRvItemTv)
        val device_share_icon = view.findViewById<ImageView>(R.id.deviceShareRvItemIv)
        device_share_title.text = item.title

    }

}
