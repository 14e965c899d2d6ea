/*
 * Shows watermark options as rows in the item_water_mark layout, each with a title, a check mark
 * and a background that depend on the item's order type. The two lambdas passed to BaseAdapter map
 * items to view types and view types to layouts. Only WaterMarkData maps to type 1, and only type
 * 1 maps to a layout, so any other item or type throws IllegalArgumentException.
 * convertObjectToList expands a WaterMarkContent into its WaterMarkData entries and wraps any
 * other object in a one-element list.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.bean.watermaek.data.WaterMarkContent
import com.hm.hmsettingmodule.bean.watermaek.data.WaterMarkData
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.utils.IconResourceMapper

/**
 * Needs a Context to resolve drawables, so it must outlive neither the screen nor the context it
 * was given.
 */
class WaterMarkAdapter(
    private val context:Context
) :
    BaseAdapter<Any>(
        { item ->
            when (item) {
                is WaterMarkData -> 1
                else -> throw IllegalArgumentException("Unknown item type")
            }
        },
        { viewType ->
            when (viewType) {
                1 -> R.layout.item_water_mark
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    ) {

    // Looks up the root, title and check views by id in the row, then sets check visibility,
    // background and title from the item.
    private fun bindWa(view: View, item: WaterMarkData, position: Int) {
        val rootView = view.findViewById<ConstraintLayout>(R.id.water_mark_root_cl)
        val titleView = view.findViewById<TextView>(R.id.water_mark_title_tv)
        val checkView = view.findViewById<ImageView>(R.id.water_mark_check_iv)
        // Only OrderType.first makes the check mark visible; every other order type hides it.
        if (item.orderType==OrderType.first){
            checkView.visibility=View.VISIBLE
        }else{
            checkView.visibility=View.GONE
        }
        // getControlsBg returns a drawable resource id chosen from the order type, the root view
        // and the context. ContextCompat then turns that id into the drawable set on the row.
        val background=IconResourceMapper.getControlsBg(item.orderType, rootView, context)
        val bgDrawable=ContextCompat.getDrawable(context, background)
        rootView.background=bgDrawable
        titleView.text = item.title
    }

    // Only WaterMarkData items are bound; any other item falls through the when and leaves the row
    // as it was.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is WaterMarkData -> bindWa(view, item, position)
        }
    }

    // A WaterMarkContent becomes a new mutable list holding its waterMarkData entries, so an empty
    // waterMarkData gives an empty list.
    override fun convertObjectToList(item: Any): List<Any> {
        return when (item) {
            is WaterMarkContent -> {
                val combinedList = mutableListOf<Any>()
                combinedList.addAll(item.waterMarkData)
                combinedList
            }

            else -> listOf(item)
        }
    }

}
