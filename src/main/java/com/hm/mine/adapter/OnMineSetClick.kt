/*
 * Host callback that receives a settings action type and optional entered text.
 */
package com.hm.mine.adapter

import com.hm.mine.data.MineType

interface OnMineSetClick {
    fun clickLogout(type: MineType, resultString: String? = null)
}
