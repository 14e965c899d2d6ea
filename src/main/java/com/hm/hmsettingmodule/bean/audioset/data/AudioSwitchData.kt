/*
 * Immutable switch row without a description; orderType may be null.
 */
package com.hm.hmsettingmodule.bean.audioset.data

import com.hm.toolconfig.bean.OrderType

data class AudioSwitchData(
    val title: String,
    val isChecked: Boolean,
    val type: Int,
    val orderType: OrderType?
)
