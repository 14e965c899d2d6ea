/*
 * Abstract adapter that binds one time period per row and keeps each row's delete icon and
 * background in step with its swipe menu. convert first resets a bound row to closed with the icon
 * showing. A tap on the icon opens the right menu directly. After each touch release, a delayed
 * check reads whether the menu ended up open and sets the icon and background to match. Subclasses
 * supply the row texts through getPeriodString and getWeekString.
 */
package com.hm.hmsettingmodule.activity

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.hmsettingmodule.R
import com.hm.resourcesmodule.R.drawable
import com.hm.utils.delay
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Rows use layout item_custom_period and the list starts with no data.
 */
abstract class BaseCustomPeriodListAdapter<T> : BaseQuickAdapter<T, BaseViewHolder> (R.layout.item_custom_period, null) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // The root view of item_custom_period must be a SwipeMenuLayout, or this cast throws.
        val swipeMenuLayout = holder.itemView as SwipeMenuLayout
        val deleteIcon = holder.getView<View>(R.id.deleteBtn)
        val itemRoot = holder.getView<View>(R.id.periodItemRoot)
        deleteIcon.visibility = View.VISIBLE
        // A recycled holder may still have the menu open from an earlier item, so each bind closes
        // it and shows the icon again.
        swipeMenuLayout.smoothCloseMenu()
        swipeMenuLayout.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                // The 100 ms wait lets the swipe settle before isRightMenuOpen is read. The scope
                // is created with Dispatchers.IO and handed to the delay helper.
                CoroutineScope(Dispatchers.IO).delay(100) {
                    if (swipeMenuLayout.isRightMenuOpen) {
                        deleteIcon.visibility = View.GONE
                        itemRoot.setBackgroundResource(drawable.bg_period_item_normal)
                    } else {
                        deleteIcon.visibility = View.VISIBLE
                        itemRoot.setBackgroundResource(drawable.bg_item_unselected)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the SwipeMenuLayout still handles
            // the drag itself.
            return@setOnTouchListener false
        }
        deleteIcon.setOnClickListener {
            // Opening from the icon sets the same state that the delayed check sets for an open
            // menu: icon gone and the normal item background.
            swipeMenuLayout.smoothOpenRightMenu()
            deleteIcon.visibility = View.GONE
            itemRoot.setBackgroundResource(drawable.bg_period_item_normal)
        }
        holder.setText(R.id.timeDurationTv, getPeriodString(item))
        holder.setText(R.id.weekFlagTv, getWeekString(item))
    }

    abstract  fun getPeriodString(item: T) : String
    abstract  fun getWeekString(item: T) : String
}
