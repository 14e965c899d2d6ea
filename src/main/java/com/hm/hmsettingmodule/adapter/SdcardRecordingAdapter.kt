/*
 * Shows LeftTvRightSwitchItem rows in a single layout, with at most one row showing a selection
 * marker. selectedPosition holds the adapter position whose check image is visible. Tapping a
 * row's main text toggles that position, redraws every row, reports the item through
 * clickListener, and for clickType 1 also navigates to a fixed route.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.base.BaseAdapter
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.lefttvrightitem.LeftTvRight
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem
import com.hm.utils.HmLogUtils

private const val TAG_ITEM_NORMAL_STYLE = 3
class SdcardRecordingAdapter(private val context: Context, private val clickListener: (LeftTvRight) -> Unit) :
    BaseAdapter<LeftTvRightSwitchItem>(
        getItemType = { TAG_ITEM_NORMAL_STYLE },
        getLayoutId = { viewType ->
            when (viewType) {
                TAG_ITEM_NORMAL_STYLE -> R.layout.item_left_tv_right_normal_style
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    ) {

    // A value of -1 means no row is selected. The selection is stored as a position rather than an
    // item, so after the data changes it applies to whichever item sits at that index.
    private var selectedPosition = -1 // To keep track of the selected position

    override fun bindView(view: View, item: LeftTvRightSwitchItem, position: Int) {
        val normalStyleItemLl: ConstraintLayout = view.findViewById(R.id.normal_style_item_ll)
        val sddt_item_main_tv: TextView = view.findViewById(R.id.sddt_item_main_tv)
        val sddt_item_sub_tv: TextView = view.findViewById(R.id.sddt_item_sub_tv)
        val sddt_item_selected_iv: ImageView = view.findViewById(R.id.sddt_item_selected_iv)

        sddt_item_selected_iv.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        HmLogUtils.d("SdcardRecordingAdapter", "bindView  $item position=$position, selectedPosition=$selectedPosition")

        // Set the text for the main and sub TextViews
        sddt_item_main_tv.text = item.leftTopText
        sddt_item_sub_tv.text = item.leftBottomText

        // Set click listener on the main TextView
        sddt_item_main_tv.setOnClickListener {
            // Tapping the selected row clears the selection, and tapping another row moves it, for
            // example from 0 to 2. The full refresh rebinds every row, which hides the old marker.
            selectedPosition = if (selectedPosition == position) -1 else position // Toggle visibility
            notifyDataSetChanged() // Refresh the list to update visibility
            clickListener(LeftTvRight(listOf(item)))

            // clickListener has already been called by the time navigation starts.
            if (item.clickType == 1) {
                JumpManager.instance.build("/setting/sdcard_custom_activity").go()
            }

        }
    }
}
