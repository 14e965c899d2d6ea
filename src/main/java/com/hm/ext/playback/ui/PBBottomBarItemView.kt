/*
 * Builds a bottom bar item in code, with an icon centered at the top and a label below it. The
 * label spans the width between margins, is centered and is capped at two ellipsized lines. Sizes,
 * margins and colors come from application resources. Optional XML attributes set the initial text
 * and icon. Later calls replace the content or toggle the enabled look.
 */
package com.hm.ext.playback.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.sdk.playback.R as PlaybackR

class PBBottomBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context,attrs,defStyleAttr) {
    private val itemIv = ImageView(context)
    private val itemTv = TextView(context)
    init {
        // Resources come from the application proxy rather than from this view's context.
        val resources = ApplicationProxy.getApplication().resources
        val min = resources.getDimension(R.dimen.bottom_item_icon_size).toInt()
        val memarginLeft = resources.getDimension(R.dimen.bottom_item_text_margin).toInt()
        val marginTop = resources.getDimension(R.dimen.bottom_item_icon_margin_top).toInt()
        val marginTopTv = resources.getDimension(R.dimen.bottom_item_text_margin_top).toInt()
        // The icon needs an id because the label is constrained below it through topToBottom.
        itemIv.id = PlaybackR.id.pb_bottom_bar_item_iv
        val lpIv = ConstraintLayout.LayoutParams(min,min)
        lpIv.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        lpIv.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Constraining both left and right to the parent centers the fixed-size icon horizontally.
        lpIv.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        lpIv.topMargin = marginTop
        itemIv.layoutParams = lpIv


        itemTv.id = PlaybackR.id.pb_bottom_bar_item_tv
        // Full width minus equal side margins, so center gravity keeps the text aligned under the
        // icon.
        val lpTv = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        lpTv.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        lpTv.topToBottom = PlaybackR.id.pb_bottom_bar_item_iv
        lpTv.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        lpTv.topMargin = marginTopTv
        lpTv.leftMargin = memarginLeft
        lpTv.rightMargin = memarginLeft
        itemTv.layoutParams = lpTv
        // This float overload of setTextSize uses sp units.
        itemTv.textSize = 12f
        itemTv.setTextColor(resources.getColor(R.color.text_color_normal))
        itemTv.maxLines = 2
        itemTv.ellipsize = TextUtils.TruncateAt.END
        itemTv.gravity = Gravity.CENTER
        addView(itemIv)
        addView(itemTv)
        // Runs only when attributes are given, as from XML. A missing drawable leaves the icon
        // empty, while a missing text sets the label to null.
        attrs?.run {
            val array = context.obtainStyledAttributes(this, PlaybackR.styleable.PBBottomBarItemView,0,0)
            val title = array.getText(PlaybackR.styleable.PBBottomBarItemView_itemText)
            itemTv.text = title
            val src = array.getDrawable(PlaybackR.styleable.PBBottomBarItemView_itemSrc)
            if (src != null) {
                itemIv.setImageDrawable(src)
            }
            // The TypedArray is recycled once both values are read.
            array.recycle()
        }
    }

    fun updateText(title:String){
        itemTv.text = title
    }

    fun updateSrcAndText(srcId:Int,title:String){
        itemIv.setImageResource(srcId)
        itemTv.text = title
    }

    /**
     * The icon's enabled flag lets a state-list drawable show its disabled look. The label's color
     * is swapped by hand because its own enabled state is not changed.
     */
    fun setEnableUI(enable:Boolean){
        isEnabled = enable
        itemIv.isEnabled = enable
        if(enable){
            itemTv.setTextColor(ApplicationProxy.getApplication().resources.getColor(R.color.text_color_normal))
        }else{
            itemTv.setTextColor(ApplicationProxy.getApplication().resources.getColor(R.color.text_color_disabled))
        }
    }
}
