/*
 * Holds a name and whether it is checked, unchecked by default.
 */
package com.hm.toolconfig.bean

data class BottomItemBean(
    val name: String,
    var checkout: Boolean = false
)
