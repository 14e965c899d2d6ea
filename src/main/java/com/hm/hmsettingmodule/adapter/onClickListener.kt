/*
 * Click callback whose two methods default to doing nothing, so implementers override only what
 * they need; every parameter except name and item has a default.
 */
package com.hm.hmsettingmodule.adapter

import com.hm.toolconfig.bean.OrderType

interface onClickListener {
    fun onClick(
        name: String,
        soundUrl: String? = null,
        filePath: String? = null,
        soundFormat: Int? = null,
        isCustom: Boolean = false,item: Any
    ) {}

    fun onCustomClick(
        name: String,
        config: OrderType? = null,
        fileId: String = "",
        isCheckout: Boolean=false
    ) {}
}
