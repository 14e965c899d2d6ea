/*
 * Shows presets in a list in the reverse of the order given, loading each cover image through
 * GlideImageManager, and keeps at most one highlighted row by adapter position. Tapping a named
 * preset moves the highlight and reports the preset to the listener with false. Tapping an unnamed
 * preset reports it with true for an owner, while other users only get an owner-only toast.
 * setItems clears the highlight, and toggleSelection can only clear it, never set it.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.glide.IGlideImageLoadCallback
import com.hm.toolconfig.R
import com.hm.widget.toast.HmToast

/**
 * 底部预设位适配器
 */
class BottomPresetAdapter(private val context: Context, private val deviceId: String, private val isOwner:Boolean) : RecyclerView.Adapter<BottomPresetAdapter.PresetViewHolder>() {

    /**
     * Held in reverse of the list passed to setItems, so position 0 is the last element supplied.
     */
    private val items = mutableListOf<PresetBean>()
    /**
     * -1 means no row is highlighted; only named presets ever become the highlighted row.
     */
    private var selectedPosition = -1
    /**
     * Receives the preset, the position captured at bind time, and true only when an owner tapped
     * an unnamed preset.
     */
    private var itemClickListener: ((PresetBean, Int, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_preset_item, parent, false)
        return PresetViewHolder(view)
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val bean = items[position]
        holder.bind(bean)
        // 未命名的预设位不显示选中状态
        if (bean.name.isNullOrEmpty()){
            holder.isSelected(false)
        }else{
            holder.isSelected(position == selectedPosition)
        }
        // bean and position are captured at bind time, while the new selection uses
        // bindingAdapterPosition, so the listener and the highlight can disagree if rows shift
        // before a rebind.
        holder.itemView.setOnClickListener {
            if (isOwner){
                if (bean.name.isNullOrEmpty()){
                    // An owner tapping an empty slot is reported with true and the highlight stays
                    // where it was.
                    itemClickListener?.invoke(bean, position, true)
                }else{
                    val previousSelected = selectedPosition
                    selectedPosition = holder.bindingAdapterPosition

                    // Both the old and the new row are redrawn so the old highlight is removed; on
                    // the first selection previousSelected is still -1.
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition)
                    itemClickListener?.invoke(bean, position, false)
                }
            }else{
                if (bean.name.isNullOrEmpty()){
                    // A non-owner cannot act on an unnamed preset, so nothing is reported to the
                    // listener.
                    HmToast.createToast(context.getString(com.hm.resourcesmodule.R.string.owner_only_tip))
                }else{
                    val previousSelected = selectedPosition
                    selectedPosition = holder.bindingAdapterPosition

                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition)
                    itemClickListener?.invoke(bean, position, false)
                }
            }

        }
    }

    override fun getItemCount() = items.size

    /**
     * 设置数据
     */
    fun setItems(newItems: List<PresetBean>) {
        items.clear()
        // For example, [A, B, C] is shown as C, B, A.
        items.addAll(newItems.reversed())
        notifyDataSetChanged()
        // Cleared because an old position no longer refers to the same preset after the list is
        // replaced.
        selectedPosition = -1
    }

    /**
     * 设置点击监听
     * @param listener 点击事件监听器
     */
    fun setOnItemClickListener(listener: (PresetBean, Int, Boolean) -> Unit) {
        itemClickListener = listener
    }

    /**
    * 设置选中状态
    */
    fun toggleSelection(position: Int) {
        // Clears the highlight only when it is on this position; the row is redrawn either way.
        if (selectedPosition == position){
            selectedPosition = -1
        }
        notifyItemChanged(position)
    }

    inner class PresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemCl: ConstraintLayout = itemView.findViewById(R.id.clPresetItem)
        private val iconImageView: ImageView = itemView.findViewById(R.id.ivPresetIcon)
        private val textTitleView: TextView = itemView.findViewById(R.id.tvPresetName)
        private val tvPreset: ImageView = itemView.findViewById(R.id.tvPresetAdd)
        private val presetBg : View = itemView.findViewById(R.id.vPresetSelected)

        /**
         * 绑定数据
         */
        fun bind(item: PresetBean) {
            // 设置标题，无名称时显示预设位编号
            textTitleView.text = if (item.name.isNullOrEmpty()) item.presetId.toString() else item.name
            // Without a picture id the holder's previous image is cleared, because recycled views
            // would otherwise keep another preset's cover; the add icon and the activated state
            // swap with it.
            if (!item.picId.isNullOrEmpty()) {
                // 使用Glide加载封面
                GlideImageManager.getInstance().requestPresetImageWithCorner(context,deviceId, item.picId, iconImageView, com.hm.resourcesmodule.R.mipmap.ic_preset_placeholder, object :
                    IGlideImageLoadCallback {
                    override fun onSuccess(bitmap: Drawable?) {}
                    override fun onFailed() {}
                })
                tvPreset.visibility = View.GONE
                itemCl.isActivated = false
            } else{
                iconImageView.setImageDrawable(null)
                tvPreset.visibility = View.VISIBLE
                itemCl.isActivated = true
            }
        }

        /**
         * A highlighted row shows the selection background and the accent title colour; otherwise
         * the background is hidden and the primary text colour is restored.
         */
        fun isSelected(isSelect: Boolean) {
            if (isSelect){
                presetBg.visibility = View.VISIBLE
                textTitleView.setTextColor(context.getColor(com.hm.resourcesmodule.R.color.accent))
            }else{
                presetBg.visibility = View.GONE
                textTitleView.setTextColor(context.getColor(com.hm.resourcesmodule.R.color.text_primary))
            }
        }
    }
}
