/*
 * Holds one labelled profile row, with optional avatar and editable name.
 */
package com.hm.mine.data

import com.hm.toolconfig.bean.OrderType

data class BasicInformationData(
    val title: String, val avatar: Int? = null, var name: String? = null,
    val type: MineType, val orderType: OrderType
)
