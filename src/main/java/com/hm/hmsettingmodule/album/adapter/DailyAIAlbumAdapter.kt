/*
 * Feeds a RecyclerView of album items and picks a video, picture or end-of-list holder from each
 * bean's uiType. The add, set and remove methods all change one backing list. Binding hands each
 * holder the edit flag, and creating hands it the click listener. Picture cells get a fixed size
 * computed once from the screen width.
 */
package com.hm.hmsettingmodule.album.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.album.callback.AlbumHomeItemListener
import com.hm.hmsettingmodule.album.holder.AlbumPicViewHolder
import com.hm.hmsettingmodule.album.holder.AlbumVideoViewHolder
import com.hm.hmsettingmodule.album.holder.NoMoreViewHolder

class DailyAIAlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mAlbumList: MutableList<AIAlbumPicBean> = ArrayList()

    /**
     * Cell width is a third of the screen minus 18dp; for example, a 1080px screen at density 3
     * gives 360 - 54 = 306px.
     */
    private var mWidth =
        ScaleUtils.getScreenWidthInPx(BaseApp.getApp()) / 3 - ScaleUtils.dip2px(
            BaseApp.getApp(),
            18f
        )
    /**
     * Integer math keeps roughly a 55:31 ratio and truncates, so 306 * 31 / 55 = 172px.
     */
    private var mHeight = mWidth * 31 / 55

    //是否是编辑全选模式，true:编辑模式，false:取消该模式
    private var mIsEdit = false

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created; existing
     * holders keep the listener passed at their creation.
     */
    private var mItemOnClickListener: AlbumHomeItemListener? = null

    fun addData(bean: AIAlbumPicBean) {
        mAlbumList.add(bean)
        notifyDataSetChanged()
    }

    /**
     * An empty list is ignored and no refresh happens.
     */
    fun addDataList(list: List<AIAlbumPicBean>) {
        if (list.size > 0) {
            mAlbumList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends without notifying, so the new row appears only after a later notify.
     */
    fun addHeaderData(headerItem: AIAlbumPicBean) {
        mAlbumList.add(headerItem)
    }

    /**
     * An empty list leaves the current items in place instead of clearing them.
     */
    fun setData(list: List<AIAlbumPicBean>) {
        if (list.size > 0) {
            mAlbumList.clear()
            mAlbumList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps every item whose fileId is not in deleteList, then replaces the list with the kept
     * items; no notify call is made here.
     */
    fun removeDataList(deleteList: List<String>) {
        val removeList = ArrayList<AIAlbumPicBean>()
        mAlbumList.forEach {
            var isDelete = false
            deleteList.forEach { delIndex ->
                if (delIndex == it.fileId) {
                    isDelete = true
                }
            }
            if (!isDelete) {
                removeList.add(it)
            }
        }
        mAlbumList.clear()
        mAlbumList.addAll(removeList)
    }

    fun addItemOnClickListener(listener: AlbumHomeItemListener) {
        this.mItemOnClickListener = listener
    }

    override fun getItemCount(): Int {
        return mAlbumList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mAlbumList[position].uiType
    }

    /**
     * 是否是编辑全选模式
     */
    fun isEditStatus(isEdit: Boolean) {
        this.mIsEdit = isEdit
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: AIAlbumPicBean = mAlbumList[position]
        // An item without a fileId gets its bind position as its id, for example "4", which
        // removeDataList can then match.
        if (TextUtils.isEmpty(bean.fileId)) {
            bean.fileId = position.toString()
        }
        when (getItemViewType(position)) {
            1 -> {
                (holder as AlbumVideoViewHolder).bindView(bean, mIsEdit)
            }
            // End-of-list rows show only their inflated layout, so nothing is bound.
            3 ->{

            }
            else -> {
                (holder as AlbumPicViewHolder).bindView(bean, mIsEdit)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hm_setting_item_album_home_video, parent, false)
                AlbumVideoViewHolder(rootView).apply {
                    addOnClickListener(mItemOnClickListener)
                }
            }
            3 -> {
                val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hm_setting_item_album_home_no_more, parent, false)
                NoMoreViewHolder(rootView)
            }
            else -> {
                val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hm_setting_item_album_home_pic, parent, false)
                AlbumPicViewHolder(rootView).apply {
                    addOnClickListener(mItemOnClickListener)
                    setViewLayoutParams(mWidth, mHeight)
                }
            }
        }
    }
}
