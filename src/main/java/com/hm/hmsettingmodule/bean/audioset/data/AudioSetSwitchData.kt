/*
 * Immutable switch row with a title, a description and a checked state; orderType may be null.
 */
package com.hm.hmsettingmodule.bean.audioset.data

import com.hm.toolconfig.bean.OrderType

data class AudioSetSwitchData(
    val title: String,
    val desc: String,
    val isChecked: Boolean,
    val type: Int,
    val orderType: OrderType?
)
