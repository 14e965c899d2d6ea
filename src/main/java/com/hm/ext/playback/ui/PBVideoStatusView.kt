/*
 * Shows the playback state over the video as an overlay of a spinner, an icon and a line of text,
 * all chosen by an integer status code. changeVideoStatusUI first makes the whole view visible.
 * Each branch then sets which children show, loads the text from the application's resources and
 * sets or clears the click listener. hideVideoStatusUI hides the children and the view itself.
 * Only the reconnect state installs a tap action, and that action reads mReConnectCB at click
 * time. A code that no branch matches leaves the children as they were but still shows the view.
 */
package com.hm.ext.playback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.ext.playback.helper.PB_STATUS_AWAKING
import com.hm.ext.playback.helper.PB_STATUS_GONE
import com.hm.ext.playback.helper.PB_STATUS_LOADING
import com.hm.ext.playback.helper.PB_STATUS_NEED_RECONNECT
import com.hm.ext.playback.helper.PB_STATUS_NONE
import com.hm.ext.playback.helper.PB_STATUS_NO_EVENT
import com.hm.ext.playback.helper.PB_STATUS_NO_RECORD
import com.hm.ext.playback.helper.PB_STATUS_NO_SD
import com.hm.ext.playback.helper.PB_STATUS_VIDEO_OFFLINE
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.PbVideoStatusLayoutBinding

class PBVideoStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once in init; the three child views below are cached from it so the branches never
     * look them up again.
     */
    private val mViewBind: PbVideoStatusLayoutBinding

    private val videoLoadingBar: ProgressBar
    private val videoStatusIv: ImageView
    private val videoStatusTitle: TextView

    /**
     * Read when the overlay is tapped, not when the reconnect state is applied, so it can be set
     * or replaced later; while it is null a tap does nothing.
     */
    var mReConnectCB: Runnable? = null

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout.
        mViewBind = PbVideoStatusLayoutBinding.inflate((LayoutInflater.from(getContext())), this, true)

        videoLoadingBar = mViewBind.videoLoadingBar
        videoStatusIv = mViewBind.videoStatusIv
        videoStatusTitle = mViewBind.videoStatusTitle
    }

    /**
     * 改变当前播放器视频状态信息UI
     */
    fun changeVideoStatusUI(initStatus: Int) {
        // Set before the when so every state, including an unmatched code, shows the overlay; only
        // the GONE branch undoes this through hideVideoStatusUI.
        visibility = VISIBLE
        when (initStatus) {
            PB_STATUS_GONE -> {
                hideVideoStatusUI()
                setOnClickListener(null)
            }
            // Unlike GONE, the container stays visible while all three children are hidden.
            PB_STATUS_NONE -> {
                videoLoadingBar.visibility = GONE
                videoStatusTitle.visibility = GONE
                videoStatusIv.visibility = GONE
                setOnClickListener(null)
            }
            PB_STATUS_LOADING -> {
                videoLoadingBar.visibility = VISIBLE
                videoStatusTitle.visibility = VISIBLE
                videoStatusIv.visibility = GONE

                val videoFrameStatusTxt =
                    ApplicationProxy.getApplication().resources.getString(R.string.statusLoadingTxt)
                videoStatusTitle.text = videoFrameStatusTxt

                setOnClickListener(null)
            }
            // The only state with a tap action; any later state replaces the listener.
            PB_STATUS_NEED_RECONNECT ->{
                val repeatConnectTxt = ApplicationProxy.getApplication().resources.getString(R.string.repeatConnectTxt)
                videoLoadingBar.visibility = GONE
                videoStatusTitle.visibility = VISIBLE
                videoStatusIv.visibility = VISIBLE
                videoStatusIv.setImageResource(R.drawable.repeatConnectIcon)
                videoStatusTitle.text = repeatConnectTxt

                setOnClickListener { mReConnectCB?.run() }
            }
            PB_STATUS_VIDEO_OFFLINE -> {
                val descTxt =  ApplicationProxy.getApplication().resources.getString(R.string.devNotExistTxt)
                videoLoadingBar.visibility = GONE
                videoStatusTitle.visibility = VISIBLE
                // The icon comes from the viewer module's R, not the playback SDK's R used by the
                // other branches.
                videoStatusIv.setImageResource(com.evlevio.smarthome.viewer.R.drawable.ic_pb_device_offline)
                videoStatusIv.visibility = VISIBLE
                videoStatusTitle.text = descTxt

                setOnClickListener(null)
            }
            // Both codes show the same no-recording text with no icon.
            PB_STATUS_NO_RECORD, PB_STATUS_NO_EVENT -> {
                val descTxt =  ApplicationProxy.getApplication().resources.getString(com.evlevio.smarthome.viewer.R.string.pb_no_recording)
                videoLoadingBar.visibility = GONE
                videoStatusTitle.visibility = VISIBLE
                videoStatusIv.visibility = GONE
                videoStatusTitle.text = descTxt

                setOnClickListener(null)
            }
            // Same layout as LOADING, with only the text differing.
            PB_STATUS_AWAKING -> {
                videoLoadingBar.visibility = VISIBLE
                videoStatusTitle.visibility = VISIBLE
                videoStatusIv.visibility = GONE

                val videoFrameStatusTxt =
                    ApplicationProxy.getApplication().resources.getString(R.string.requestStreamTxt)
                videoStatusTitle.text = videoFrameStatusTxt

                setOnClickListener(null)
            }
            // Matched by its literal value; shows a text-only message with no spinner or icon.
            7 -> {
                videoLoadingBar.visibility = GONE
                videoStatusTitle.visibility = VISIBLE
                videoStatusIv.visibility = GONE

                val videoFrameStatusTxt =
                    ApplicationProxy.getApplication().resources.getString(R.string.seekFileListEmptyTxt)
                videoStatusTitle.text = videoFrameStatusTxt

                setOnClickListener(null)
            }

            PB_STATUS_NO_SD -> {
                videoLoadingBar.visibility = GONE
                videoStatusTitle.visibility = VISIBLE
                videoStatusIv.visibility = GONE
                val videoFrameStatusTxt =
                    ApplicationProxy.getApplication().resources.getString(R.string.seekFileNotExistTxt)
                videoStatusTitle.text = videoFrameStatusTxt

                setOnClickListener(null)
            }
        }
    }

    /**
     * 状态转换，重置UI视图
     */
    fun hideVideoStatusUI() {
        // Leaves the click listener in place, so a reconnect listener stays on the hidden view
        // until changeVideoStatusUI sets another state.
        videoLoadingBar.visibility = GONE
        videoStatusTitle.visibility = GONE
        videoStatusIv.visibility = GONE
        visibility = GONE
    }
}
