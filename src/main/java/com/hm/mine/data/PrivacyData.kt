/*
 * Holds one list row: its title, its place in a group, and its MineType.
 */
package com.hm.mine.data

import com.hm.toolconfig.bean.OrderType

data class PrivacyData(
    val title: String,
    val orderType: OrderType,
    val type: MineType
)
