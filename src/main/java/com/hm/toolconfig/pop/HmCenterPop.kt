/*
 * Shows a centered dialog with an optional title, a message and two buttons, built on XPopup's
 * CenterPopupView. An optional CenterPopConfig supplies the size caps read by getMaxHeight and
 * getMaxWidth, and the texts and colors applied in onCreate; a zero value keeps the library
 * default or the layout's own look. onCreate binds the layout into mBinding, and every public
 * setter reaches its view through that binding, so the setters work only after onCreate has run.
 * Either button dismisses the popup and then reports onCancel or onConfirm to the config's result
 * listener.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.HmOutLoginCenterPopBinding
import com.lxj.xpopup.core.CenterPopupView

class HmCenterPop  constructor(context: Context, private val config: CenterPopConfig? = null): CenterPopupView(context) {
    /**
     * Assigned only in onCreate, so calling any setter below earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: HmOutLoginCenterPopBinding
    override fun getImplLayoutId(): Int {
        return  com.hm.toolconfig.R.layout.hm_out_login_center_pop
    }

    override fun getMaxHeight(): Int {
        // A null config or a maxHeight of 0 falls back to the library's limit; any other value,
        // for example 600, is returned as the cap.
        return if((config?.maxHeight ?: 0) == 0){
            super.getMaxHeight()
        }else{
            config?.maxHeight ?:0
        }
    }

    override fun getMaxWidth(): Int {
        return if((config?.maxWidth ?: 0) == 0){
            super.getMaxWidth()
        }else{
            config?.maxWidth ?:0
        }
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = HmOutLoginCenterPopBinding.bind(contentView)
        val mTitleTv = mBinding.centerPopTitleTv
        val mContentTv = mBinding.centerPopContentTv
        val mLeftBtn = mBinding.centerPopLeftBtn
        val mRightBtn = mBinding.centerPopRightBtn
        setBackgroundColorWithAlpha()
        val lineHeightPx = context.resources.getDimensionPixelSize(R.dimen.add_device_error_margin)
        // From API 28 the line height is set directly; older versions add the gap between the
        // wanted height and the font's own line height as extra spacing, for example 30 px wanted
        // with 22 px font metrics gives 8 px extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.centerPopContentTv.lineHeight = lineHeightPx
        }else{
            mBinding.centerPopContentTv.setLineSpacing((lineHeightPx - mBinding.centerPopContentTv.paint.getFontMetricsInt(null)).toFloat(), 1f)
        }
        config?.let{
            // With no title, the title view is hidden and the message moves up to the
            // screen_horizontal_margin gap; with a title, the message sits below it at the
            // protocol_pop_top_margin gap.
            if(it.title.isEmpty()){
                mTitleTv.visibility = View.GONE
                val layoutParams = mContentTv.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = BaseApp.app.resources.getDimension(R.dimen.screen_horizontal_margin).toInt()
                mContentTv.layoutParams = layoutParams

            }else{
                val layoutParams = mContentTv.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = BaseApp.app.resources.getDimension(R.dimen.protocol_pop_top_margin).toInt()
                mContentTv.layoutParams = layoutParams
                mTitleTv.visibility = View.VISIBLE
                mTitleTv.text = it.title
            }
            mContentTv.text = it.content
            mLeftBtn.text = it.leftText
            mRightBtn.text = it.rightText
            // A color of 0 leaves the layout's color, so each of the four colors is optional.
            if(it.titleColor != 0){
                mTitleTv.setTextColor(it.titleColor)
            }
            if(it.contentColor != 0){
                mContentTv.setTextColor(it.contentColor)
            }

            if(it.leftColor != 0){
                mLeftBtn.setTextColor(it.leftColor)
            }

            if(it.rightColor != 0){
                mRightBtn.setTextColor(it.rightColor)
            }
        }
        //monitor click
        mLeftBtn.setOnClickListener {
            // The popup is dismissed before the callback runs, for both buttons.
            dismiss()
            config?.resultListener?.onCancel()
        }
        mRightBtn.setOnClickListener {
            dismiss()
            config?.resultListener?.onConfirm()
        }
    }
    fun setContentText(content: String) {
        mBinding.centerPopContentTv.text = content
    }

    fun setLeftText(text: String) {
        mBinding.centerPopLeftBtn.text = text
    }



    fun setRightText(text: String) {
        mBinding.centerPopRightBtn.text = text
    }

    /**
     * This replaces the listener that onCreate sets, so the button no longer dismisses the popup
     * or calls the result listener unless the new listener does so itself.
     */
    fun setLeftBtnClick(listener: OnClickListener) {
        mBinding.centerPopLeftBtn.setOnClickListener(listener)
    }

    fun setRightBtnClick(listener: OnClickListener) {
        mBinding.centerPopRightBtn.setOnClickListener(listener)
    }

    private fun setBackgroundColorWithAlpha() {
        rootView.setBackgroundColor(resources.getColor(R.color.pop_title_translucent))
    }

    fun setLeftTextSize(textSize: Float) {
        mBinding.centerPopLeftBtn.textSize= textSize
    }

    fun setRightTextSize(textSize: Float) {
        mBinding.centerPopRightBtn.textSize= textSize
    }

    fun setLeftTextColor(color: Int) {
        mBinding.centerPopLeftBtn.setTextColor(color)
    }

    fun setRightTextColor(color: Int) {
        mBinding.centerPopRightBtn.setTextColor(color)
    }
}
