/*
 * Overlay for the playback area that switches between the no SD card, no cloud, device offline and
 * awaking layouts, and hides itself for any other value. Each branch of changeUI sets the
 * visibility of every child view explicitly, so the result does not depend on the previous status.
 * Only the no-cloud branch shows the open-now button and forwards its taps to onClick. The other
 * branches replace that listener with an empty one. Because onClick is read at tap time, it may be
 * assigned before or after changeUI.
 */
package com.hm.mine.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.hm.resourcesmodule.R
import com.hm.video.databinding.PlayBackStatusViewBinding

class PlayBackStatusView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :FrameLayout(context, attrs, defStyleAttr)  {

    /**
     * Inflated without a parent and attached as this layout's only direct child.
     */
    private val mBinding = PlayBackStatusViewBinding.inflate(LayoutInflater.from(context)).apply {
        addView(root)
    }
    /**
     * For example, STATUS_GONE (-1), or any unlisted number such as 7, reaches else. That hides
     * the whole view but leaves the children as the last branch set them.
     */
    fun changeUI(@PlayBackStatus status: Int){
        when(status){
            STATUS_NO_SD_CARD -> {
                visibility = View.VISIBLE
                // INVISIBLE keeps the fake video area's space in the layout, while the GONE views
                // below give theirs up.
                mBinding.fakeVideoRoot.visibility = View.INVISIBLE
                mBinding.videoStatusIv.visibility = View.GONE
                mBinding.videoStatusTitle.visibility = View.GONE
                mBinding.noMsgIv.visibility = View.GONE
                mBinding.noMsgTv.visibility = View.GONE
                mBinding.videoLoadingBar.visibility = View.GONE

                mBinding.statusIv.visibility = View.VISIBLE
                mBinding.statusTitleTv.visibility = View.VISIBLE
                mBinding.statusDescTv.visibility = View.VISIBLE
                mBinding.openImmediatelyBtn.visibility = View.GONE

                mBinding.statusIv.setImageResource(R.drawable.ic_playback_no_card)
                mBinding.statusTitleTv.setText(R.string.playback_no_card)
                mBinding.statusDescTv.setText(R.string.playback_no_card_desc)
                // The empty listener replaces any listener set by the no-cloud branch.
                mBinding.openImmediatelyBtn.setOnClickListener {

                }
            }
            // No cloud service: the icon, title and open-now button are shown, and the description
            // is hidden.
            STATUS_NO_BUY_CLOUD -> {
                visibility = View.VISIBLE
                mBinding.fakeVideoRoot.visibility = View.INVISIBLE
                mBinding.videoStatusIv.visibility = View.GONE
                mBinding.videoStatusTitle.visibility = View.GONE
                mBinding.noMsgIv.visibility = View.GONE
                mBinding.noMsgTv.visibility = View.GONE
                mBinding.videoLoadingBar.visibility = View.GONE

                mBinding.statusIv.visibility = View.VISIBLE
                mBinding.statusTitleTv.visibility = View.VISIBLE
                mBinding.statusDescTv.visibility = View.GONE
                mBinding.openImmediatelyBtn.visibility = View.VISIBLE

                mBinding.statusIv.setImageResource(R.drawable.ic_playback_no_cloud)
                mBinding.statusTitleTv.setText(R.string.playback_no_cloud)
                mBinding.openImmediatelyBtn.setOnClickListener {
                    // Nothing happens if onClick has not been set.
                    onClick?.clickOpenImmediately()
                }
            }
            // Device offline: only the status title is shown, with no icon, description or button.
            STATUS_DEVICE_OFFLINE -> {
                visibility = View.VISIBLE
                mBinding.fakeVideoRoot.visibility = View.INVISIBLE
                mBinding.videoStatusIv.visibility = View.GONE
                mBinding.videoStatusTitle.visibility = View.GONE
                mBinding.noMsgIv.visibility = View.GONE
                mBinding.noMsgTv.visibility = View.GONE
                mBinding.videoLoadingBar.visibility = View.GONE

                mBinding.statusIv.visibility = View.GONE
                mBinding.statusTitleTv.visibility = View.VISIBLE
                mBinding.statusDescTv.visibility = View.GONE
                mBinding.openImmediatelyBtn.visibility = View.GONE

                mBinding.statusTitleTv.setText(R.string.video_status_device_offline)
                mBinding.openImmediatelyBtn.setOnClickListener {

                }
            }
            // Awaking uses the fake video area's own title and loading bar instead of the status
            // icon and text views.
            STATUS_DEVICE_AWAKING -> {
                visibility = View.VISIBLE
                mBinding.fakeVideoRoot.visibility = View.VISIBLE
                mBinding.videoStatusIv.visibility = View.GONE
                mBinding.videoStatusTitle.visibility = View.VISIBLE
                mBinding.noMsgIv.visibility = View.GONE
                mBinding.noMsgTv.visibility = View.GONE
                mBinding.videoLoadingBar.visibility = View.VISIBLE

                mBinding.statusIv.visibility = View.GONE
                mBinding.statusTitleTv.visibility = View.GONE
                mBinding.statusDescTv.visibility = View.GONE
                mBinding.openImmediatelyBtn.visibility = View.GONE

                mBinding.videoStatusTitle.setText(R.string.video_status_waking)
                mBinding.openImmediatelyBtn.setOnClickListener {

                }
            }
            else -> {
                // Only this view's own visibility changes here.
                visibility = View.GONE
            }
        }
    }
    var onClick: IPlayBackStatusClick? = null
}
