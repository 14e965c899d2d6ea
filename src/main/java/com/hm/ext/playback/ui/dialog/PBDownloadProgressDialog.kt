/*
 * A centred popup for a running download that shows a spinning loading image and a cancel button.
 * onCreate binds the content view and picks the image by uiMode. onAttachedToWindow starts an
 * endless rotation and dismiss stops it. Cancel runs cancelRunnable before closing.
 */
package com.hm.ext.playback.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import com.hm.saas.constant.AppUIMode
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.DialogDownloadVideoBinding
import com.lxj.xpopup.core.CenterPopupView

class PBDownloadProgressDialog(

    private val context: Context,
    private val cancelRunnable: Runnable? = null,
    private val uiMode: AppUIMode = AppUIMode.ALAGA_PRO
) : CenterPopupView(context) {

    private var mBinding: DialogDownloadVideoBinding? = null

    private var animator: ObjectAnimator? = null

    private fun startLoadingAnim() {
        // Cancels any earlier animator so a second attach does not stack two rotations.
        animator?.cancel()
        // Returns quietly if the binding does not exist yet, so no animation starts.
        val iv = mBinding?.loadingIv?: return
        animator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f).apply {
            duration = 1000 // 动画持续时间，单位为毫秒
            repeatCount = ObjectAnimator.INFINITE // 重复次数，INFINITE表示无限循环
            interpolator = LinearInterpolator() // 线性插值器，表示匀速旋转
            start()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Without this, the infinite animator would keep running on the image after the popup
        // closes.
        animator?.cancel()
        animator = null
    }


    override fun getImplLayoutId(): Int {
       return R.layout.dialogDownloadVideoLayout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingAnim()
    }

    override fun onCreate() {
        super.onCreate()
        this.mBinding = DialogDownloadVideoBinding.bind(contentView)
        // The callback runs before dismiss, so the caller's cancel logic sees the dialog still
        // open.
        this.mBinding?.cancelBtn?.setOnClickListener {
            cancelRunnable?.run()
            dismiss()
        }

        this.mBinding?.loadingIv?.let { imageView ->
            val resId = when(uiMode) {
                AppUIMode.WILD_PEEPER ->  R.mipmap.loadingIconWildPeeper
                else -> R.mipmap.loadingIcon
            }
            imageView.setImageResource(resId)
        }
    }

    fun updatePercent(percent: Int) {

    }
}
