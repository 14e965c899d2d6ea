/*
 * Holds a title string and an on/off switch state, both mutable.
 */
package com.hm.toolconfig.bean.lefttvrightitem.data

class TvSwitchItem(var tvTitle: String = "",var isSwitchOn: Boolean = false)
