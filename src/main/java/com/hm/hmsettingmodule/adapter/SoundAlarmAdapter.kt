/*
 * BaseAdapter gets two lambdas: the first maps each item's class to a view type, and the second
 * maps that type to a layout. bindView then fills the layout using the same class test. Clicks go
 * to the one DeviceSoundClickListener set through setClickListener; until one is set, clicks do
 * nothing.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.hm.base.BaseAdapter
import com.hm.toolconfig.R.id
import com.hm.toolconfig.R.layout
import com.hm.toolconfig.bean.configentityitem.data.ConfigPlaceholderEntity
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem

/**
 * The sound-alarm page's list: the alarm switch row (type 1), the section title (type 2) and the
 * sound and repeat-count rows (type 3), as SoundAlarmViewModel.initSoundAlarmData builds them.
 */
class SoundAlarmAdapter(context: Context, deviceId: String) :
    BaseAdapter<Any>({ item ->
        when (item) {
            is LeftTvRightSwitchItem -> 1
            is ConfigPlaceholderEntity -> 2
            is LeftTvRightItem -> 3
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }, { viewType ->
        when (viewType) {
            // Any item class or view type outside these three throws IllegalArgumentException, so
            // the list may hold only these classes.
            1 -> layout.item_left_tv_right_switch
            2 -> layout.item_config_placeholder
            3 -> layout.item_left_tv_right
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }) {

    private var clickListener: DeviceSoundClickListener? = null

    fun setClickListener(listener: DeviceSoundClickListener) {
        clickListener = listener
    }

    override fun bindView(view: View, item: Any, position: Int) {
        // LeftTvRightSwitchItem is tested before LeftTvRightItem in every when, so an item that is
        // both gets the switch row.
        when (item) {
            is LeftTvRightSwitchItem -> {
                view.findViewById<TextView>(id.switch_title).text = item.leftTopText
                view.findViewById<TextView>(id.switch_subtitle).text = item.leftBottomText
                val switchView: SwitchCompat = view.findViewById(id.switch_view)
                switchView.isChecked = item.isChecked
                // Reports the opposite of the item's stored state; the adapter never writes
                // item.isChecked itself, so the shown row keeps its old model value until the list
                // is rebuilt.
                switchView.setOnClickListener { clickListener?.clickSoundSwitch(!item.isChecked) }
            }

            is ConfigPlaceholderEntity -> view.findViewById<TextView>(id.placeholder_title).text = item.title

            is LeftTvRightItem -> {
                view.findViewById<TextView>(id.left_top_text).text = item.leftTop
                view.findViewById<TextView>(id.left_bottom_text).text = item.leftBottom
                view.findViewById<TextView>(id.right_text).text = item.rightTv
                view.findViewById<View>(id.left_tv_right_root).setOnClickListener {
                    // Rows with a null type ignore taps; otherwise the type is sent along with the
                    // row's streamIndex.
                    item.type?.let { clickListener?.clickConfig(it, item.streamIndex) }
                }
            }
        }
    }
}
