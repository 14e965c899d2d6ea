/*
 * A pager tab title that grows to 18 sp when selected and drops to 14 sp when deselected, each
 * time after the base class handling runs.
 */
package com.hm.home.adapter

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HomeTabTitleView (context: Context?) : SimplePagerTitleView(context) {

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        textSize = 14.0f
    }
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        textSize = 18.0f
    }
}
