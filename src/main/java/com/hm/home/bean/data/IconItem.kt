/*
 * Pairs an action key, 1 to 5 in initDeviceAbilityData, with its display title.
 */
package com.hm.home.bean.data

data class IconItem(val iconKey: Int, val title: String)
