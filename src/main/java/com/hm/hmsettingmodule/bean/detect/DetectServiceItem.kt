/*
 * One child service of a detection row, with title, icon and on/off state.
 */
package com.hm.hmsettingmodule.bean.detect

data class DetectServiceItem(
    var title: String = "",
    var iconRes: Int = 0,
    var openFlag: Boolean = false,
    var reletEventId: Int = 0
)
