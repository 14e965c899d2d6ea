/*
 * Shows speed options in a RecyclerView. Speeds 1 and 100 get string-resource labels and other
 * speeds show as a multiplier, with an icon marking the selected row. Binding records the selected
 * bean in curBean. Each row click goes, with its bean and position, to the listener from
 * setOnClickLisener, which is where selection actually changes.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

class SpeedSelectAdapter(context: Context, speedList: List<SpeedSelectBean>) :
    RecyclerView.Adapter<SpeedSelectAdapter.SppedselectViewHolder>() {
    private var context: Context? = context
    var speedList: List<SpeedSelectBean>? = speedList
    private var lisener: OnItemClickLisener<SpeedSelectBean>? = null
    var curBean: SpeedSelectBean? = null
    /**
     * Binding sets curBean when it meets a selected row but never clears it. For example, binding
     * a list whose selected item has speed 4 labels that row "4x" and makes it curBean.
     */
    override fun onBindViewHolder(holder: SppedselectViewHolder, position: Int) {
        speedList?.get(position)?.let { bean ->
            var showStr = bean.speed.toString()
            if (bean.isSelect) {
                curBean = bean
            }
            // Only speeds 1 and 100 use localized labels; any other speed, such as 8, is shown as
            // "8x".
            showStr = when (bean.speed) {
                1 -> {
                    context?.getString(R.string.sdk_speed_normal) ?: ""
                }
                100 -> {
                    context?.getString(R.string.sdk_speed_fastest) ?: ""
                }
                else -> {
                    "${showStr}x"
                }
            }
            holder.multipleTv.text = showStr;
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // row is selected.
            holder.selectIcon.visibility = if (bean.isSelect) View.VISIBLE else View.INVISIBLE
            // The position captured at bind time is passed unchanged to the listener.
            holder.itemView.setOnClickListener {
                lisener?.onItemClick(bean, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SppedselectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.speed_select_item_layout, parent, false)
        return SppedselectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return speedList?.size ?: 0
    }

    class SppedselectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectIcon: ImageView = itemView.findViewById(R.id.selectIcon)
        var multipleTv: TextView = itemView.findViewById(R.id.multipleTv)
    }

    fun setOnClickLisener(lisener: OnItemClickLisener<SpeedSelectBean>) {
        this.lisener = lisener
    }
}
