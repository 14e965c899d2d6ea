/*
 * RecyclerView adapter for a device's presets that keeps a single selection in selectedPosition.
 * setItems replaces the contents. onBindViewHolder binds a row and then applies the selection. A
 * click moves the selection, rebinds the old and new rows and tells the PresetItemListener.
 * PresetViewHolder is an inner class, so it uses the adapter's context, deviceId and listener, and
 * it loads a preset's picture through GlideImageManager when picId is set.
 */
package com.hm.hmsettingmodule.activity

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
import com.hm.hmsettingmodule.R

class PresetAdapter(
    private val context: Context,
    private val deviceId: String,
    presetSelect: Int
) : RecyclerView.Adapter<PresetAdapter.PresetViewHolder>() {
    private val items: MutableList<PresetBean> = mutableListOf()
    private var listener: PresetItemListener? = null
    /**
     * selectedPosition is a row index into the reversed list, not a presetId. setItems does not
     * reset it, so after new items arrive the same row index stays selected. A value outside 0
     * until items.size matches no row, so nothing is highlighted.
     */
    private var selectedPosition = presetSelect

    /**
     * A null or omitted argument leaves the list empty. For example, given presets [1, 2, 3], the
     * rows show 3, 2, 1, so row 0 is preset 3.
     */
    fun setItems(newItems: List<PresetBean>? = null) {
        items.clear()
        // Presets are shown in reverse order of the given list
        newItems?.let {
            items.addAll(
                it.reversed()
            )
        }
        notifyDataSetChanged()
    }

    fun getDeviceId(): String = deviceId

    fun setOnItemClickListener(listener: PresetItemListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetAdapter.PresetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.preset_item, parent, false)
        return PresetViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        // bind must come before isSelected. bind calls isVisible, which clears isSelected and
        // isActivated. isSelected only ever sets the selected state, so unselected rows depend on
        // that reset.
        holder.bind(items[position])
        val selected = position == selectedPosition
        holder.isSelected(selected)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time,
            // because rows can shift after binding. It is NO_POSITION while the holder is being
            // removed, and that click is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                val previousPosition = selectedPosition
                selectedPosition = index
                // Both the old and the new row are rebound, so the old one loses its highlight and
                // the new one gains it.
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                listener?.onItemSelected(items[index], index)
            }
        }
    }

    inner class PresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val presetNumber: TextView = itemView.findViewById(R.id.presetNumber)
        private val presetName: TextView = itemView.findViewById(R.id.presetName)
        private val presetEdit: ImageView = itemView.findViewById(R.id.presetEdit)
        private val presetExitBg: View = itemView.findViewById(R.id.presetExitBg)
        private val presetImage: ImageView = itemView.findViewById(R.id.presetImage)
        private val presetBottomPopBg: ImageView = itemView.findViewById(R.id.presetBottomPopBg)
        private val presetItemLayout: ConstraintLayout = itemView.findViewById(R.id.presetItemLayout)

        // Shows only the preset number when the preset has no name, otherwise its name, image and edit controls
        private fun isVisible(isVisible: Boolean) {
            // States are cleared first because a recycled holder may still carry a previous row's
            // selected or activated look.
            presetItemLayout.isSelected = false
            presetItemLayout.isActivated = false
            presetItemLayout.refreshDrawableState()
            if (isVisible) {
                presetNumber.visibility = View.VISIBLE
                presetName.visibility = View.GONE
                presetImage.visibility = View.GONE
                presetExitBg.visibility = View.GONE
                presetEdit.visibility = View.GONE
                // An unnamed preset gets the activated state. A named one ends with neither
                // activated nor selected.
                presetItemLayout.isActivated = true
                presetBottomPopBg.visibility = View.GONE
                presetItemLayout.refreshDrawableState()
            } else {
                presetNumber.visibility = View.GONE
                presetName.visibility = View.VISIBLE
                presetImage.visibility = View.VISIBLE
                presetExitBg.visibility = View.VISIBLE
                presetEdit.visibility = View.VISIBLE
                // The bottom overlay stays hidden until a picture load succeeds.
                presetBottomPopBg.visibility = View.GONE
                // Clears any picture left from the item this holder showed before a new load
                // starts.
                presetImage.setImageDrawable(null)
                presetItemLayout.isSelected = false
                presetItemLayout.isActivated = false
                presetItemLayout.refreshDrawableState()
            }
        }

        fun bind(item: PresetBean) {
            presetNumber.text = item.presetId.toString()

            isVisible(
                item.name.isNullOrEmpty()
            )

            presetName.text = item.name
            presetExitBg.setOnClickListener {
                // The position is read at click time, as in the row click handler.
                listener?.onEditClicked(item, this.bindingAdapterPosition)
            }

            // If picId is null or empty, nothing is loaded and the image view keeps the empty
            // drawable set in isVisible.
            if (!item.picId.isNullOrEmpty()) {
                GlideImageManager.getInstance().requestPresetImageWithCorner(
                    context,
                    getDeviceId(),
                    item.picId,
                    presetImage,
                    com.hm.resourcesmodule.R.mipmap.ic_preset_placeholder,
                    object : IGlideImageLoadCallback {
                        override fun onSuccess(resource: Drawable) {
                            // The bottom overlay appears only after a successful load. A failed
                            // load leaves it hidden.
                            presetBottomPopBg.visibility = View.VISIBLE
                        }

                        override fun onFailed() {}
                    }
                )
            }
        }

        /**
         * Passing false changes nothing here, so the states set in isVisible stay as they are.
         */
        fun isSelected(isSelect: Boolean) {
            if (isSelect) {
                presetItemLayout.isSelected = true
                presetItemLayout.isActivated = false
            }
        }
    }
}
