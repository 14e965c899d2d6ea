/*
 * Shows time zone entries from an insertion-ordered map in a RecyclerView, where each row shows an
 * entry's name and its timezone string. Row positions follow the map's iteration order, so the
 * binder and both lookup helpers index the same sequence. The part of a name that matches the
 * current search query is coloured, and the row whose name equals selectCount is drawn in the
 * selected colour. Tapping the name reports area, timezone and name through resultCountryName.
 * updateData swaps the map and the query and then redraws every row.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hm.resourcesmodule.R as ResourcesR
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.HMTimeZoneModel

/**
 * selectCount is compared with each item's name to pick the selected colour, and it cannot change
 * after construction.
 */
class TimeZoneAdapter(private var dataList: LinkedHashMap<String, HMTimeZoneModel>, private val context: Context
, private val selectCount:String
,private val resultCountryName:(region:String, timeZone: String, countryName: String)->Unit) :
    RecyclerView.Adapter<TimeZoneAdapter.ViewHolder>(){

    private var selectedPosition = -1  // 用于记录选中的条目
    /**
     * Set only by updateData; while it is empty, names are shown without any highlight.
     */
    private var searchQuery: String = ""
    // ViewHolder 类
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryText: TextView = view.findViewById(R.id.countryNameTv)  // 区域名称
        val timezoneText: TextView = view.findViewById(R.id.eventTypeTv)  // 时区
        val countryItemCl: ConstraintLayout = view.findViewById(R.id.eventTimeTv)  // 条目布局
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timezone_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Position i is the i-th value in the map's insertion order, because a fresh list of the
        // values is built on every bind.
        val item = dataList.values.toList()[position]  // 获取每个条目

        // 设置区域和时区
        holder.countryText.text =setTextColorBasedOnSearchQuery(item.name)
        holder.timezoneText.text = item.timezone

        // 设置选中和未选中的颜色
        if (item.name == selectCount) {
            holder.countryText.setTextColor(context.getColor(ResourcesR.color.text_selected))  // 选中项
            holder.timezoneText.setTextColor(context.getColor(ResourcesR.color.text_selected))
        } else {
            holder.countryText.setTextColor(context.getColor(ResourcesR.color.text_normal))  // 未选中项
            holder.timezoneText.setTextColor(context.getColor(ResourcesR.color.text_normal))
        }

        // 设置点击事件
        holder.countryText.setOnClickListener {
            // Entries with an empty timezone or empty area ignore the tap, so the callback never
            // receives blank values.
            if(item.timezone.isNotEmpty() && item.area.isNotEmpty()){
                resultCountryName(item.area,item.timezone,item.name)
            }
        }

        // The empty listener makes the row clickable, so taps outside the name text are consumed
        // and do nothing.
        holder.countryItemCl.setOnClickListener {}

    }

    private fun setTextColorBasedOnSearchQuery(countryName: String): SpannableString {
        if (searchQuery.isEmpty()) return SpannableString(countryName)

        val spannable = SpannableString(countryName)
        // Only the first match is coloured, and case is ignored. For example, name "United States"
        // with query "sta" gives startIndex 7 and endIndex 10, so "Sta" is highlighted.
        val startIndex = countryName.indexOf(searchQuery, ignoreCase = true)

        if (startIndex != -1) {
            val endIndex = startIndex + searchQuery.length
            val color = ContextCompat.getColor(context, ResourcesR.color.text_highlight)
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }


    // 获取列表中指定字母开头的国家首次出现的位置
    fun findFirstPositionByChar(targetChar: String): Int {
        // Compares the upper-cased first character of each key with that of targetChar. An empty
        // key or an empty targetChar throws from first().
        return dataList.keys.indexOfFirst { Character.toUpperCase(it.first()) == Character.toUpperCase(targetChar.first()) }
            .takeIf { it != -1 } ?: -1 // 如果找不到，返回 -1
    }

    /**
     * The match is case-sensitive, unlike the highlight. An empty query matches index 0 whenever
     * the list is non-empty.
     */
    fun findFirstPositionByName(query:String):Int{
        dataList.values.forEachIndexed { index, timeZoneModel ->
            if(timeZoneModel.name.contains(query)){
                return index
            }
        }
        return -1
    }

    // 返回数据项数量
    override fun getItemCount() = dataList.size

    // 更新选中位置
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()  // 重新绑定视图
    }

    // 提供设置数据的方法
    fun updateData(newDataList: LinkedHashMap<String, HMTimeZoneModel>,query: String="") {
        // Positions returned by the find helpers are only valid against whichever map is current.
        this.dataList = newDataList
        this.searchQuery = query
       notifyDataSetChanged()  // 刷新数据
    }
}
