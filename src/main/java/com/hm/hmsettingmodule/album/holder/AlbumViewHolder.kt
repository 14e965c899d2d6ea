/*
 * Renders one album-type tag in the type list: its label, a selected or unselected style, and a
 * click that reports the type. The tag is styled as selected when its string AlbumType equals
 * selectAlbumType written as text.
 */
package com.hm.hmsettingmodule.album.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.album.bean.AlbumTabInfo
import com.hm.hmsettingmodule.album.callback.IAlbumTypeItemListener
import com.hm.resourcesmodule.R as ResR

class AlbumViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var vTagTv:TextView?=null
    private var vTagClockIv:AppCompatImageView?=null

    init {
        vTagTv=itemView.findViewById(R.id.iaTagTv)
    }


    fun bindView(info: AlbumTabInfo, selectAlbumType: Int, listener: IAlbumTypeItemListener?) {
        // The text is cleared first so that a type outside "1" to "4" shows a blank tag instead of
        // the label left over from a recycled row.
        vTagTv?.text = ""

        // AlbumType is a string, so the selected number is compared as text: a selectAlbumType of
        // 2 matches only "2", not "02".
        if (info.albumInfo.AlbumType == selectAlbumType.toString()) {
            vTagTv?.background = ContextCompat.getDrawable(itemView.context, ResR.drawable.bg_album_tag_selected)

            vTagTv?.setTextColor(ContextCompat.getColor(itemView.context, ResR.color.accent))
        } else {
            vTagTv?.background = ContextCompat.getDrawable(itemView.context, ResR.drawable.bg_album_tag_unselected)

            vTagTv?.setTextColor(ContextCompat.getColor(itemView.context, ResR.color.album_tag_unselected_text))
        }

        vTagClockIv?.visibility = if (info.albumInfo.OpenFlag == "1") View.GONE else View.VISIBLE

        // Each type code from "1" to "4" picks a localized label; any other code leaves the text
        // empty.
        when (info.albumInfo.AlbumType) {
            "1" -> {
                vTagTv?.text = BaseApp.app.getString(ResR.string.album_tag_person)
            }
            "2" -> {
                vTagTv?.text = BaseApp.app.getString(ResR.string.album_tag_vehicle)
            }
            "3" -> {
                vTagTv?.text = BaseApp.app.getString(ResR.string.album_tag_pet)
            }
            "4" -> {
                vTagTv?.text = BaseApp.app.getString(ResR.string.album_tag_other)
            }
        }

        itemView.setOnClickListener {
            // toInt throws NumberFormatException if AlbumType is not a plain integer, so a
            // non-numeric type fails when the tag is clicked, not when it is bound.
            listener?.onClick(info.albumInfo.AlbumType.toInt(), info)
        }
    }
}
