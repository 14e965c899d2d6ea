/*
 * Immutable row for a seek-bar setting, holding its titles, display text, type code and order
 * type.
 */
package com.hm.hmsettingmodule.bean.audioset.data

import com.hm.toolconfig.bean.OrderType

data class AudioSetSeekData(
    val title: String,
    val seekTitle: String,
    val seekText: String,
    val type: Int,
    val orderType: OrderType
)
