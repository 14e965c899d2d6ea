/*
 * Holds one settings row: left title and description, right text and icon, order type, config
 * type, and a stream index.
 */
package com.hm.toolconfig.bean.lefttvrightitem.data

import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.configentityitem.data.ConfigType

class LeftTvRightItem(
    val leftTop: String,
    val leftBottom: String? = null,
    var rightTv: String = "",
    val rightIcon: String? = null,
    val rightIconType: Int? = null,
    val orderType: OrderType? = null,
    val type: ConfigType? = null,
    var streamIndex: Int = 0
)
