/*
 * Binds a mixed list of selectable rows, placeholder titles and uploaded-sound rows into the base
 * adapter's item list, and sends clicks to one optional listener. A WifiView is flattened into
 * separate rows first. Each row class then goes through a view-type lambda, a layout lambda and a
 * matching bind method. The public methods change the shared item list in place (delete, rename,
 * select) and notify only the positions that changed.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.bean.sound.data.SoundLoadData
import com.hm.hmsettingmodule.bean.wifi.WifiView
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.dimen
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R.id
import com.hm.toolconfig.R.layout
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.configentityitem.data.ConfigPlaceholderEntity
import com.hm.toolconfig.bean.leftselected.CurrentEntity
import com.hm.toolconfig.bean.leftselected.LeftSelectedListEntity
import com.hm.toolconfig.bean.leftselected.WifiRefreshEntity
import com.hm.toolconfig.utils.IconResourceMapper

/**
 * The first lambda maps each accepted item class to a view type and the second maps that type to a
 * layout. Any other class or type throws IllegalArgumentException.
 */
class AlarmRingAdapter(
    private val context: Context,
    private val popListener: (String, String, Int) -> Unit
) : BaseAdapter<Any>(
    // Maps each item class to its view type
    { item ->
        when (item) {
            is CurrentEntity -> 5
            is ConfigPlaceholderEntity -> 2
            is LeftSelectedListEntity -> 6
            is SoundLoadData -> 7
            else -> throw IllegalArgumentException("Unknown item type")
        }
    },
    // Maps each view type to its layout
    { viewType ->
        when (viewType) {
            // Types 5 and 6 inflate the same layout, so bindDefaultAudio and bindAudioList look up
            // the same view ids.
            5 -> layout.hm_left_selected_item
            2 -> layout.hm_paceholder_view
            6 -> layout.hm_left_selected_item
            7 -> layout.hm_sound_upload_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {

    // Binds a LeftSelectedListEntity row. IconResourceMapper picks the background from the item's
    // orderType, and a click sends name, resUrl, path and soundFormat together with the item
    // itself.
    private fun bindAudioList(view: View, item: LeftSelectedListEntity) {
        val vLeftSelectConstraintLayout: ConstraintLayout = view.findViewById(id.hmLeftSelectedRoot)
        val vLeftName: TextView = view.findViewById(id.tvWifiName)
        val vWifiSignal: ImageView = view.findViewById(id.ivWifiSignal)
        val vWifiSignalEmpty: ImageView = view.findViewById(id.ivWifiLock)
        val vCheckWifi: ImageView = view.findViewById(id.ivWifiChecked)
        vLeftName.text = item.name
        vWifiSignal.isVisible = item.signalStrength != 0
        vWifiSignalEmpty.isVisible = item.signalStrength != 0
        vLeftSelectConstraintLayout.background = ContextCompat.getDrawable(
            context,
            IconResourceMapper.getMarginControlsBg(item.orderType, vLeftSelectConstraintLayout, context)
        )
        // INVISIBLE rather than GONE keeps the check mark's space, so the row does not shift when
        // its selection toggles.
        vCheckWifi.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        vLeftSelectConstraintLayout.setOnClickListener {
            clickListener?.onClick(item.name, item.resUrl, item.path, item.soundFormat, item = item)
        }
    }


    private fun bindAudioRefresh(view: View, item: ConfigPlaceholderEntity) {
        val vRefresh: TextView = view.findViewById(id.tv_placeholder_title)
        vRefresh.text = item.title
    }

    // Binds a CurrentEntity row. The background is always bg_item_unselected whatever isChecked
    // is, the signal icon comes from signalStrength, and a click reports only wifiName and the
    // item.
    private fun bindDefaultAudio(view: View, item: CurrentEntity) {
        val vLeftSelectConstraintLayout: ConstraintLayout = view.findViewById(id.hmLeftSelectedRoot)
        val vLeftName: TextView = view.findViewById(id.tvWifiName)
        val vWifiSignalEmpty: ImageView = view.findViewById(id.ivWifiLock)
        val vWifiSignal: ImageView = view.findViewById(id.ivWifiSignal)
        val vCheckWifi: ImageView = view.findViewById(id.ivWifiChecked)
        vWifiSignalEmpty.isVisible = item.signalStrength != 0
        vWifiSignal.isVisible = item.signalStrength != 0
        vLeftSelectConstraintLayout.background =
            ContextCompat.getDrawable(context, drawable.bg_item_unselected)
        vLeftName.text = item.wifiName
        vWifiSignal.setImageResource(IconResourceMapper.getWifiSignal(item.signalStrength))
        vCheckWifi.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        vLeftSelectConstraintLayout.setOnClickListener {
            clickListener?.onClick(item.wifiName, item = item)
        }
    }

    // Binds a SoundLoadData row. The background comes from orderType plus the
    // alarm_ring_item_margin dimension.
    private fun bindSoundUpload(view: View, item: SoundLoadData) {
        val vWscpItem: ConstraintLayout = view.findViewById(id.hmSoundUploadRoot)
        val vItemName: TextView = view.findViewById(id.soundNameTv)
        val vUploadSize: TextView = view.findViewById(id.soundSizeTv)
        val vRetry: ImageView = view.findViewById(id.soundSetIv)
        val vCheck: ImageView = view.findViewById(id.soundIv)
        vItemName.text = item.soundName
        vUploadSize.text = item.soundSize
        // An originalSize of 0 gives an accent-coloured name with the size and retry icons gone.
        // Both branches set all three views, so a recycled row never keeps the other state.
        if (item.originalSize == 0) {
            vItemName.setTextColor(ContextCompat.getColor(context, color.accent))
            vUploadSize.visibility = View.GONE
            vRetry.visibility = View.GONE
        } else {
            vItemName.setTextColor(ContextCompat.getColor(context, color.text_primary))
            vUploadSize.visibility = View.VISIBLE
            vRetry.visibility = View.VISIBLE
        }
        vWscpItem.background = ContextCompat.getDrawable(
            context,
            IconResourceMapper.getNotMarginControlsBg(
                item.orderType,
                vWscpItem,
                context,
                dimen.alarm_ring_item_margin
            )
        )
        vCheck.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        // The retry icon reports a custom click that also carries fileId and the checked state.
        vRetry.setOnClickListener {
            clickListener?.onCustomClick(item.soundName, item.orderType, item.fileId, item.isChecked)
        }
        vWscpItem.setOnClickListener {
            // The row named by string.alarm_ring_upload reports a custom click instead of a selection.
            if (item.soundName == context.getString(string.alarm_ring_upload)) {
                clickListener?.onCustomClick(item.soundName, item.orderType)
            } else {
                // Every other sound row reports a normal selection, marked isCustom = true and
                // carrying the fileUrl.
                clickListener?.onClick(
                    item.soundName,
                    item.fileUrl,
                    isCustom = true,
                    item = item,
                )
            }
        }
    }

    // Dispatches on the same classes the view-type lambda accepts, so an item that passed that
    // lambda always reaches a binder.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is CurrentEntity -> bindDefaultAudio(view, item)
            is ConfigPlaceholderEntity -> bindAudioRefresh(view, item)
            is LeftSelectedListEntity -> bindAudioList(view, item)
            is SoundLoadData -> bindSoundUpload(view, item)
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    // A WifiView becomes its current entry, then its refresh entry, then every list entry, in that
    // order, and null parts are skipped. An all-null WifiView therefore yields an empty list. Any
    // other object becomes a one-element list.
    override fun convertObjectToList(item: Any): List<Any> {
        return when (item) {
            is WifiView -> {
                val list = mutableListOf<Any>()
                with(item) {
                    currentWifi?.let { list.add(it) }
                    refreshEntity?.let { list.add(it) }
                    wifiList?.let { list.addAll(it) }
                }
                list
            }
            else -> {
                listOf(item)
            }
        }
    }

    // While this is null, every click handler does nothing because each call goes through ?.
    var clickListener: onClickListener? = null


    // Removes the first SoundLoadData whose fileId matches, then recomputes the orderType of the
    // last remaining one. For example, deleting one of three leaves two and the last becomes
    // OrderType.last; deleting another leaves one, which becomes OrderType.alone.
    fun deleteCloudData(fileId: String) {
        val index =
            this.item.indexOfFirst { it is SoundLoadData && it.fileId == fileId }
        if (index != -1) {
            this.item.removeAt(index)
            notifyItemRemoved(index)
        }
        // This re-marking runs even when nothing was removed.
        val customList = this.item.filterIsInstance<SoundLoadData>()
        if (customList.isNotEmpty()) {
            val lastItem = customList.last()
            lastItem.orderType =
                if (customList.size == 1) OrderType.alone else OrderType.last
            // The position in the filtered list differs from the adapter position, so the last
            // item is looked up again in the full list before notifying.
            val lastItemIndex = this.item.indexOf(lastItem)
            if (lastItemIndex != -1) {
                notifyItemChanged(lastItemIndex)
            }
        }
    }
    // Filters the item list again on every read, so each access returns a fresh snapshot.
    val customList : List<SoundLoadData>
       get() {
        return this.item.filterIsInstance<SoundLoadData>()
    }

    // Renames in place every SoundLoadData whose fileId matches and notifies each of those
    // positions. No match changes nothing.
    fun updateCloudListData(newName: String, fileId: String) {
        this.item.forEachIndexed { index, data ->
            with(data) {
                if (this is SoundLoadData && fileId == this.fileId) {
                    soundName = newName
                    notifyItemChanged(index)
                }
            }
        }
    }

    // Keeps a single selection across the three selectable row kinds by comparing each row to
    // clickedItem with ==. Only rows whose checked state flips are notified: clicking B while A is
    // checked notifies A and B and no others. ConfigPlaceholderEntity rows are left alone.
    fun updateSelectedItem(clickedItem: Any) {
        this.item.forEachIndexed { index, item ->
            when (item) {
                is SoundLoadData -> {
                    val isSelected = item == clickedItem
                    if (item.isChecked != isSelected) {
                        item.isChecked = isSelected
                        notifyItemChanged(index)
                    }
                }
                is LeftSelectedListEntity -> {
                    val isSelected = item == clickedItem
                    if (item.isChecked != isSelected) {
                        // Unlike SoundLoadData, which is changed in place, this list slot gets a
                        // new copy. A later call must pass that stored object, or one equal to it,
                        // to match this row.
                        this.item[index] = item.copy(isChecked = isSelected)
                        notifyItemChanged(index)
                    }
                }
                is CurrentEntity -> {
                    val isSelected = item == clickedItem
                    if (item.isChecked != isSelected) {
                        this.item[index] = item.copy(isChecked = isSelected)
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
