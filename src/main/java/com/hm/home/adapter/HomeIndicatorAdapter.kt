/*
 * Feeds a MagicIndicator navigator with one tab title per ContentTypeEntity and a single line
 * indicator drawn in the selected tab color. Tab taps report their index through click, and
 * setDataList replaces the titles and asks the navigator to rebuild.
 */
package com.hm.home.adapter

import android.content.Context
import com.hm.base.ViewTypeWrapper
import com.hm.home.bean.data.ContentTypeEntity
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.dimen
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HomeIndicatorAdapter(
        private val click: (Int) -> Unit = {},
        private val viewTypeWrapper: ViewTypeWrapper<Any>
) : CommonNavigatorAdapter() {

    // Both the count and the titles read this list, so any index the navigator passes to
    // getTitleView stays within it.
    private val dataList = mutableListOf<ContentTypeEntity>()

    override fun getCount(): Int {
        // 根据实际的业务类型数据集合的大小来设置
        return this.dataList.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(1) // 绘制指示器的宽度
        indicator.xOffset = indicator.resources.getDimension(dimen.indicatorXOffset)
        indicator.setColors(indicator.resources.getColor(color.tabSelected))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // 初始化每个导航栏项需要加载的布局
        val titleView = HomeTabTitleView(context)
        titleView.setSelectedColor(titleView.resources.getColor(color.tabSelected))
        titleView.setNormalColor(titleView.resources.getColor(color.tabNormal))
        titleView.setText(this.dataList[index].title)
        // The listener only forwards the index; this adapter changes no selection itself.
        titleView.setOnClickListener {
            this.click(index)
        }
        return titleView
    }

    fun setDataList(dataList: List<ContentTypeEntity>) {
        // The list is cleared and refilled in place before the navigator is notified.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.notifyDataSetChanged()
    }


}
