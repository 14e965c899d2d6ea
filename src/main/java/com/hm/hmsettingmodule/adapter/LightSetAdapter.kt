/*
 * Shows light settings as a list of three row kinds: a plain title-and-value row, a title with a
 * switch, and a panel of luminance and temperature text that depends on a switch. The
 * constructor's first lambda maps each entity class to a type constant, and the second maps that
 * constant to a layout. bindView then sends each item to the binder for its class. Only the switch
 * row reports back, through clickListener.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.lightset.LightSetContent
import com.hm.hmsettingmodule.bean.lightset.data.LightSetLeftRightEntity
import com.hm.hmsettingmodule.bean.lightset.data.LightSetSwitchEntity
import com.hm.hmsettingmodule.bean.lightset.data.LightSetSwitchOpenEntity
import com.hm.toolconfig.textview.AutoWrapTextView

/**
 * clickListener receives only the switch's new checked state, not which row changed, so a caller
 * cannot tell several switch rows apart from this argument alone.
 */
class LightSetAdapter(
    private val context: Context,
    private val clickListener: ((checked: Boolean) -> Unit)
) :
    BaseAdapter<Any>({ item ->
        when (item) {
            is LightSetSwitchOpenEntity -> LightSetContent.LIGHT_SWITCH_OPEN_TYPE
            is LightSetLeftRightEntity -> LightSetContent.LIGHT_LEFT_RIGHT_TYPE
            is LightSetSwitchEntity -> LightSetContent.LIGHT_SWITCH_TYPE
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }, { viewType ->
        when (viewType) {
            // This layout and the ids read in bindLr come from the toolconfig module's R, not this
            // module's R.
            LightSetContent.LIGHT_LEFT_RIGHT_TYPE -> com.hm.toolconfig.R.layout.hm_tv_iv_list_item
            LightSetContent.LIGHT_SWITCH_TYPE -> R.layout.light_set_switch_item
            LightSetContent.LIGHT_SWITCH_OPEN_TYPE -> R.layout.light_set_rv_seek_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }) {

    // The type lambda above already throws for any other class; an unexpected item reaching this
    // when would simply bind nothing.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is LightSetSwitchOpenEntity -> bindLso(view, item, position = position)
            is LightSetLeftRightEntity -> bindLr(view, item, position = position)
            is LightSetSwitchEntity -> bindLs(view, item, position = position)
        }

    }

    private fun bindLr(v: View, item: LightSetLeftRightEntity, position: Int) {
        val titleTv = v.findViewById<AutoWrapTextView>(com.hm.toolconfig.R.id.itemTvContentTv)
        val descTv = v.findViewById<AutoWrapTextView>(com.hm.toolconfig.R.id.itemTvValueTv)

        titleTv.setText(item.title)
        descTv.setText(item.desc)


    }

    private fun bindLs(v: View, item: LightSetSwitchEntity, position: Int) {
        val titleTv = v.findViewById<TextView>(R.id.lightSetSwitchTitle)
        val switchBtn = v.findViewById<SwitchCompat>(R.id.lightSetSwitchBtn)

        titleTv.text = item.title
        switchBtn.isChecked = item.isChecked

        // Each bind sets a new listener, replacing the one left by the row's previous item. The
        // switch state is copied into the item before the callback runs, so a later rebind of this
        // position shows the state the user chose.
        switchBtn.setOnClickListener {
            item.isChecked = switchBtn.isChecked
            clickListener(item.isChecked)
        }


    }

    private fun bindLso(v: View, item: LightSetSwitchOpenEntity, position: Int) {
        val bottomCl = v.findViewById<ConstraintLayout>(R.id.lightSetRvSeekItemContent)
        val titleTv = v.findViewById<TextView>(R.id.lightSetRvSetItemTitle)
        val lumTitleTv = v.findViewById<TextView>(R.id.lightSetLuminanceTitle)
        val lumDescTv = v.findViewById<TextView>(R.id.lightSetLuminanceText)
        val tempTitleTv = v.findViewById<TextView>(R.id.lightSetTemperatureTitle)
        val tempDescTv = v.findViewById<TextView>(R.id.lightSetTemperatureText)
        // An unchecked item hides the bottom panel and returns before any text is written, so the
        // title and the four luminance and temperature texts are filled only for checked items.
        if (!item.isChecked) {
            bottomCl.visibility = View.GONE
            return
        } else {
            bottomCl.visibility = View.VISIBLE
        }

        titleTv.text = item.title
        lumTitleTv.text = item.luminanceTitle
        lumDescTv.text = item.luminanceText
        tempTitleTv.text = item.temperatureTitle
        tempDescTv.text = item.temperatureText
    }

    fun upgradeItem(type: Int, value: String) {


    }


}
