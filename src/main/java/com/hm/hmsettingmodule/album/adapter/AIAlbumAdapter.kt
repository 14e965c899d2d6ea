/*
 * Backs the album home list with a mutable list of AIAlbumVideoBean. Each bean's uiType is its
 * view type: 3 inflates a "no more" footer row, and every other value inflates an album row.
 * setData replaces the list and addData appends to it. Both ignore empty input and redraw every
 * row. The click listener is handed to album holders when they are created, so it should be set
 * before the list is first laid out.
 */
package com.hm.hmsettingmodule.album.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.album.holder.AlbumHomeViewHolder
import com.hm.hmsettingmodule.album.holder.NoMoreViewHolder

/**
 * 相册首页
 */
class AIAlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: setData copies the caller's entries into it rather than keeping the
     * caller's list.
     */
    private var mAlbumList = mutableListOf<AIAlbumVideoBean>()
    private var mItemOnClickListener: AlbumHomeItemListener? = null

    /**
     * An empty list is ignored, so this method cannot clear rows that are already shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AIAlbumVideoBean>) {
        if (list.isNotEmpty()) {
            mAlbumList.clear()
            mAlbumList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends the entries but still refreshes the whole list instead of only the inserted range.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<AIAlbumVideoBean>){
        if (list.isNotEmpty()) {
            mAlbumList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * uiType becomes the view type unchanged. For example, a bean with uiType 3 gets the no-more
     * layout and one with uiType 0 gets the album layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mAlbumList[position].uiType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 根据 viewType 来创建不同类型的 ViewHolder
        return if (viewType == 3) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_album_no_more, parent, false)
            NoMoreViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_album_home, parent, false)
            val holder = AlbumHomeViewHolder(view)
            // The listener's value is read at creation time, so a later addItemOnClickListener
            // call reaches only holders created afterwards.
            holder.addOnClickListener(mItemOnClickListener)
            holder
        }
    }

    override fun getItemCount() = mAlbumList.size

    /**
     * Footer rows take no data; album rows get the bean at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumHomeViewHolder) {
            holder.bindView(mAlbumList[position])
        } else if (holder is NoMoreViewHolder) {
            holder.bindView()
        }
    }

    /**
     * Stores the listener for holders not yet created; passing null leaves new album holders
     * without one.
     */
    fun addItemOnClickListener(listener: AlbumHomeItemListener?) {
        mItemOnClickListener = listener
    }
}
