/*
 * Binds a two-column grid of setting cards, each with a title, a card icon and up to five
 * detection type icons taken from its detectList. A card with an empty detectList shows the
 * noOpenTv text instead of icons. Tapping a card opens the route for its cardIv and passes the
 * adapter's deviceId.
 */
package com.hm.hmsettingmodule.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.bean.setting.data.CardItemEntity
import com.hm.resourcesmodule.R.dimen
import com.hm.toolconfig.utils.IconResourceMapper

/**
 * deviceId stays fixed for the adapter's lifetime and is attached to every navigation this adapter
 * starts.
 */
class DetectListAdapter(
    private val deviceId: String,
) : BaseQuickAdapter<CardItemEntity, BaseViewHolder>(R.layout.setting_rv_card_item2) {

    override fun convert(holder: BaseViewHolder, item: CardItemEntity) {

        val layoutParams =
            holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Alternating margins by parity put the dimen.grid_item_inner_gap gap on the inner side of each cell.
        // Position 0 gets a right margin and position 1 a left one.
        if (holder.bindingAdapterPosition % 2 == 0) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin =
                BaseApp.app.resources.getDimension(dimen.grid_item_inner_gap).toInt()
        } else {
            layoutParams.rightMargin = 0
            layoutParams.leftMargin =
                BaseApp.app.resources.getDimension(dimen.grid_item_inner_gap).toInt()
        }
        // Both sides are set on every bind because a recycled view keeps the margins from its
        // previous position.
        holder.itemView.setLayoutParams(layoutParams)

        holder.itemView.run {
            val title = findViewById<TextView>(R.id.settingRvCardItem2Tv)
            title.text = item.cardTitle
            val iv = findViewById<ImageView>(R.id.settingRvCardItem2Iv)
            iv.setImageResource(
                IconResourceMapper.getSettingIconResId(
                    item.cardIv
                )
            )

            // Slots are filled in this order regardless of their ids, and each gets the icon for
            // its entry's typeId, not a fixed icon.
            val imageList = listOf<ImageView>(
                findViewById(R.id.settingRvCardMotion),
                findViewById(R.id.settingRvCardHuman),
                findViewById(R.id.settingRvCardEventFalldown),
                findViewById(R.id.settingRvCardStay),
                findViewById(R.id.settingRvCardCry)
            )
            val empty = findViewById<TextView>(R.id.noOpenTv)
            // Only a non-null empty list shows the no-open text; a null list goes to the else
            // branch, which hides every icon and that text too.
            if (item.detectList != null && item.detectList!!.isEmpty()) {
                imageList.forEach { imageView ->
                    imageView.visibility = View.GONE
                }
                empty.visibility = View.VISIBLE
            } else {
                val size = item.detectList?.size ?: 0
                // Example: with three entries, slots 0 to 2 show icons and slots 3 and 4 are
                // hidden; entries past the fifth are never shown.
                imageList.forEachIndexed { index, imageView ->
                    if (index < size) {
                        val detectType = item.detectList!![index]
                        imageView.visibility = View.VISIBLE
                        imageView.setImageResource(
                            IconResourceMapper.getImageResource(
                                detectType.typeId
                            )
                        )
                    } else {
                        imageView.visibility = View.GONE
                    }
                }
                empty.visibility = View.GONE
            }




            // The listener is replaced on every bind, so a recycled view opens the route for its
            // current item; cardIv values other than 1, 5 and 7 do nothing on tap.
            setOnClickListener {
                when (item.cardIv) {
                    1 -> {
                        JumpManager.instance.build("/setting/basic_detect_activity")
                            .withString("deviceId", deviceId).go()
                    }

                    5 -> {
                        JumpManager.instance.build("/setting/fish_detect")
                            .withString("deviceId", deviceId)
                            .go()
                    }

                    7 -> {
                        JumpManager.instance.build("/setting/pir_detect")
                            .withString("deviceId", deviceId).go()
                    }
                }
            }
        }
    }
}
