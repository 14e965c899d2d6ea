/*
 * Describes one row in a selectable list: name, checked state, signal strength, position type and
 * optional sound file details.
 */
package com.hm.toolconfig.bean.leftselected

import com.hm.toolconfig.bean.OrderType

data class LeftSelectedListEntity(
    var name: String,
    var isChecked: Boolean,
    val signalStrength: Int,
    var orderType: OrderType,
    val resUrl: String? = null,
    val path: String? = null,
    val soundFormat: Int? = null,
    val fileId: String? = null,
    val fileName: String? = null,
)
