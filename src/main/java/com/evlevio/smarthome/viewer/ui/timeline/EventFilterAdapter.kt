/*
 * Shows event filters as rows with a colour swatch, a name and a checkbox, and a tap on a row
 * toggles that filter. The adapter keeps the very list handed to setData, so the checked state it
 * flips lives on the caller's beans, and getData returns that same live list for reading back the
 * selections.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean

class EventFilterAdapter(context: Context) :
    RecyclerView.Adapter<EventFilterAdapter.EventFilterHolder>() {
    
    /**
     * Serves only as a non-null check in onBindViewHolder; rows inflate from the parent's context.
     */
    private var context: Context? = context
    
    private var data: MutableList<EventFilterBean> = mutableListOf()
    
    class EventFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var event_checkbox: CheckBox = itemView.findViewById(R.id.eventCheckbox)
        var event_name: AppCompatTextView = itemView.findViewById(R.id.eventName)
        var view: View = itemView.findViewById(R.id.view)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): EventFilterHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.event_filter_item_layout, parent, false)
        return EventFilterHolder(inflate)
    }
    
    override fun onBindViewHolder(holder: EventFilterHolder, position: Int) {
        val bean = data[position]
        // When context is null, a recycled holder keeps whatever it last showed, yet the click
        // listener below is still attached.
        if (context != null) {
            holder.view.setBackgroundResource(bean.colorRes)
            holder.event_name.text = bean.eventName
            holder.event_checkbox.isChecked = bean.isChecked
        }
        
        
        // Flips the bean and the checkbox directly without notifying the adapter, so the change
        // shows at once and survives later rebinding through the bean.
        holder.itemView.setOnClickListener {
            bean.isChecked = !bean.isChecked
            holder.event_checkbox.isChecked = bean.isChecked
        }
    }
    
    override fun getItemCount(): Int {
        return data.size
    }
    
    
    fun setData(data: MutableList<EventFilterBean>?) {
        if (data != null) {
            // Stores the caller's list itself rather than a copy, so later changes on either side
            // are shared.
            this.data = data
        } else {
            // On null, clears the current list in place, which also empties any list a caller
            // passed in before.
            if (this.data.isNotEmpty()) {
                this.data.clear()
            }
        }
        this.notifyDataSetChanged()
    }
    
    fun getData(): List<EventFilterBean> {
        return this.data
    }
    
    
}
