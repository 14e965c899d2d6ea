/*
 * Binds a list of WiFiBean networks into rows that show the SSID and a signal icon. Tapping the
 * name passes that SSID to the wifiName callback given by the caller.
 */
package com.hm.addequipment.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.hm.base.BaseAdapter
import com.hm.toolconfig.R
import com.hm.toolconfig.utils.IconResourceMapper

class SelectWifiListAdapter(
    context: Context,
    private val wifiName: (String) -> Unit
) : BaseAdapter<WiFiBean>(
    { _ -> 0 },
    { viewType ->
        when (viewType) {
            // The type lambda above returns 0 for every item, so this is the only layout used; any
            // other type throws.
            0 -> R.layout.hm_left_selected_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {

    override fun bindView(view: View, item: WiFiBean, position: Int) {
        super.bindView(view, item, position)

        val vLocalWifi = view.findViewById<ImageView>(R.id.ivWifiChecked)
        val tvWifiName = view.findViewById<TextView>(R.id.tvWifiName)
        val ivSelectWifi = view.findViewById<ImageView>(R.id.ivWifiLock)
        val ivWifiIntensity = view.findViewById<ImageView>(R.id.ivWifiSignal)

        tvWifiName.text = item.wifiSSID
        // IconResourceMapper turns the signal strength into a drawable resource id.
        ivWifiIntensity.setImageResource(IconResourceMapper.getWifiSignal(item.signalStrength))

        // 点击WiFi名称，回传该WiFi的SSID
        tvWifiName.setOnClickListener {
            wifiName(item.wifiSSID)
        }
    }

}
