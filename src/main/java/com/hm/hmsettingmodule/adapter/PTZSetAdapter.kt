/*
 * Binds ConfigItemEntity rows for a PTZ settings screen. Each row shows its configTitle and may
 * get a background from IconResourceMapper based on orderType. A tap on the row's header goes to
 * the single clickListener supplied by the caller.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.bean.deviceptz.DevicePTZView
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.textview.AutoWrapTextView
import com.hm.toolconfig.utils.IconResourceMapper

/**
 * Supports only ConfigItemEntity rows, all using layout hm_tv_iv_list_item; any other item type throws when its
 * view type is resolved.
 */
class PTZSetAdapter(private val context: Context,
                    private val clickListener: () -> Unit,
) : BaseAdapter<Any>(
    { item ->
        when (item) {
            is ConfigItemEntity -> DevicePTZView.PTZ_RIGHT_TYPE
            else -> throw IllegalArgumentException("Unknown item type")
        }
    },
    { viewType ->
        when (viewType) {
            DevicePTZView.PTZ_RIGHT_TYPE -> R.layout.hm_tv_iv_list_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {

    private fun bindLr(view: View,item: ConfigItemEntity,position: Int){
        val clHeader = view.findViewById<ConstraintLayout>(R.id.itemTvCl)
        view.findViewById<AutoWrapTextView>(R.id.itemTvContentTv).setText(item.configTitle)

        // A null orderType skips the background call, so the row keeps whatever background its
        // layout or an earlier binding gave it.
        item.orderType?.let {
            IconResourceMapper.getControlsBg(it, clHeader,context)
        }

        // The callback takes no arguments, so the caller cannot tell from it which row was tapped.
        clHeader.setOnClickListener{
            clickListener.invoke()
        }
    }

    // Other item types match no branch and are left unbound, though the view-type lambda would
    // already have thrown for them.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is ConfigItemEntity -> bindLr(view, item, position)
        }
    }
}
