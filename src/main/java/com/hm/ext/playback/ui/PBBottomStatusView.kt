/*
 * Shows one of three status layouts chosen by an integer code and hides itself for any other code.
 * Code 7 shows an image, a title and an open button that runs openImmediatelyRunnable.
 * PB_STATUS_NO_SD shows an image, a title and a description without the button.
 * PB_STATUS_VIDEO_OFFLINE shows only the no-message hint. Each shown branch sets every child's
 * visibility, so nothing carries over from an earlier call.
 */
package com.hm.ext.playback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.hm.ext.playback.helper.PB_STATUS_NO_SD
import com.hm.ext.playback.helper.PB_STATUS_VIDEO_OFFLINE
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.PbBottomStatusViewBinding

class PBBottomStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding: PbBottomStatusViewBinding =
        PbBottomStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read when the open button is tapped, so it can be set after the status is shown; null makes
     * the tap do nothing.
     */
    var openImmediatelyRunnable: Runnable? = null
    init {
        // The empty listener makes the view clickable, so taps on it do not reach the views
        // beneath.
        setOnClickListener {  }
    }

    fun changeVideoStatusUI(status:Int){
        when(status){
            7->{
                // Status image and title with the open button
                setVisibility(VISIBLE)
                mBinding.noMsgIv.visibility = GONE
                mBinding.noMsgTv.visibility = GONE
                mBinding.statusIv.visibility = VISIBLE
                mBinding.statusTitleTv.visibility = VISIBLE
                mBinding.statusDescTv.visibility = GONE
                mBinding.openImmediatelyBtn.visibility = VISIBLE
                mBinding.statusIv.setImageResource(R.drawable.pb_status_open)
                mBinding.statusTitleTv.setText(R.string.pb_status_open_title)
                // The runnable is looked up at tap time, not captured when the status is set.
                mBinding.openImmediatelyBtn.setOnClickListener {
                    openImmediatelyRunnable?.run()
                }
            }
            PB_STATUS_NO_SD->{
                // Status image, title and description without the open button
                setVisibility(VISIBLE)
                mBinding.noMsgIv.visibility = GONE
                mBinding.noMsgTv.visibility = GONE
                mBinding.statusIv.visibility = VISIBLE
                mBinding.statusTitleTv.visibility = VISIBLE
                mBinding.statusDescTv.visibility = VISIBLE
                mBinding.openImmediatelyBtn.visibility = GONE
                mBinding.statusIv.setImageResource(R.drawable.pb_status_notice)
                mBinding.statusTitleTv.setText(R.string.pb_status_notice_title)
                mBinding.statusDescTv.setText(R.string.pb_status_notice_desc)
                // Replaces the action set for code 7 with a no-op.
                mBinding.openImmediatelyBtn.setOnClickListener {

                }
            }
            PB_STATUS_VIDEO_OFFLINE->{
                // Only the no-message hint
                setVisibility(VISIBLE)
                mBinding.noMsgIv.visibility = VISIBLE
                mBinding.noMsgTv.visibility = VISIBLE
                mBinding.statusIv.visibility = GONE
                mBinding.statusTitleTv.visibility = GONE
                mBinding.statusDescTv.visibility = GONE
                mBinding.openImmediatelyBtn.visibility = GONE
                mBinding.openImmediatelyBtn.setOnClickListener {

                }
            }
            else->{
                // Other codes hide the whole view; child visibilities stay as the last shown
                // branch left them.
                setVisibility(GONE)
            }
        }
    }


}
