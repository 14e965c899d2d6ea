/*
 * Wraps an inflated seek-bar layout in a FrameLayout. updateUI fills the title, the value text,
 * the optional side tags and the bar's range. setSeekProgressListener forwards progress to one
 * callback, and updateValue then refreshes only the value text.
 */
package com.hm.toolconfig.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.hm.toolconfig.databinding.CommonSeekTemplateViewBinding

class SeekTemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mViewBind = CommonSeekTemplateViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSeekProgressListener(onProgressChanged: ((Int) -> Unit)) {
        mViewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic changes, such as the progress set in updateUI, are skipped, so only
                // drags and taps reach the callback.
                if (fromUser) {
                    onProgressChanged.invoke(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The final position is reported again on release, so the callback can see the
                // same value twice; a null bar reports 0.
                onProgressChanged.invoke(seekBar?.progress ?: 0)
            }
        })
    }

    fun updateUI(title: String, defValueStr: String, leftTagStr: String, rightTagStr: String, maxProgress: Int, defProgress: Int) {
        mViewBind.titleTv.setText(title)
        mViewBind.valueTv.setText(defValueStr)

        // An empty tag hides its view with GONE, so the view takes no layout space.
        if (leftTagStr.isNotEmpty()) {
            mViewBind.leftTagTv.visibility = View.VISIBLE
            mViewBind.leftTagTv.setText(leftTagStr)
        } else {
            mViewBind.leftTagTv.visibility = View.GONE
        }

        if (rightTagStr.isNotEmpty()) {
            mViewBind.rightTagTv.visibility = View.VISIBLE
            mViewBind.rightTagTv.setText(rightTagStr)
        } else {
            mViewBind.rightTagTv.visibility = View.GONE
        }

        mViewBind.seekBar.max = maxProgress
        // Only the upper end is clamped: defProgress 150 with maxProgress 100 shows 100.
        mViewBind.seekBar.progress = if (defProgress <= maxProgress) defProgress else maxProgress
    }

    fun updateValue(valueStr: String) {
        mViewBind.valueTv.setText(valueStr)
    }
}
