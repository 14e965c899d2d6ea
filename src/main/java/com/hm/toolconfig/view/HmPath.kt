/*
 * Pairs a regionID with a Path and its points; delPoint stays outside equals.
 */
package com.hm.toolconfig.view

import android.graphics.Path

data class HmPath(
    var regionID: Int = 0,
    var path: Path = Path(),
    var points: MutableList<HmPoint> = arrayListOf(),
) {
    var delPoint: HmPoint? = null
}
