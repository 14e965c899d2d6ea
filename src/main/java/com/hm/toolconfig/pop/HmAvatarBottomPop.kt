/*
 * Bottom popup with three text buttons whose labels and colors come from a BottomPopConfig. Every
 * button dismisses the popup before it notifies the optional mListener, which callers assign after
 * construction. The second button also notifies the config's result listener.
 */
package com.hm.toolconfig.pop

import android.content.Context

import com.hm.toolconfig.R
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.databinding.HmAvatarBottomPopLayoutBinding
import com.lxj.xpopup.core.BottomPopupView

class HmAvatarBottomPop(context: Context, private val bottomPopConfig: BottomPopConfig) : BottomPopupView(context) {
    private lateinit var mAvatarBinding: HmAvatarBottomPopLayoutBinding
    var mListener: ClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.hm_avatar_bottom_pop_layout
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, which holds the layout named by getImplLayoutId.
        mAvatarBinding = HmAvatarBottomPopLayoutBinding.bind(popupImplView)
        mAvatarBinding.hmAvatarBottomPopPicture.text = bottomPopConfig.bottomTvOne
        mAvatarBinding.hmAvatarBottomPopAlbum.text = bottomPopConfig.bottomTvTwo
        mAvatarBinding.hmAvatarBottomPopCancel.text = bottomPopConfig.bottomTvThree

        mAvatarBinding.hmAvatarBottomPopPicture.setTextColor(bottomPopConfig.tvOneColor)
        mAvatarBinding.hmAvatarBottomPopAlbum.setTextColor(bottomPopConfig.tvTwoColor)
        mAvatarBinding.hmAvatarBottomPopCancel.setTextColor(bottomPopConfig.tvThreeColor)

        // The first button calls onSetName; when mListener is null, the tap only closes the popup.
        mAvatarBinding.hmAvatarBottomPopPicture.setOnClickListener {
            dismiss()
            mListener?.let {
                it.onSetName()
            }
        }
        mAvatarBinding.hmAvatarBottomPopAlbum.setOnClickListener {
            dismiss()
            mListener?.let {
                it.onDelete()
            }
            // The second button fires two callbacks in order, mListener's onDelete and then the
            // config's onConfirm, so a caller that uses either one is notified.
            bottomPopConfig.resultListener?.onConfirm()
        }
        mAvatarBinding.hmAvatarBottomPopCancel.setOnClickListener {
            dismiss()
            mListener?.let {
                it.onCancel()
            }
        }
    }
}
