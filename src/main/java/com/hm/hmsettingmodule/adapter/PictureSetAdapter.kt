/*
 * Binds a mixed picture-settings list with three kinds of row. ConfigItemEntity rows use their
 * title to choose both the value text and the tap action. LeftTvRightItem rows handle live
 * quality, and LeftTvRightSwitchItem rows are toggles. Taps open JumpManager routes, show XPopup
 * sheets, or report to the DevicePictureAdapterClick listener. Outside results come back through
 * the upgrade methods, which rewrite one row's configName and redraw the list. upgradePictureState
 * also sets isSetting, which the next flip-row bind reads and clears.
 */
package com.hm.hmsettingmodule.adapter

import com.lxj.xpopup.XPopup
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import com.hm.base.constant.IntentCode
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.base.utils.TextMeasurementUtil
import com.hm.hmsettingmodule.ui.AntiFlickerDialog
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.dimen
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.BottomItemBean
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.bean.configentityitem.data.ConfigItemEntity
import com.hm.toolconfig.bean.configentityitem.data.PictureType
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightSwitchItem
import com.hm.toolconfig.pop.HmBottomRvList
import com.hm.toolconfig.pop.HmScreenBottomPop
import com.hm.toolconfig.pop.HmScreenStyleBottomPop
import com.hm.toolconfig.pop.PopContentTvUtils
import com.hm.toolconfig.pop.adapter.OnPopBottomListener
import com.hm.toolconfig.textview.AutoWrapTextView
import com.lxj.xpopup.core.BasePopupView
import androidx.core.content.ContextCompat as CompatColor

/**
 * View types 0, 1 and 2 match, in order, the three item classes and their layouts; any other item
 * type throws.
 */
