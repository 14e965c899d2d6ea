/*
 * Lists night-vision effect previews and selectable eyes modes. The constructor's lambdas map
 * EffectDrawableEntity and EyesModeEntity to their type constants and layouts, and bindView sends
 * each item to its binder. convertObjectToList lets a whole NightEyesContent be handed in and
 * expanded into rows. Tapping a mode row reports that mode's title through clickListener.
 */
package com.hm.hmsettingmodule.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.hm.base.BaseAdapter
import com.hm.hmsettingmodule.bean.nighteyes.data.EffectDrawableEntity
import com.hm.hmsettingmodule.bean.nighteyes.data.NightEyesContent
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.EyesModeEntity

class NightEyesAdapter(
    private val context: Context,
     private val clickListener: ((title: String) -> Unit)
) :
    BaseAdapter<Any>({ item ->
        when (item) {
            is EffectDrawableEntity -> NightEyesContent.EFFECT_DRAWABLE_TYPE
            is EyesModeEntity -> NightEyesContent.EYES_MODE_TYPE
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }, { viewType ->
        when (viewType) {
            NightEyesContent.EFFECT_DRAWABLE_TYPE -> R.layout.effect_drawable_item
            NightEyesContent.EYES_MODE_TYPE -> R.layout.night_eyes_mode_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }) {

    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is EffectDrawableEntity -> bindEd(view, item, position = position)
            is EyesModeEntity -> bindEm(view, item, position = position)
        }

    }

    // Expands a NightEyesContent into its eyesModeEntity entries only; a null list yields an empty
    // list. Any other object becomes a one-element list. For example, content holding three modes
    // produces three EyesModeEntity rows.
    override fun convertObjectToList(item: Any): List<Any> {
        if (item is NightEyesContent) {
            val itemList = mutableListOf<Any>()
            val eyesModeEntity = item.eyesModeEntity
            eyesModeEntity?.let { itemList.addAll(it) }
            return itemList
        } else {
            return listOf(item)
        }
    }

    private fun bindEd(v: View, item: EffectDrawableEntity, position: Int) {
        val imgIcon = v.findViewById<ImageView>(R.id.effectItemIv)
        val title = v.findViewById<TextView>(R.id.effectItemTv)
        imgIcon.setImageResource(item.img)
        title.setText(item.desc)

    }

    private fun bindEm(v: View, item: EyesModeEntity, position: Int) {
        val bodyCl = v.findViewById<ConstraintLayout>(R.id.nightEyesModeItemCl)
        val bodyLl = v.findViewById<LinearLayout>(R.id.nightEyesModeItemLeft)
        val icon = v.findViewById<ImageView>(R.id.nightEyesModeItemIv)
        val title = v.findViewById<TextView>(R.id.nightEyesModeItemTv)
        val desc = v.findViewById<TextView>(R.id.nightEyesModeItemDesc)

        icon.setImageResource(item.getImg())
        title.text = item.getTitle()
        desc.text = item.getDesc()

        // The background is reassigned on every bind, with a fresh drawable fetched through
        // context each time.
        bodyCl.background= ContextCompat.getDrawable(context,com.hm.resourcesmodule.R.drawable.bg_night_eyes_item)

        // Each bind replaces the row's click listener, so a recycled row reports the title of the
        // item it currently shows.
        bodyCl.setOnClickListener {
            clickListener.invoke(item.getTitle())

        }


    }



}
