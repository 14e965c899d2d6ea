/*
 * Shows a centred pop with a title, a content line and a single button, filled from an optional
 * CenterPopConfig when the library calls onCreate. The setters write straight into the binding, so
 * they work only after onCreate has bound the layout. Touching outside the pop does not close it.
 * The button's default action dismisses the pop and then calls whichever config listeners are
 * present.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.hm.base.BaseApp
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.HmCenterOneBottonPopBinding
import com.lxj.xpopup.core.CenterPopupView

class HmCenterPopOneButton(
    context: Context,
    private val contentTitleIsHide: Boolean = false,
    private val config: CenterPopConfig? = null
) :
    CenterPopupView(context) {

    /**
     * Assigned only in onCreate, so calling any setter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: HmCenterOneBottonPopBinding

    public fun setButtonText(text: String) {
        mBinding.centerPopOneButtonBtn.text = text
    }

    public fun setContentText(text: String) {
        mBinding.centerPopOneButtonContentTv.text = text
    }

    /**
     * Calling this after onCreate replaces the default listener, so the pop no longer dismisses
     * itself or calls the config listeners.
     */
    public fun setOneButtonBtnClick(listener: View.OnClickListener) {
        mBinding.centerPopOneButtonBtn.setOnClickListener(listener)
    }

    /**
     * 单个 button 修改文字颜色
     * @param color
     */
    public fun setOneButtonBtnTextColor(color: Int) {
        mBinding.centerPopOneButtonBtn.setTextColor(color)
    }

    /**
     * 单个 button 文字大小
     * @param size
     */
    public fun setOneButtonBtnTextSize(size: Float) {
        mBinding.centerPopOneButtonBtn.textSize = size
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hm_center_one_botton_pop
    }

    /**
     * A null config or a maxWidth of 0 falls back to the library default. For example, a maxWidth
     * of 300 returns 300.
     */
    override fun getMaxWidth(): Int {
        return if ((config?.maxWidth ?: 0) == 0) {
            super.getMaxWidth()
        } else {
            config?.maxWidth ?: 0
        }

    }

    override fun onCreate() {
        super.onCreate()
        // contentView is the layout inflated from getImplLayoutId, so the binding class must match
        // that layout.
        mBinding = HmCenterOneBottonPopBinding.bind(contentView)
        popupInfo.isDismissOnTouchOutside = false
        val mTitle = mBinding.centerPopOneButtonTitleTv
        val mContent = mBinding.centerPopOneButtonContentTv
        val mBtn = mBinding.centerPopOneButtonBtn
        if (config != null) {
            // With no title, the content's top margin comes from screen_horizontal_margin.
            // Otherwise it comes from protocol_pop_top_margin.
            if (config.title.isEmpty()) {
                mTitle.visibility = View.GONE
                    (mContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.screen_horizontal_margin)
                            .toInt();
                    }.also { mContent.layoutParams = it }
            } else {
                (mContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = BaseApp.app.resources.getDimension(com.hm.resourcesmodule.R.dimen.protocol_pop_top_margin)
                        .toInt();
                }.also { mContent.layoutParams = it }
                mTitle.visibility = View.VISIBLE
                mTitle.text = config.title
            }
            // Only honoured when a config is given; sets the title to a normal typeface and hides
            // the content row when the caller gave no content, so a pop whose one text is its
            // content (the forced log-out notice) still shows it.
            if (contentTitleIsHide) {
                mBinding.centerPopOneButtonTitleTv.setTypeface(null, Typeface.NORMAL)
                if (config.content.isEmpty()) {
                    mContent.visibility = View.GONE
                }
            }
            // The text is set even when the row was hidden just above, so a hidden row holds the
            // empty content.
            mContent.text = config.content
            mBtn.text = config.rightText

            // A value of 0 keeps the layout's colour, so a colour whose int value is 0 (fully
            // transparent) can't be applied here.
            if (config.titleColor != 0) {
                mTitle.setTextColor(config.titleColor)
            }
            if (config.contentColor != 0) {
                mContent.setTextColor(config.contentColor)
            }
            if (config.rightColor != 0) {
                mBtn.setTextColor(config.rightColor)
            }
            // Non-positive sizes keep the layout's size. Positive values go through the textSize
            // setter, which treats them as sp.
            if (config.titleSize > 0) {
                mTitle.textSize = config.titleSize
            }
            if (config.contentSize > 0) {
                mContent.textSize = config.contentSize
            }
            if (config.rightSize > 0) {
                mBtn.textSize = config.rightSize
            }
        }
        mBtn.setOnClickListener {
            // The pop is dismissed first, then resultListener, then resultOneListener, so both run
            // if both are set.
            dismiss()
            config?.resultListener?.onConfirm()
            config?.resultOneListener?.onConfirm()
        }
    }
}
