/*
 * Shows the selected event filters as removable chips, each with its own background, text colour
 * and close icon. Tapping a chip unchecks its bean, informs the registered callback, then rebuilds
 * the list from the beans that are still checked, so the chip disappears. Unlike
 * EventFilterAdapter, it copies incoming lists into its own data.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback

/**
 *   描述    ：选择储存事件的 adapter
 */

class SelectEventFilterAdapter(context: Context) :
    RecyclerView.Adapter<SelectEventFilterAdapter.SelectEventFilterHolder>() {
    
    
    /**
     * Optional: with no callback set, tapping a row still removes its chip.
     */
    private var listener: OnItemClickCallback<EventFilterBean>? = null
    private var context: Context? = context
    /**
     * Owned list, changed only through setData, so it never holds a caller's list.
     */
    private val data = mutableListOf<EventFilterBean>()
    
    class SelectEventFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var event_name: TextView = itemView.findViewById(R.id.eventName)
        var close_event_im: ImageView = itemView.findViewById(R.id.closeEventIm)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SelectEventFilterHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.select_event_filter_item_layout, parent, false)
        return SelectEventFilterHolder(inflate)
    }
    
    
    override fun onBindViewHolder(holder: SelectEventFilterHolder, position: Int) {
        val bean = data[position]
        holder.itemView.setBackgroundResource(bean.selectEventBGRes)
        holder.event_name.text = bean.eventName
        holder.event_name.setTextColor(bean.selectTextColorRes)
        
        holder.close_event_im.setImageResource(bean.selectCloseImgRes)
        holder.itemView.setOnClickListener {
            
            // Unchecking first matters: the callback sees the bean already unchecked, and the
            // filter below drops it.
            bean.isChecked = false
            listener?.onItemClick(bean)
            //1. 筛选出 数据
            val list = data.filter { item ->
                item.isChecked
            }
            setData(list)
            
        }
        
        
    }
    
    override fun getItemCount(): Int {
        return data.size
    }
    
    
    fun setOnItemClickListener(listener: OnItemClickCallback<EventFilterBean>) {
        this.listener = listener
    }
    
    
    /**
     * Clears and then copies, so later changes to the passed list do not reach the adapter.
     */
    fun setData(data: List<EventFilterBean>) {
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }
    
    
    /**
     * Returns the live internal list, which reflects each removal made by a tap.
     */
    fun getData(): List<EventFilterBean> {
        return this.data
    }
}
