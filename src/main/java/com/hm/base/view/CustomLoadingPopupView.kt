/*
 * Shows a centered popup with a message and an image that spins while the popup is open. onCreate
 * finds both views in the popup layout, sets the text and starts the spin, and dismiss ends it.
 */
package com.hm.base.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.hm.basecommon.R
import com.lxj.xpopup.core.CenterPopupView

class CustomLoadingPopupView(context: Context, val message: String) : CenterPopupView(context) {

    private lateinit var loadingMessageTextView: TextView

    private lateinit var loadingImageView: ImageView

    private lateinit var animator: ObjectAnimator

    /**
     * Ends the animator only if onCreate has run, since animator is only assigned there.
     */
    override fun dismiss() {
        super.dismiss()
        if (::animator.isInitialized) animator.end()
    }

    override fun getImplLayoutId(): Int = R.layout.hmLoadingBigCenterLayout

    override fun onCreate() {
        super.onCreate()
        loadingMessageTextView = findViewById(R.id.hmLoadingTextId)
        loadingImageView = findViewById(R.id.hmLoadingImageId)
        loadingMessageTextView.text = message
        // The image turns from 0 to 360 degrees each second, repeats forever and uses a linear
        // interpolator, so it spins at a steady rate with no pause between turns.
        animator = ObjectAnimator.ofFloat(loadingImageView, "rotation", 0f, 360f)
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

}
