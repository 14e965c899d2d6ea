/*
 * Groups points under a regionID; isSelected lies outside equals and copy.
 */
package com.hm.toolconfig.view

data class HmArea(
    var hmPoints: MutableList<HmPoint> = arrayListOf(),//所有点
    var regionID: Int = 0,
) {

    /**
     * 是否被选中
     */
    var isSelected = false
}
