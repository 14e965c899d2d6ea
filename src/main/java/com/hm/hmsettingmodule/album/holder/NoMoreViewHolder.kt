/*
 * Holder for a "no more" footer row; bindView has nothing to set.
 */
package com.hm.hmsettingmodule.album.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoMoreViewHolder(var itemView:View):RecyclerView.ViewHolder(itemView) {

    fun bindView()
    {

    }
}
