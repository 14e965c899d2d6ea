/*
 * Groups three optional Wi-Fi parts: the current network, the refresh state and the network list.
 * Each is nullable and mutable, so it can be filled separately.
 */
package com.hm.hmsettingmodule.bean.wifi

import com.hm.toolconfig.bean.leftselected.CurrentEntity
import com.hm.toolconfig.bean.leftselected.LeftSelectedListEntity
import com.hm.toolconfig.bean.leftselected.WifiRefreshEntity

class WifiView(var currentWifi: CurrentEntity? = null, var refreshEntity: WifiRefreshEntity? = null, var wifiList: List<LeftSelectedListEntity>? = null) {
    /**
     * The keys 1 to 3 name these three parts in declaration order.
     */
    companion object{
        const val CURRENT_WIFI = 1
        const val REFRESH_ENTITY = 2
        const val WIFI_LIST = 3
    }
}
