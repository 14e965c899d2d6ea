/*
 * Shows icon items in a RecyclerView grid where each cell is one sixth of the screen width left
 * after the horizontal margin, with a fixed height. setItems replaces the whole list in reverse
 * order and redraws. onBindViewHolder sizes each cell, maps the item's key to a drawable, binds it
 * through IconViewHolder and wires clicks to the listener given to setOnItemClickListener.
 */
package com.hm.home.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.BaseApp
import com.hm.home.bean.data.IconItem
import com.hm.resourcesmodule.R as ResR
import com.hm.toolconfig.R
import com.hm.toolconfig.utils.IconResourceMapper
import com.hm.toolconfig.utils.ScreenUtils

class IconAdapter() : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    /**
     * Holds items in display order, which is the reverse of the list last passed to setItems;
     * onBindViewHolder and getItemCount read it by position.
     */
    private val items = mutableListOf<IconItem>()

    /**
     * Null until setOnItemClickListener is called, so clicks before then do nothing.
     */
    private var itemClickListener: ((IconItem, Int) -> Unit)? = null

    // 宽：屏宽减去边距后六等分；高：取固定尺寸
    private val iconWidth: Int = ((ScreenUtils.getScreenWidth() - BaseApp.app.resources.getDimension(ResR.dimen.screen_horizontal_margin)) / 6.0F).toInt()
    /**
     * Both sizes are read once, when the adapter is built; for example, a 1080-pixel screen with a
     * 60-pixel margin gives a width of (1080 - 60) / 6 = 170 pixels, with toInt dropping any
     * fraction.
     */
    private val iconHeight: Int = BaseApp.app.resources.getDimension(ResR.dimen.icon_grid_item_height).toInt()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<IconItem>? = null) {
        items.clear()
        // A null argument leaves the list empty; otherwise [A, B, C] is stored as [C, B, A], so
        // the last item passed shows first.
        items.addAll(newItems?.reversed().orEmpty())
        // Every row is redrawn because no per-item change is worked out.
        notifyDataSetChanged()
    }


    fun setOnItemClickListener(listener: (IconItem, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setImageViewCustomizer(customizer: (ImageView) -> Unit) {
        imageViewCustomizer = customizer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_icon, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = items[position]

        // Inflating with the parent gives the view layout params for that parent, and reassigning
        // them here makes the view take the fixed cell size.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            width = iconWidth
            height = iconHeight
        }

        val iconResId = IconResourceMapper.getIconResId(item.iconKey)
        // A key with no mapped icon returns 0, and only its title is shown with no icon.
        if (iconResId != 0) {
            holder.bind(iconResId, item.title, item.iconKey)
        } else {
            // Passing -1 as the key stops bind from starting an animation when there is no image.
            holder.bind(0, item.title, -1)
        }

        holder.itemView.setOnClickListener {
            // Position is the one captured at bind time, while the listener is read when the click
            // happens.
            itemClickListener?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    private var imageViewCustomizer: ((ImageView) -> Unit)? = null

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
        private val titleTextView: TextView = itemView.findViewById(R.id.iconTitleTv)

        /**
         * The image is set before the key is checked because the animation started below comes
         * from the drawable that setImageResource installs.
         */
        fun bind(iconResId: Int, title: String, iconKey: Int) {
            iconImageView.setImageResource(iconResId)
            titleTextView.text = title
            // 如果图标需要动画
            if (iconKey == 6) {
                // For key 6, the drawable installed above is treated as an AnimationDrawable and
                // started, so it plays as soon as the cell is bound.
                val drawable = iconImageView.drawable as AnimationDrawable
                drawable.start()
            }
        }
    }



}
