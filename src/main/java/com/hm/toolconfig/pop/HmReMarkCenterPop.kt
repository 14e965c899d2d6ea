/*
 * Shows a centred remark dialog whose title, hint and button text come from an optional
 * CenterPopConfig, and returns the typed text through the config's resultOneListener. Views are
 * bound in onCreate from the inflated layout, and the close icon only dismisses.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.view.View
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.button.HmButton
import com.hm.toolconfig.databinding.HmRemarkCenterPopLayoutBinding
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView

/**
 * 设备备注弹框
 */

class HmReMarkCenterPop(
    context: Context,
    private val config: CenterPopConfig? = null
) :
    CenterPopupView(context) {

    /**
     * Assigned in onCreate, so it must not be read before the popup has been created.
     */
    private lateinit var mBinding: HmRemarkCenterPopLayoutBinding

    override fun getImplLayoutId(): Int {
        return R.layout.hm_remark_center_pop_layout
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }


    override fun onCreate() {
        super.onCreate()
        mBinding = HmRemarkCenterPopLayoutBinding.bind(contentView)
        val hmReMarkCenterPopTitle = mBinding.hmReMarkCenterPopTitle
        val hmReMarkCenterPopClose = mBinding.hmReMarkCenterPopClose
        val hmReMarkCenterPopInput = mBinding.hmReMarkCenterPopInput
        val hmReMarkCenterPopHint = mBinding.hmReMarkCenterPopHint
        val hmReMarkCenterPopBtn: HmButton = mBinding.hmReMarkCenterPopBtn

        // With no config, the title, the hint and its visibility, and the button text stay as the
        // layout defines them; the button still dismisses but reports nothing.
        if (null != config) {
            hmReMarkCenterPopTitle.text = config.title
            hmReMarkCenterPopHint.text = config.content
            hmReMarkCenterPopHint.visibility = View.VISIBLE
            hmReMarkCenterPopBtn.setText(config.rightText)
        }

        hmReMarkCenterPopClose.setOnClickListener {
            dismiss()
        }

        // The button closes the pop and hands the typed remark to config.resultOneListener.
        hmReMarkCenterPopBtn.setOnClickListener {
            // The text is read before dismiss() and then passed on; an empty field gives an empty
            // string, not null.
            val text = hmReMarkCenterPopInput.text.toString()
            dismiss()
            config?.resultOneListener?.onConfirm(text)
        }
    }
}
