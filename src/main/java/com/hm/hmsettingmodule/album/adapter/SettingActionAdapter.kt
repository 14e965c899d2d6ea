/*
 * Renders settings rows in a RecyclerView, choosing a layout for each row from its uiType. The
 * init block registers each type with its layout, and convert sends every bound row to a binder
 * for that type. The binders fill titles, subtitles, tips, icons and switch state through view
 * binding, then pass clicks to the one listener set by addOnItemClick. Content rows share
 * setItemBg, which applies padding worked out once at construction, a top margin and a background
 * chosen by bgType. Stub rows only get the item id as their view tag.
 */
package com.hm.hmsettingmodule.album.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.evlevio.smarthome.viewer.util.ScaleUtils
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.album.bean.ActionType
import com.hm.hmsettingmodule.album.bean.BgType
import com.hm.hmsettingmodule.album.bean.ItemOnClickListener
import com.hm.hmsettingmodule.album.bean.SettingActionInfo
import com.hm.hmsettingmodule.databinding.ItemActionBottomStubLayoutBinding
import com.hm.hmsettingmodule.databinding.ItemActionNextLayoutBinding
import com.hm.hmsettingmodule.databinding.ItemActionSwitchLayoutBinding
import com.hm.hmsettingmodule.databinding.ItemActionTopStubLayoutBinding
import com.hm.hmsettingmodule.databinding.ItemActionUnknowStubLayoutBinding
import com.hm.utils.HmLogUtils
import com.hm.resourcesmodule.R as ResourcesR

/**
 * itemPaddingTop is in dp and is read only in init, where it becomes pTop.
 */
