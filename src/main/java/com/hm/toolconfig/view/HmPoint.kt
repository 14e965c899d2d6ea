/*
 * Holds coordinates; index starts at -1, and initIndex sets it and returns this point.
 */
package com.hm.toolconfig.view

data class HmPoint(
    var mX: Float,
    var mY: Float,
) {
    var index: Int = -1 //记录点的索引在数组中的位置

    fun initIndex(index: Int): HmPoint {
        this.index = index
        return this
    }
}
