/*
 * Shows a centered loading popup with a spinning image and a message, built on XPopup's
 * CenterPopupView. onCreate looks up the views, applies the optional config's text, color and
 * size, and starts an endless rotation animator. onAttachedToWindow restarts that animator on
 * later shows, and dismiss cancels it. When isHideTv is true, the message is shown in the second
 * text view and the first is hidden.
 */
package com.hm.toolconfig.pop

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.lxj.xpopup.core.CenterPopupView

class HmCenterPopLoading  constructor(context: Context, private val config: CenterPopConfig? = null,private val isHideTv:Boolean = false): CenterPopupView(context) {
    private lateinit var popCenterLoadingProgress: ImageView
    private lateinit var popCenterLoadingText: TextView
    private lateinit var  popCenterLoadingTextTwo: TextView
    /**
     * Created only in startLoadingAnimation, so dismiss and onAttachedToWindow check isInitialized
     * before they use it.
     */
    private lateinit var loadingRotateAnim: ObjectAnimator

    override fun getImplLayoutId(): Int {
        return  R.layout.hm_pop_center_loading
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        popCenterLoadingProgress = findViewById(R.id.pop_center_loading_progress)
        popCenterLoadingText = findViewById(R.id.pop_center_loading_text)
        popCenterLoadingTextTwo = findViewById(R.id.pop_center_loading_duration)

        config?.let {
            popCenterLoadingText.text = it.content
            // The second view takes color and size with the same zero checks used for the first view
            // below.
            if(isHideTv){
                popCenterLoadingText.visibility = View.GONE
                popCenterLoadingTextTwo.text = it.content
                if(it.contentColor != 0){
                    popCenterLoadingTextTwo.setTextColor(it.contentColor)
                }
                // contentSize is in sp; a value of 0 or below keeps the layout's size.
                if(it.contentSize > 0f ){
                    popCenterLoadingTextTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,it.contentSize)
                }
            }
            if(it.contentColor != 0){
                popCenterLoadingText.setTextColor(it.contentColor)
            }
            if(it.contentSize > 0f ){
                // The one-argument setTextSize also uses sp, so both views get the same size for
                // the same contentSize.
                popCenterLoadingText.setTextSize(it.contentSize)
            }
        }

        startLoadingAnimation()
    }
    /**
     * Call this only after onCreate, because the text view is looked up there.
     */
    fun setPopLoadingText(content: String) {
        popCenterLoadingText.text = content
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onCreate runs on the first show only, so a popup shown again after dismiss restarts the spinner here.
        if (::loadingRotateAnim.isInitialized && !loadingRotateAnim.isStarted) loadingRotateAnim.start()
    }

    override fun dismiss() {
        super.dismiss()
        // The guard covers a popup that is dismissed before onCreate has created the animator.
        if (::loadingRotateAnim.isInitialized) stopLoadingAnimation()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }
    private fun startLoadingAnimation() {
        // One full turn every 1000 ms, repeated forever with a linear interpolator, so the image
        // spins at a steady 360 degrees per second.
        loadingRotateAnim = ObjectAnimator.ofFloat(popCenterLoadingProgress, "rotation", 0f, 360f)
        loadingRotateAnim.duration = 1000
        loadingRotateAnim.repeatCount = ValueAnimator.INFINITE
        loadingRotateAnim.interpolator = LinearInterpolator()

        loadingRotateAnim.start()
    }

    private fun stopLoadingAnimation() {
        // clearAnimation removes only a view Animation. The ObjectAnimator is stopped by cancel,
        // which leaves the image at whatever angle it had reached.
        popCenterLoadingProgress.clearAnimation()
        loadingRotateAnim.cancel()
    }
}
