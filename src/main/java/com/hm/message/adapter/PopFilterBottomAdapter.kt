/*
 * Drives a filter popup list with two tabs: tab 0 lists cameras with single choice, and tab 1
 * lists event types with multi-choice checkboxes. Taps update the selection state and redraw only
 * the affected rows. Choosing a camera moves both this adapter and the caller's TabLayout on to
 * tab 1. setTabPosition is how the caller switches tabs; it clears the event choices and rebinds
 * every row.
 */
package com.hm.message.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.hm.base.BaseAdapter
import com.hm.message.R
import com.hm.message.bean.PopFilterBottomItemBean

/**
 * The type Pop filter bottom adapter.
 *
 * @property context 上下文
 * @property tabLayout 被调用处筛选类别选择框
 */
class PopFilterBottomAdapter(private val context : Context, private val tabLayout: TabLayout): BaseAdapter<PopFilterBottomItemBean>({ 0 }, {
    if (it == MESSAGE_FILTER_BOTTOM_POP_ITEM) R.layout.message_layout_id_14 else
    throw IllegalArgumentException("Invalid view type")
}) {

    companion object{
        private const val MESSAGE_FILTER_BOTTOM_POP_ITEM = 0
    }

    // These are reassigned on each bind, so they hold the views of the row bound last.
    private lateinit var messageFilterTvFilterName : TextView
    private lateinit var messageFilterSingleChoice : ImageView
    private lateinit var messageFilterCheckout : CheckBox

    // 0 means the camera tab and 1 the event tab; any other value shows camera names with no
    // marker or checkbox, and taps on it do nothing.
    private var tabPosition: Int = 0
    // 多选模式下选中的位置
    private var selectedItems: MutableSet<Int> = LinkedHashSet()
    // 单选模式下选中的位置
    private var selectedPosition = -1

    override fun bindView(view: View, item: PopFilterBottomItemBean, position: Int) {
        super.bindView(view, item, position)
        messageFilterTvFilterName = view.findViewById(R.id.message_view_id_11)
        messageFilterSingleChoice = view.findViewById(R.id.message_view_id_10)
        messageFilterCheckout = view.findViewById(R.id.message_view_id_9)
        val text =
            when (tabPosition) {
                0 -> item.popCamera.cameraName
                1 -> item.event.eventType
                else -> item.popCamera.cameraName
            }
        messageFilterTvFilterName.text = text
        messageFilterSingleChoice.visibility =
            if (tabPosition == 0 && position == selectedPosition) View.VISIBLE
            else View.INVISIBLE
        messageFilterCheckout.visibility = if (tabPosition == 1) View.VISIBLE else View.INVISIBLE
        messageFilterCheckout.isChecked = selectedItems.contains(position)

        messageFilterTvFilterName.setOnClickListener {
            handleItemClick(position)
        }

    }

    private fun handleItemClick(position: Int) {
        when (tabPosition) {
            0 -> {//单选逻辑
                val lastPosition = selectedPosition
                // Tapping the chosen camera again clears the choice. With 2 chosen, tapping 5
                // selects 5 and redraws rows 2 and 5; tapping 5 again sets -1.
                selectedPosition = if (lastPosition == position) -1 else position
                if (lastPosition != -1) notifyItemChanged(lastPosition)
                notifyItemChanged(selectedPosition)
                // The adapter switches tabs before the TabLayout tab is selected, so any later
                // setTabPosition(1) returns at once.
                setTabPosition(1)
                tabLayout.getTabAt(1)?.select() //tab自动切换到下一项
            }
            1 -> {//多选逻辑
                if (selectedItems.contains(position)) {
                    selectedItems.remove(position)
                } else {
                    selectedItems.add(position)
                }
                notifyItemChanged(position)
            }
        }
    }

    // 外部通知tab位置变更监听
    fun setTabPosition(newTabPosition: Int) {
        if (tabPosition == newTabPosition) return
        tabPosition = newTabPosition
        // Only the multi-choice set is cleared; the chosen camera position survives tab switches.
        selectedItems.clear()
        notifyDataSetChanged()
    }

}
