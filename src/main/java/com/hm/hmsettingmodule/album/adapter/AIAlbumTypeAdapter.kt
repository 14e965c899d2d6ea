/*
 * Backs the album type tabs: every row uses item_album_type. Each bind passes the tab info, the
 * selected type and the listener to AlbumViewHolder.bindView. refreshData changes the selected
 * type and redraws all rows.
 */
package com.hm.hmsettingmodule.album.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.album.bean.AlbumTabInfo
import com.hm.hmsettingmodule.album.callback.IAlbumTypeItemListener
import com.hm.hmsettingmodule.album.holder.AlbumViewHolder

class AIAlbumTypeAdapter : RecyclerView.Adapter<AlbumViewHolder>() {

    private var mAlbumTypeList = mutableListOf<AlbumTabInfo>()
    private var mListner: IAlbumTypeItemListener? = null
    /**
     * The tab whose type is 1 is treated as selected until refreshData is called.
     */
    private var mSelectAlbumType: Int = 1

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AlbumTabInfo>) {
        // An empty list is ignored, so the tabs already shown stay in place.
        if (list.isNotEmpty()) {
            mAlbumTypeList.clear()
            mAlbumTypeList.addAll(list)
            notifyDataSetChanged()
        }
    }


    /**
     * Does not check that selectType matches any tab in the list, and redraws every row.
     */
    fun refreshData(selectType: Int) {
        mSelectAlbumType = selectType
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so a later setData changes what the caller sees.
     */
    fun getData(): List<AlbumTabInfo> = mAlbumTypeList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_album_type, parent, false)
        return AlbumViewHolder(view)
    }

    override fun getItemCount() = mAlbumTypeList.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The listener is read at bind time, so one set later reaches a row only when that row is
        // bound again.
        holder.bindView(mAlbumTypeList[position], mSelectAlbumType, mListner)
    }

    fun addOnClickListener(listener: IAlbumTypeItemListener) {
        mListner = listener
    }
}
