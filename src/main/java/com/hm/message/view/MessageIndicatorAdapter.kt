/*
 * Supplies tab titles and an underline to a MagicIndicator CommonNavigator from a list of strings.
 * It reports title clicks by index through the click callback.
 */
package com.hm.message.view

import android.content.Context
import com.hm.resourcesmodule.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MessageIndicatorAdapter(
    private val click: (index: Int) -> Unit = {},
) : CommonNavigatorAdapter() {
    // This is an owned copy: setDataList replaces its contents, so later changes to the caller's
    // list do not affect the tabs.
    private val mDataList: MutableList<String> = mutableListOf()
    override fun getCount(): Int = mDataList.size
    override fun getIndicator(context: Context?): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // With MODE_EXACTLY the underline uses the lineWidth set below.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = resources.getDimension(R.dimen.indicator_line_width)
            setColors(resources.getColor(R.color.indicator_selected_color))
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return SimplePagerTitleView(context).apply {
            textSize = 14f
            selectedColor = resources.getColor(R.color.indicator_selected_color);
            normalColor = resources.getColor(R.color.indicator_normal_color);
            // The index comes from the navigator and must be below getCount(), which reads this
            // same list.
            text = mDataList[index]
            setOnClickListener {
                click(index)
            }
        }
    }

    fun setDataList(list: List<String>) {
        mDataList.clear()
        mDataList.addAll(list)
        // Notifying makes the navigator rebuild its titles from the new list, as the filter sheet
        // does when a device is picked.
        notifyDataSetChanged()
    }
}
