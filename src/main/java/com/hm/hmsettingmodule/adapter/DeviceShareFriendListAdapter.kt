/*
 * Shows the friends a device can be shared with, one row per friend with the nickname filled in.
 * convertObjectToList expands a DeviceShareFriendListContent into its friend items. Each friend
 * item maps to the single LIST view type and its layout, and bindView fills a row only for
 * DeviceShareFriendListItemData.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListContent
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListItemData

/**
 * Any item that is not a friend entry throws here. So anything convertObjectToList passes through
 * unchanged must already be a friend item.
 */
class DeviceShareFriendListAdapter(private val context: Context) : BaseAdapter<Any>(
    getItemType = { item ->
        when (item) {
            is DeviceShareFriendListItemData -> DeviceShareFriendListContent.LIST
            else -> throw IllegalArgumentException("Unknown item type")
        }
    },
    getLayoutId = { viewType ->
        when (viewType) {
            DeviceShareFriendListContent.LIST -> R.layout.device_share_friend_list_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
)
{
    private fun bindfl(view: View, data: DeviceShareFriendListItemData,position: Int){
        val fusedAliIv = view.findViewById<ImageView>(R.id.deviceShareFriendListRvItemIv)
        val nameTv = view.findViewById<TextView>(R.id.deviceShareFriendListRvItemTv)

        nameTv.text = data.nickName
    }

    override fun bindView(view: View, item: Any, position: Int) {
        if (item is DeviceShareFriendListItemData) {
            bindfl(view,item,position)
        }
    }

    // A content object becomes a new list copied from its friend entries, so an empty entry list
    // yields no rows at all.
    override fun convertObjectToList(item: Any): List<Any> {
        // 数据项逐一展开
        if (item is DeviceShareFriendListContent) {
            val list = mutableListOf<Any>()
            list.addAll(item.deviceShareFriendListItemData)
            return list
        }
        return listOf(item)
    }
}
