/*
 * Single-method callback that receives a SettingActionInfo on each onItemOnClick call.
 */
package com.hm.hmsettingmodule.album.bean

interface ItemOnClickListener {
    fun onItemOnClick(info: SettingActionInfo)
}