class PictureSetAdapter(private val context: Context) : BaseAdapter<Any>(
    { item ->
        when (item) {
            is ConfigItemEntity -> 0
            is LeftTvRightItem -> 1
            is LeftTvRightSwitchItem -> 2
            else -> throw IllegalArgumentException("Invalid view type")
        }
    },
    { viewType ->
        when (viewType) {
            0 -> R.layout.hm_tv_iv_list_item
            1 -> R.layout.hm_left_tv_right_tv_icon_item
            2 -> R.layout.hm_left_tv_right_switch_item
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
) {
    // Upper limit in pixels for the value text width, read once from resources when the adapter is
    // built.
    private val dp100 = BaseApp.app.resources.getDimension(dimen.value_text_max_width)
    // While this is null, flip, anti-flicker and stream choices are dropped without effect.
    var clickListener: DevicePictureAdapterClick? =null

    // One-shot flag: upgradePictureState sets it, and the first flip-row bind that sees it true
    // clears it.
    var isSetting: Boolean = false
    private fun bindConfigItemEntity(view: View, item: ConfigItemEntity, position: Int) {

        val tvTitle = view.findViewById<AutoWrapTextView>(R.id.itemTvContentTv)
        val clHeader = view.findViewById<View>(R.id.itemTvCl)
        val tvRightTitle = view.findViewById<AutoWrapTextView>(R.id.itemTvValueTv)
        val ivSetting = view.findViewById<ImageView>(R.id.itemTvRightIv)
        tvTitle.setText(item.configTitle)

        // When isSetting is true, the flip row's configName is narrowed to one of the two flip
        // strings; a name matching neither shows the horizontal label. Night vision and
        // anti-flicker rows show configName as is, and every other title shows an empty value.
        val rvInfo = when (item.configTitle) {
            PictureType.FLIP.getTitleString(context) -> {
                if (isSetting) {
                    isSetting = false
                    when (item.configName) {
                        context.getString(string.flip_horizontal) -> {
                            context.getString(string.flip_horizontal)
                        }

                        context.getString(string.flip_vertical) -> {
                            context.getString(string.flip_vertical)
                        }

                        else -> {
                            context.getString(string.flip_horizontal)
                        }
                    }
                } else item.configName
            }

            PictureType.NIGHT_VISION.getTitleString(context), PictureType.ANTI_FLICKER.getTitleString(
                context
            ) -> {
                item.configName
            }

            else -> ""
        }
        tvRightTitle.setText(rvInfo)
        // The measured width is capped at dp100. For example, with dp100 at 300px, a 420px
        // measurement gives a width of 300 and a 180px measurement gives 180.
        val textwidth = TextMeasurementUtil(context).measureTextWidth(
            rvInfo,
            BaseApp.app.resources.getDimension(dimen.picture_set_value_max_width)
        )
        val params = tvRightTitle.layoutParams
        params.width = if (textwidth > dp100) dp100.toInt() else textwidth.toInt()
        tvRightTitle.layoutParams = params
        // The bottom margin is set only when the parent supplies MarginLayoutParams. 12dp is
        // converted using the current density, so it becomes 36px at density 3.
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams){
            layoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, view.resources.displayMetrics).toInt()
            view.layoutParams = layoutParams
        }


        // A title not listed here, or one that differs from the localized PictureType strings,
        // does nothing when tapped.
        clHeader.setOnClickListener {
            when (item.configTitle) {
                PictureType.WATERMARK.getTitleString(context) -> {
                    go(JumpManager.instance.build("/set/water_mark_activity"))
                }

                PictureType.SCREEN_MODE.getTitleString(context) -> {
                    showPopup(context, HmScreenBottomPop(context))
                }

                // The sheet's items are built from the current configName. The picked name is sent
                // to pictureFlip, and the shown value changes only after upgradePictureState is
                // called.
                PictureType.FLIP.getTitleString(context) -> {
                    val mList = PopContentTvUtils.getBottomItemList(
                        context,
                        item.configName,
                        PictureType.FLIP
                    )
                    val popConfig = BottomPopConfig(item.configTitle, mList)
                    showPopup(
                        context, HmBottomRvList(context,popConfig,object: OnPopBottomListener{
                            override fun onListItemDefaultClick(bottomItemBean: BottomItemBean) {
                                clickListener?.pictureFlip(bottomItemBean.name)
                            }
                        })
                    )
                }

                PictureType.NIGHT_VISION.getTitleString(context) -> {
                    val intent = JumpManager.instance.build("/set/night_eyes_activity").withString(
                        "deviceId",
                        item.deviceId
                    )
                    // Precondition: context must be an Activity, because the result is expected
                    // under the request code IntentCode.nightMode.
                    intent.go(context as Activity, IntentCode.nightMode)
                }

                PictureType.IMAGE_STYLE.getTitleString(context) -> {
                    showPopup(context, HmScreenStyleBottomPop(context))
                }

                PictureType.ANTI_FLICKER.getTitleString(context) -> {
                    // The chosen value is passed straight to changeScanFrequency. The row's text
                    // updates only through upgradeAntiFlicker.
                    showPopup(context, AntiFlickerDialog(context, item.deviceId) {
                        clickListener?.changeScanFrequency(it)
                    })
                }

                PictureType.PRIVACY.getTitleString(context) -> {
                    go(
                        JumpManager.instance.build("/setting/privacy_area_activity").withString(
                            "deviceId",
                            item.deviceId
                        )
                    )
                }
            }
        }
    }

    private fun bindLeftTvRightItem(view: View, item: LeftTvRightItem, position: Int) {
        val tvLeftTopTitle = view.findViewById<TextView>(R.id.iconLeftTopTv)
        val tvLeftBottomTitle = view.findViewById<TextView>(R.id.iconLeftBottomTv)
        val getTvRightTitle = view.findViewById<TextView>(R.id.iconRightTv)
        val ivGo = view.findViewById<ImageView>(R.id.iconRightIconIv)
        tvLeftTopTitle.text = item.leftTop
        tvLeftBottomTitle.text = item.leftBottom
        getTvRightTitle.text = item.rightTv

        // Only the live-quality row reacts to taps, passing its streamIndex; other rows of this
        // type ignore clicks.
        view.setOnClickListener {
            if (item.leftTop == PictureType.LIVE_QUALITY.getTitleString(context)) {
                clickListener?.chooseStreamIndex(item.streamIndex)
            }
        }
    }

    private fun bindLeftTvRightSwitchItem(view: View, item: LeftTvRightSwitchItem, position: Int) {
        val tvLeftTop = view.findViewById<TextView>(R.id.switchLeftTopTv)
        val tvLeftBottom = view.findViewById<TextView>(R.id.leftBottomTv)
        val switch = view.findViewById<SwitchCompat>(R.id.switchRightSwich)
        tvLeftTop.text = item.leftTopText
        tvLeftBottom.text = item.leftBottomText

        // This listener keeps the user's choice in item.isChecked, so a rebind shows it, and sets
        // the track tint.
        switch.setOnCheckedChangeListener { _, isCheck ->
            item.isChecked = isCheck
            if (isCheck)
                switch.trackTintList =
                    ColorStateList.valueOf(
                        CompatColor.getColor(context, color.switch_track_on)
                    )
            else switch.trackTintList =
                ColorStateList.valueOf(CompatColor.getColor(context, color.switch_track_off))
        }

        // The state and tint are set after the listener is attached. A changed state fires the
        // listener, which writes the same value back. The explicit tint also covers an unchanged
        // state, where no callback runs.
        if (item.isChecked) {
            switch.isChecked = true
            switch.trackTintList =
                ColorStateList.valueOf(CompatColor.getColor(context, color.switch_track_on))
        } else {
            switch.isChecked = false
            switch.trackTintList = ColorStateList.valueOf(CompatColor.getColor(context, color.switch_track_off))
        }


    }

    // Wraps the prebuilt popup in an XPopup builder with default options and shows it at once.
    private fun showPopup(context: Context, pop: BasePopupView) {
        XPopup.Builder(context)
            .asCustom(pop)
            .show()
    }


    // Items of any other type are not bound here.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is ConfigItemEntity -> bindConfigItemEntity(view, item, position)
            is LeftTvRightItem -> bindLeftTvRightItem(view, item, position)
            is LeftTvRightSwitchItem -> bindLeftTvRightSwitchItem(view, item, position)
        }
    }

    // Precondition: the list must hold an anti-flicker row; otherwise firstOrNull returns null and
    // the non-null cast throws.
    fun upgradeAntiFlicker(mode: String) {
        (item.firstOrNull {
            it is ConfigItemEntity && it.configTitle == PictureType.ANTI_FLICKER.getTitleString(context)
        } as ConfigItemEntity).apply {
            this.configName = mode
        }
        // Rebinds every row, not just the changed position.
        notifyDataSetChanged()
    }

    // Same lookup rule as upgradeAntiFlicker, applied to the night-vision row.
    fun upgradeNightMode(mode: String) {
        (item.firstOrNull {
            it is ConfigItemEntity && it.configTitle == PictureType.NIGHT_VISION.getTitleString(
                context
            )
        } as ConfigItemEntity).apply {
            this.configName = mode
        }
        notifyDataSetChanged()
    }

    // Passing isSet true makes the next flip-row bind narrow the label to a flip string through
    // the branch in bindConfigItemEntity.
    fun upgradePictureState(state: String, isSet: Boolean) {
        (item.firstOrNull {
            it is ConfigItemEntity && it.configTitle == PictureType.FLIP.getTitleString(context)
        } as ConfigItemEntity).apply {
            this.configName = state
        }
        // Both configName and isSetting are set before the redraw, so the rebind sees both values
        // together.
        this.isSetting = isSet
        notifyDataSetChanged()
    }


}
