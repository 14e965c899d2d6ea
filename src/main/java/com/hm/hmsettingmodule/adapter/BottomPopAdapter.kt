/*
 * Adapts bottom popup content into rows that each show a title, plus a check icon only when the
 * entry is checked. A BottomPopContent is flattened into its bottomPopItemData entries by
 * convertObjectToList, and every row is bound through bindView to bindItem.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.setting.data.BottomPopContent
import com.hm.hmsettingmodule.bean.setting.data.BottomPopItemData

class BottomPopAdapter(private val context: Context) :
    BaseAdapter<Any>(
        getItemType = { item ->
            when (item) {
                is BottomPopItemData -> 1
                else -> throw IllegalArgumentException("Unknown item type")
            }
        },
        getLayoutId = { viewType ->
            when (viewType) {
                1 -> R.layout.bottom_pop_rv_item
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    ) {

    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is BottomPopItemData -> bindItem(view, item, position)
        }
    }

    // Any object other than BottomPopContent becomes a single-element list.
    override fun convertObjectToList(item: Any): List<Any> {
        return when (item) {
            is BottomPopContent -> {
                mutableListOf<Any>().apply {
                    addAll(item.bottomPopItemData)
                }
            }
            else -> listOf(item)
        }
    }

    private fun bindItem(view: View, data: BottomPopItemData, position: Int) {
        val tvItem = view.findViewById<TextView>(R.id.bottom_pop_rv_item_tv)
        val ivCheck = view.findViewById<ImageView>(R.id.bottom_pop_rv_item_iv)

        tvItem.text = data.title

        // GONE rather than INVISIBLE, so unchecked rows reserve no space for the icon.
        if (data.isCheck) {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.GONE
        }
    }
}
