/*
 * One watermark option: its title, numeric type, checked flag and row position.
 */
package com.hm.hmsettingmodule.bean.watermaek.data

import com.hm.toolconfig.bean.OrderType

data class WaterMarkData(val title: String, val type: Int, val checkOn: Boolean, val orderType: OrderType)
