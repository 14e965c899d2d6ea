/*
 * Flattens home content into a single-type list of device rows and binds each with a
 * DeviceViewBinder, forwarding row clicks to the constructor callback. Binders are kept by device
 * id, so updateDeviceItem can refresh one device's state and then redraw the row at the position
 * recorded when it was bound.
 */
package com.hm.home.adapter

import android.content.Context
import android.view.View
import com.hm.base.BaseAdapter
import com.hm.home.R
import com.hm.home.bean.HomeContent
import com.hm.home.bean.data.ContentDeviceEntity
import com.hm.home.binder.DeviceViewBinder

class HomeContentItemAdapter(
        private val context: Context,
        private val clickListener: (viewId: Int, deviceId: String, isSwipeReset: Boolean) -> Unit
) : BaseAdapter<Any>(
        { item: Any ->
            when (item) {
                is ContentDeviceEntity -> 1
                else -> throw IllegalArgumentException("Unknown item type")
            }
        },
        { viewType: Int ->
            when (viewType) {
                1 -> R.layout.contentRvDeviceItemV2
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }) {

    // Holds the latest binder per device id; rebinding the same device replaces the earlier entry.
    private val deviceBinderMap = mutableMapOf<String, DeviceViewBinder>()

    // HomeContent expands to its device list, which is empty when the list is null; any other
    // object passes through as a single item.
    override fun convertObjectToList(item: Any): List<Any> {
        when (item) {
            is HomeContent -> {
                val itemList = mutableListOf<Any>()
                item.entityContentDeviceData?.let {
                    itemList.addAll(it)
                }
                return itemList
            }
            else -> return listOf(item)
        }
    }

    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is ContentDeviceEntity -> {
                // A null device id from the binder is forwarded as an empty string.
                val binder = DeviceViewBinder(context, item, position) { viewId, deviceId, isSwipeReset ->
                    this.clickListener(viewId, deviceId.orEmpty(), isSwipeReset)
                }
                this.deviceBinderMap.put(item.deviceId, binder)
                binder.initView(view)
            }
        }
    }

    // Does nothing for a device id that has no binder yet.
    fun updateDeviceItem(deviceId: String) {
        this.deviceBinderMap[deviceId]?.updateDeviceState(deviceId)
        this.deviceBinderMap[deviceId]?.let {
            notifyItemChanged(it.getPosition())
        }
    }
}
