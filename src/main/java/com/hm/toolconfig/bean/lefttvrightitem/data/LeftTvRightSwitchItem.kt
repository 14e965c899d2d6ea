/*
 * Holds one switch row's texts, checked state, click type and clickability.
 */
package com.hm.toolconfig.bean.lefttvrightitem.data

class LeftTvRightSwitchItem(
    var leftTopText: String,
    var leftBottomText: String,
    var rightText: String = "",
    var isChecked: Boolean,
    var clickType: Int = 0,
    var canClick: Boolean = true
)
