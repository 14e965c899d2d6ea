/*
 * Renders the AI album service cards in a BaseMultiItemQuickAdapter with one registered item type,
 * 0. convert hands each item to convertItem, which binds the row through view binding and tags the
 * root with the item's pType. For pType 1 to 4, it fills in a title, a description with a shared
 * suffix and an icon. It then shows the card as open or locked depending on whether albumInfo's
 * OpenFlag equals "1". All four branches do the same steps with their own resource set, so a
 * change to one usually belongs in all four.
 */
package com.hm.hmsettingmodule.album.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.album.holder.MediaViewHolder
import com.hm.hmsettingmodule.databinding.ItemAiAlbumSettingLayoutBinding
import com.hm.resourcesmodule.R as ResourcesR

/**
 * Items are AiAlbumServiceInfo and rows are held by MediaViewHolder.
 */
class AIAlbumSetSelectAdapter :
    BaseMultiItemQuickAdapter<AiAlbumServiceInfo, MediaViewHolder>() {

    /**
     * Only item type 0 is registered, and it is tied to item_ai_album_setting_layout.
     */
    init {
        addItemType(0, R.layout.item_ai_album_setting_layout)
    }


    /**
     * Delegates all binding to convertItem.
     */
    override fun convert(holder: MediaViewHolder, item: AiAlbumServiceInfo) {
        convertItem(holder, item)
    }

    /**
     * Binds the generated view binding to the holder's existing view on every call instead of
     * inflating a new view.
     */
    private fun convertItem(holder: MediaViewHolder, model: AiAlbumServiceInfo) {
        val bindingAi = ItemAiAlbumSettingLayoutBinding.bind(holder.itemView)
        // Stores pType on the root view so it can be read back from the view alone.
        bindingAi.root.tag = model.pType
        // A pType outside 1 to 4 matches no branch, so a recycled row keeps the text, icon and
        // backgrounds of the last card it showed.
        when (model.pType) {
            // pType 1 uses the dp string, icon and drawable resources.
            1 -> {
                bindingAi.itemAlsTitleTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_dp_title)
                // The description is the service text, then ",\n", then the shared suffix. For
                // example, texts "A" and "B" give "A" on one line and "B" on the next, with a
                // comma after "A".
                bindingAi.itemAlsDescTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_dp_desc) + ",\n" + BaseApp.app.getString(
                        ResourcesR.string.ai_album_desc_suffix
                    )
                bindingAi.itemAlsIconIv.setImageResource(ResourcesR.mipmap.ic_ai_album_dp)

                // The flag is compared as the string "1". A null albumInfo, a null flag or any
                // other value takes the locked branch.
                if (model.albumInfo?.OpenFlag == "1") {
                    // The tag view gets its background only in the open state. In the locked state
                    // it is hidden, and its background is left as it was.
                    bindingAi.itemAlsTagIv.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_dp_tag_bg
                        )
                    )
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_dp_open_bg
                        )
                    )

                    // An open card hides the lock icon and shows the tag.
                    bindingAi.itemAlsLockIv.visibility = View.GONE
                    bindingAi.itemAlsTagIv.visibility = View.VISIBLE
                } else {
                    // A locked card gets the locked background, shows the lock icon and hides the
                    // tag.
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_dp_locked_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.VISIBLE
                    bindingAi.itemAlsTagIv.visibility = View.GONE
                }
            }

            // pType 2 repeats the same steps with the sl resources.
            2 -> {
                bindingAi.itemAlsTitleTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_sl_title)
                bindingAi.itemAlsDescTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_sl_desc) + ",\n" + BaseApp.app.getString(
                        ResourcesR.string.ai_album_desc_suffix
                    )
                bindingAi.itemAlsIconIv.setImageResource(ResourcesR.mipmap.ic_ai_album_sl)

                // Same open or locked test as pType 1.
                if (model.albumInfo?.OpenFlag == "1") {
                    bindingAi.itemAlsTagIv.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_sl_tag_bg
                        )
                    )
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_sl_open_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.GONE
                    bindingAi.itemAlsTagIv.visibility = View.VISIBLE
                } else {
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_sl_locked_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.VISIBLE
                    bindingAi.itemAlsTagIv.visibility = View.GONE
                }
            }

            // pType 3 repeats the same steps with the hxs resources.
            3 -> {
                bindingAi.itemAlsTitleTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_hxs_title)
                bindingAi.itemAlsDescTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_hxs_desc) + ",\n" + BaseApp.app.getString(
                        ResourcesR.string.ai_album_desc_suffix
                    )
                bindingAi.itemAlsIconIv.setImageResource(ResourcesR.mipmap.ic_ai_album_hxs)

                // Same open or locked test; anything but "1" locks the card.
                if (model.albumInfo?.OpenFlag == "1") {
                    bindingAi.itemAlsTagIv.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_hxs_tag_bg
                        )
                    )
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_hxs_open_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.GONE
                    bindingAi.itemAlsTagIv.visibility = View.VISIBLE
                } else {
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_hxs_locked_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.VISIBLE
                    bindingAi.itemAlsTagIv.visibility = View.GONE
                }
            }

            // pType 4 repeats the same steps with the qzf resources.
            4 -> {
                bindingAi.itemAlsTitleTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_qzf_title)
                bindingAi.itemAlsDescTv.text =
                    BaseApp.app.getString(ResourcesR.string.ai_album_qzf_desc) + ",\n" + BaseApp.app.getString(
                        ResourcesR.string.ai_album_desc_suffix
                    )
                bindingAi.itemAlsIconIv.setImageResource(ResourcesR.mipmap.ic_ai_album_qzf)

                // Same open or locked test as the other branches.
                if (model.albumInfo?.OpenFlag == "1") {
                    bindingAi.itemAlsTagIv.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_qzf_tag_bg
                        )
                    )
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_qzf_open_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.GONE
                    bindingAi.itemAlsTagIv.visibility = View.VISIBLE
                } else {
                    // Locked state for pType 4: qzf locked background, lock icon shown, tag
                    // hidden.
                    bindingAi.itemAlsRootCl.setBackground(
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            ResourcesR.drawable.ai_album_qzf_locked_bg
                        )
                    )
                    bindingAi.itemAlsLockIv.visibility = View.VISIBLE
                    bindingAi.itemAlsTagIv.visibility = View.GONE
                }
            }
        }
    }
}
