/*
 * Lists month cells for a year picker. Months after the current one are greyed when the shown year
 * is the current year, and the chosen month is highlighted when the shown year is the chosen year.
 * The shown year starts at selectYear and is changed by refreshYear, which rebinds every cell.
 * Tapping a cell reports the shown year, the month's 1-based number and its name, but only when
 * that month is not in the future.
 */
package com.hm.message.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.message.R
import com.hm.message.bean.PopCalendarBottomItemBean
import com.hm.message.view.OnSelectTimeListener
import com.hm.resourcesmodule.R.array
import com.hm.resourcesmodule.R.color
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.thisMonth
import com.hm.toolconfig.utils.thisYear

/**
 * The type Pop calendar bottom adapter.
 *
 * @property context 上下文
 * @property onItemClick 年月时间点击事件监听
 */
class PopCalendarBottomAdapter(private val context : Context, private val selectYear: Int, private var selectMonth: Int, private val onItemClick: OnSelectTimeListener):
    BaseAdapter<PopCalendarBottomItemBean>({ 0 }, {
    if (it == MESSAGE_POP_CALENDAR_BOTTOM_ITEM) R.layout.message_layout_id_10 else
    throw IllegalArgumentException("Invalid view type")
}) {

    companion object{
        private const val MESSAGE_POP_CALENDAR_BOTTOM_ITEM = 0
    }

    // Year whose months are on screen; isThisYear caches whether it equals the current year and
    // must be recomputed whenever this changes.
    private var currTempYear = selectYear
    private var isThisYear = currTempYear == thisYear()
    private var monthNamesToNumber : Map<String, Int>? = null
    override fun bindView(view: View, item: PopCalendarBottomItemBean, position: Int) {
        val monthSelector = view.findViewById<AutoWrapTextView>(R.id.message_view_id_46)
        monthSelector.setText(item.month)
        monthSelector.getTextView().gravity = Gravity.CENTER
        val monthNames = BaseApp.app.resources.getStringArray(array.month_names)
        // Month names map to 1-based numbers, so the third entry of month_names becomes 3; a name
        // missing from the array yields 0.
        monthNamesToNumber = monthNames.withIndex().associate { it.value to it.index + 1 }
        val current = monthNamesToNumber?.get(getItems()[position].month)?: 0
        if (isThisYear && thisMonth() < current){
            monthSelector.setTextColor(context.getColor(color.month_unavailable_text))
        }else{
            monthSelector.setTextColor(context.getColor(color.month_available_text))
        }

        // Applied after the availability colour, so the selected colour wins over both grey and
        // normal.
        if (currTempYear == selectYear && selectMonth == current){
            monthSelector.setTextColor(context.getColor(color.month_selected_text))
        }
        monthSelector.setOnClickListener {
            // A shown year after the current one accepts no taps at all, whatever colour its cells
            // have.
            if (currTempYear < thisYear() || (currTempYear == thisYear() && current <= thisMonth())){
                onItemClick.onSelectTime(currTempYear, current, item.month)
            }
        }
    }

    /**
     * Refresh year.
     *
     * @param year 要设置的新年份
     */
    fun refreshYear(year: Int){
        if (year != currTempYear ){
            currTempYear = year
            isThisYear = currTempYear == thisYear()
            notifyDataSetChanged()
        }
    }
}