class SettingActionAdapter(private var itemPaddingTop: Float = 15f) :
    BaseMultiItemQuickAdapter<SettingActionInfo, BaseActionViewHolder>(null) {

    /**
     * Horizontal padding in pixels, converted from 20dp once at construction and used on both the
     * left and right sides in setItemBg.
     */
    private var pLeft: Int = 0
    /**
     * Vertical padding in pixels from itemPaddingTop, used on both the top and bottom sides in
     * setItemBg.
     */
    private var pTop: Int = 0

    companion object {
        private const val TAG = "SettingActionAdapter"
    }

    /**
     * Null until addOnItemClick is called; until then the safe calls drop every click without
     * notice.
     */
    private var mListener: ItemOnClickListener? = null

    /**
     * IA_NEXT and IA_NO_NEXT share one layout, so convertNoNextStubItem must hide the arrow and
     * the tips itself.
     */
    init {
        pLeft = ScaleUtils.dip2px(BaseApp.app, 20f)
        pTop = ScaleUtils.dip2px(BaseApp.app, itemPaddingTop)
        addItemType(ActionType.IA_UN_KNOW, R.layout.item_action_unknow_stub_layout)
        addItemType(ActionType.IA_TOP_STUB, R.layout.item_action_top_stub_layout)
        addItemType(ActionType.IA_BOTTOM_STUB, R.layout.item_action_bottom_stub_layout)
        addItemType(ActionType.IA_SWITCH, R.layout.item_action_switch_layout)
        addItemType(ActionType.IA_NEXT, R.layout.item_action_next_layout)
        addItemType(ActionType.IA_NO_NEXT, R.layout.item_action_next_layout)
        addItemType(ActionType.IA_RADIO, R.layout.item_action_radio_layout)
    }

    /**
     * Any uiType without its own branch, including IA_UN_KNOW, falls to convertUnStubItem, which
     * only tags the view.
     */
    override fun convert(holder: BaseActionViewHolder, item: SettingActionInfo) {
        when (item.uiType) {
            ActionType.IA_TOP_STUB -> {
                convertTopStubItem(holder, item)
            }
            ActionType.IA_BOTTOM_STUB -> {
                convertBottomStubItem(holder, item)
            }
            ActionType.IA_SWITCH -> {
                convertSwitchItem(holder, item)
            }
            ActionType.IA_NEXT -> {
                convertNextStubItem(holder, item)
            }
            ActionType.IA_NO_NEXT -> {
                convertNoNextStubItem(holder, item)
            }
            else -> convertUnStubItem(holder, item)
        }
    }

    private fun convertBottomStubItem(holder: BaseActionViewHolder, model: SettingActionInfo) {
        // The id tag is the only data a stub row receives.
        ItemActionBottomStubLayoutBinding.bind(holder.itemView).let {
            it.root.tag = model.id
        }
    }

    private fun convertNextStubItem(holder: BaseActionViewHolder, model: SettingActionInfo) {
        ItemActionNextLayoutBinding.bind(holder.itemView).let {
            it.root.tag = model.id
            it.ianTitleTv.text = model.title.toString()
            it.ianTitleTv.typeface = Typeface.defaultFromStyle(model.titleStyle)
            // TextUtils.isEmpty treats null and "" alike, so the subtitle is hidden in both cases.
            // Visibility is set in both branches because a recycled view may still hold a previous
            // row's state.
            if (TextUtils.isEmpty(model.subTitle)) {
                it.ianSubTitleTv.visibility = View.GONE
            } else {
                it.ianSubTitleTv.visibility = View.VISIBLE
                it.ianSubTitleTv.text = model.subTitle.toString()
            }
            it.ianTipsTv.text = model.tips.toString()
            // -1 marks "no custom colour", and the default tips colour is used instead. The colour
            // is set in both branches so a recycled row never keeps an older colour.
            if (model.tipsColorRes != -1) {
                it.ianTipsTv.setTextColor(
                    ContextCompat.getColor(
                        BaseApp.app,
                        model.tipsColorRes
                    )
                )
            } else {
                it.ianTipsTv.setTextColor(
                    ContextCompat.getColor(
                        BaseApp.app,
                        ResourcesR.color.setting_tips_default_text
                    )
                )
            }
            // The same -1 rule applies to the arrow icon, which is applied as the view's
            // background, not as its image.
            if (model.nextIconRes != -1) {
                it.ianNextIv.background = ContextCompat.getDrawable(
                    BaseApp.app,
                    model.nextIconRes
                )
            } else {
                it.ianNextIv.background = ContextCompat.getDrawable(
                    BaseApp.app,
                    ResourcesR.mipmap.ic_setting_next_default
                )
            }
            // The lambda reads mListener when the click happens, so a listener set after binding
            // still gets the click.
            it.root.setOnClickListener {
                mListener?.onItemOnClick(model)
            }
            setItemBg(model.bgType, it.ianRootCl)
        }
    }

    private fun convertNoNextStubItem(holder: BaseActionViewHolder, model: SettingActionInfo) {
        ItemActionNextLayoutBinding.bind(holder.itemView).let {
            it.root.tag = model.id
            it.ianTitleTv.text = model.title
            it.ianTitleTv.typeface = Typeface.defaultFromStyle(model.titleStyle)
            if (TextUtils.isEmpty(model.subTitle)) {
                it.ianSubTitleTv.visibility = View.GONE
            } else {
                it.ianSubTitleTv.visibility = View.VISIBLE
                it.ianSubTitleTv.text = model.subTitle.toString()
            }
            // Unlike the IA_NEXT row, empty tips are hidden here instead of shown as blank text.
            if (TextUtils.isEmpty(model.tips)) {
                it.ianTipsTv.visibility = View.GONE
            } else {
                it.ianTipsTv.visibility = View.VISIBLE
                it.ianTipsTv.text = model.tips.toString()
            }
            it.ianNextIv.visibility = View.GONE
            it.root.setOnClickListener {
                mListener?.onItemOnClick(model)
            }
            setItemBg(model.bgType, it.ianRootCl)
        }
    }

    private fun convertSwitchItem(holder: BaseActionViewHolder, model: SettingActionInfo) {
        ItemActionSwitchLayoutBinding.bind(holder.itemView).let {
            it.root.tag = model.id
            it.iasTitleTv.text = model.title.toString()
            it.iasSubTitleTv.text = model.subTitle.toString()
            // On a recycled row, the checked-change listener from the earlier bind is still
            // attached at this point and may fire here, but it only logs.
            it.iasSwitch.isChecked = model.isOpen
            it.iasTitleTv.typeface = Typeface.defaultFromStyle(model.titleStyle)
            // Only this click listener changes the model and notifies the listener. Setting
            // isChecked in code above does neither, so binding never sends a false toggle event.
            it.iasSwitch.setOnClickListener { v ->
                HmLogUtils.d(
                    TAG, "Switch onClick"
                )
                // The switch has already toggled when the click arrives, so isChecked holds the
                // new state. It is written into the model before the listener sees the model.
                model.isOpen = (v as SwitchCompat).isChecked
                mListener?.onItemOnClick(model)
            }
            it.iasSwitch.setOnCheckedChangeListener { _, _ ->
                HmLogUtils.d(
                    TAG,
                    "Switch OnCheckedChange"
                )
            }
            setItemBg(model.bgType, it.iasRootCl)
        }
    }

    private fun convertTopStubItem(holder: BaseActionViewHolder, model: SettingActionInfo) {
        ItemActionTopStubLayoutBinding.bind(holder.itemView).let {
            it.root.tag = model.id
        }
    }

    private fun convertUnStubItem(holder: BaseActionViewHolder, model: SettingActionInfo) {
        ItemActionUnknowStubLayoutBinding.bind(holder.itemView).let {
            it.root.tag = model.id
        }
    }

    /**
     * Every branch applies the same padding and differs only in margin and drawable. For example,
     * a group laid out as TOP, MIDDLE, BOTTOM gets a 15dp gap above its first row, then zero
     * margins, so the three backgrounds join into one block. The cast throws if the parent does
     * not supply MarginLayoutParams.
     */
    private fun setItemBg(bgType: Int, view: View) {
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        when (bgType) {
            BgType.MIDDLE -> {
                // Types 1 and 2 set the top margin to 0. Types 0 and all others set it to
                // 15dp.
                view.setPadding(pLeft, pTop, pLeft, pTop)
                lp.topMargin = 0
                // The params are assigned back to the view so the changed margin triggers a new
                // layout.
                view.layoutParams = lp
                view.background =
                    ContextCompat.getDrawable(BaseApp.app, ResourcesR.drawable.bg_period_item_center)
            }
            BgType.BOTTOM -> {
                view.setPadding(pLeft, pTop, pLeft, pTop)
                lp.topMargin = 0
                view.layoutParams = lp
                view.background =
                    ContextCompat.getDrawable(BaseApp.app, ResourcesR.drawable.bg_period_item_last)
            }

            BgType.TOP -> {
                view.setPadding(pLeft, pTop, pLeft, pTop)
                // This 15dp value is converted again on every bind, unlike pLeft and pTop.
                lp.topMargin = ScaleUtils.dip2px(BaseApp.app, 15f)
                view.layoutParams = lp
                view.background =
                    ContextCompat.getDrawable(BaseApp.app, ResourcesR.drawable.bg_period_item_first)
            }
            else -> {
                view.setPadding(pLeft, pTop, pLeft, pTop)
                lp.topMargin = ScaleUtils.dip2px(BaseApp.app, 15f)
                view.layoutParams = lp
                view.background =
                    ContextCompat.getDrawable(BaseApp.app, ResourcesR.drawable.bg_item_unselected)
            }
        }
    }

    /**
     * 设置item点击事件回调
     */
    fun addOnItemClick(listener: ItemOnClickListener) {
        // Replaces any earlier listener. Rows already bound switch to the new one too, because
        // their click lambdas read mListener at click time.
        this.mListener = listener
    }

}
