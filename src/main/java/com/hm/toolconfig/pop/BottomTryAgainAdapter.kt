/*
 * Lists retry options in the reverse of the order given, each row showing an icon looked up by its
 * key through IconResourceMapper, a title and a fixed background. Taps go to the listener with the
 * item and the position captured when the row was bound. setItems replaces the whole list and
 * rebinds every row. Calling it with null or with no argument leaves the list empty.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hm.toolconfig.R
import com.hm.toolconfig.utils.IconResourceMapper

/**
 * 底部重试弹窗适配器
 */
class BottomTryAgainAdapter(private val context: Context) : RecyclerView.Adapter<BottomTryAgainAdapter.TryAgainViewHolder>() {

    /**
     * Stored reversed, so the last supplied item appears at the top.
     */
    private val items = mutableListOf<TryAgainItem>()
    private var itemClickListener: ((TryAgainItem, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TryAgainViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hm_iv_tv_list_item2, parent, false)
        return TryAgainViewHolder(view)
    }

    override fun onBindViewHolder(holder: TryAgainViewHolder, position: Int) {
        val item = items[position]
        // A key that maps to 0 has no icon, and the row is bound with no image.
        holder.bind(IconResourceMapper.getAddDeviceErrorIcon(item.iconKey), item.title)
        //点击事件
        holder.itemView.setOnClickListener {
            // position is the bind-time value, not re-read at click time.
            itemClickListener?.invoke(item, position)
        }
    }

    override fun getItemCount() = items.size

    /**
     * 设置数据
     */
    fun setItems(newItems: List<TryAgainItem>? = null) {
        items.clear()
        // A null argument clears the list without adding anything.
        newItems?.let { items.addAll(it.reversed()) }
        notifyDataSetChanged()
    }

    /**
     * 设置点击监听
     * @param listener 点击事件监听器
     */
    fun setOnItemClickListener(listener: (TryAgainItem, Int) -> Unit) {
        itemClickListener = listener
    }

    inner class TryAgainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconImageView: ImageView = itemView.findViewById(R.id.itemIcon)
        private val textTitleView: TextView = itemView.findViewById(R.id.itemContentTv)
        private val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.hmIvTvListItemRoot)

        /**
         * 绑定数据
         */
        fun bind(iconResId: Int, title: String) {
            // 设置图标
            iconImageView.setImageResource(iconResId)

            // 设置标题
            textTitleView.text = title

            // The mapper runs before setBackgroundResource, so bg_try_again_item is the last
            // background set on the row root.
            IconResourceMapper.getAddDeviceErrorIconBg(constraintLayout, context)
            constraintLayout.setBackgroundResource(com.hm.resourcesmodule.R.drawable.bg_try_again_item)
        }
    }
}
