/*
 * Pairs a WiFiBean with the itemType that picks its row layout in SelectWifiListAdapterV2.
 */
package com.hm.addequipment.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evlevio.smarthome.viewer.bean.config.WiFiBean

data class SelectWifiBean(
    override val itemType: Int,
    var wifiBean: WiFiBean
) : MultiItemEntity
