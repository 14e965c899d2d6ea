/*
 * Drives a bottom popup list that mixes two item kinds in one list of Any. BottomItemBean maps to
 * view type 0 and the hm_bottom_item layout. EyesModeEntity maps to view type 1 and the
 * night_eyes_mode_item layout. bindView dispatches on the item's runtime type to a binder that
 * fills an existing view through its ViewBinding. Taps are forwarded to the OnPopBottomListener.
 */
package com.hm.toolconfig.pop.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseAdapter
import com.hm.resourcesmodule.R as ResourcesR
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.BottomItemBean
import com.hm.toolconfig.bean.EyesModeEntity
import com.hm.toolconfig.databinding.HmBottomItemBinding
import com.hm.toolconfig.databinding.NightEyesModeItemBinding

/**
 * The type-to-viewType and viewType-to-layout mappings must stay in step. Any other item class
 * throws IllegalArgumentException during type lookup.
 */
class BottomListAdapter(private val context: Context,private val listener: OnPopBottomListener) : BaseAdapter<Any>(
    getItemType = { item ->
        when (item) {
            is EyesModeEntity -> 1
            is BottomItemBean -> 0
            else -> throw IllegalArgumentException("Unknown item type")
        }
    },
    getLayoutId = { viewType ->
        when (viewType) {
            0 -> R.layout.hm_bottom_item
            1 -> R.layout.night_eyes_mode_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {

    // ViewBinding
    private lateinit var mBottomItemBinding: HmBottomItemBinding
    // Both binding fields are reassigned on every bind, so each one refers only to the most
    // recently bound row of its kind.
    private lateinit var mEyesModeBinding: NightEyesModeItemBinding

    // 绑定 BottomItem
    private fun bindBottomItem(view: View, item: BottomItemBean, position: Int) {
        mBottomItemBinding = HmBottomItemBinding.bind(view)
        mBottomItemBinding.screenFlipBottomPopScreenTwoTv.text = item.name
        // GONE removes the check icon's space entirely when the item is not checked out.
        mBottomItemBinding.screenFlipBottomPopScreenTwoIv.visibility =
            if (item.checkout) View.VISIBLE else View.GONE
        view.setOnClickListener {
            listener.onListItemDefaultClick(item)
        }
    }

    // 绑定 EyesMode
    private fun bindEyesMode(view: View, item: EyesModeEntity, position: Int) {
        mEyesModeBinding = NightEyesModeItemBinding.bind(view)
        mEyesModeBinding.nightEyesModeItemIv.setImageResource(item.getImg())
        mEyesModeBinding.nightEyesModeItemTv.text = item.getTitle()
        mEyesModeBinding.nightEyesModeItemDesc.text = item.getDesc()
        // Both branches set the margins and the background, so a recycled row never keeps the look
        // of the item it showed before. The checked branch uses 2dp on all sides with the checked
        // background.
        if (item.isChecked()) {
            val layoutParams =
                mEyesModeBinding.nightEyesModeItemLeft.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                ZJUtil.dp2px(context, 2f),
                ZJUtil.dp2px(context, 2f),
                ZJUtil.dp2px(context, 2f),
                ZJUtil.dp2px(context, 2f)
            )
            mEyesModeBinding.nightEyesModeItemLeft.layoutParams = layoutParams
            mEyesModeBinding.nightEyesModeItemCl.background = ContextCompat.getDrawable(
                context,
                ResourcesR.drawable.bg_eyes_mode_checked
            )
        } else {
            val layoutParams =
                mEyesModeBinding.nightEyesModeItemLeft.layoutParams as ViewGroup.MarginLayoutParams
            // Unchecked rows use 1dp left, top and bottom, while the right margin keeps whatever
            // value the view already has.
            layoutParams.setMargins(
                ZJUtil.dp2px(context, 1f),
                ZJUtil.dp2px(context, 1f),
                layoutParams.rightMargin,
                ZJUtil.dp2px(context, 1f)
            )
            mEyesModeBinding.nightEyesModeItemLeft.layoutParams = layoutParams
            mEyesModeBinding.nightEyesModeItemCl.background = ContextCompat.getDrawable(
                context,
                ResourcesR.drawable.bg_eyes_mode_unchecked
            )
        }
        mEyesModeBinding.nightEyesModeItemCl.setOnClickListener {
            // An empty dismiss lambda is passed, so a listener that calls dismiss does nothing
            // through this path.
            listener.onListItemNightClick(item,{}, position)
        }
    }

    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is EyesModeEntity -> bindEyesMode(view, item, position)
            is BottomItemBean -> bindBottomItem(view, item, position)
        }
    }

    // Wraps any item as a one-element list without inspecting its type.
    override fun convertObjectToList(item: Any): List<Any> {
        return listOf(item)
    }
}
