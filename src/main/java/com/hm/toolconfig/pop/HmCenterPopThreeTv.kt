/*
 * Shows a centred pop with a title, three text rows and two buttons, filled from an optional
 * CenterPopConfig. With no config, the layout's own texts and colours stay. Touching outside does
 * not close it.
 */
package com.hm.toolconfig.pop

import android.content.Context
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.HmCenterThreeTvBinding
import com.lxj.xpopup.core.CenterPopupView

class HmCenterPopThreeTv(
    context: Context,
    private val config: CenterPopConfig? = null
) :
    CenterPopupView(context) {

    private lateinit var mBinding: HmCenterThreeTvBinding

    override fun getImplLayoutId(): Int {
        return R.layout.hm_center_three_tv
    }

    override fun onCreate() {
        mBinding = HmCenterThreeTvBinding.bind(contentView)
        popupInfo.isDismissOnTouchOutside = false
        if (config != null) {
            mBinding.centerPopTitleTv.text = config.title
            mBinding.centerPopOneTv.text = config.content
            mBinding.centerPopTwoTv.text = config.contentTwo
            // Colours are applied without the 0 check used in the one-button pop, so a 0 in the
            // config makes the text transparent.
            mBinding.centerPopTwoTv.setTextColor(config.contentTwoColor)
            mBinding.centerPopThreeTv.setTextColor(config.contentThreeColor)
            mBinding.centerPopThreeTv.text = config.contentThree
            mBinding.centerPopLeftBtn.text = config.leftText
            mBinding.centerPopRightBtn.text = config.rightText
            mBinding.centerPopRightBtn.setTextColor(config.rightColor)
        }
        // Each button calls its listener before dismissing: left calls onCancel, right calls
        // onConfirm. This is the reverse of the one-button pop's order.
        mBinding.centerPopLeftBtn.setOnClickListener {
            config?.resultListener?.onCancel()
            dismiss()
        }
        mBinding.centerPopRightBtn.setOnClickListener {
            config?.resultListener?.onConfirm()
            dismiss()
        }
    }
}
