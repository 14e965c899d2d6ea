/*
 * Lists device name entries; each row shows the cameraName and reports a tap on that text back
 * through clickListener with the bound entry.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.devicename.DeviceName
import com.hm.hmsettingmodule.bean.deviceover.data.DeviceNameEntity

class DeviceNameAdapter(
    private val context: Context,
    private val clickListener :(DeviceNameEntity)->Unit
) :
    BaseAdapter<DeviceNameEntity>(
        getItemType = { item ->
            when (item) {
                else -> DeviceName.DEVICE_NAME
            }
        },
        getLayoutId = { viewType ->
            when (viewType) {
                DeviceName.DEVICE_NAME -> R.layout.setting_device_name_item
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    ) {

    override fun bindView(view: View, item: DeviceNameEntity, position: Int) {
        super.bindView(view, item, position)
        val tv = view.findViewById<TextView>(R.id.settingDeviceNameItemTv)
        tv.text = item.cameraName

        // Only the text view is clickable, not the whole row.
        tv.setOnClickListener {
            clickListener(item)
        }
    }
}
