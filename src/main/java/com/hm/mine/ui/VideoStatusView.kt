/*
 * Overlays the video area with a status panel. changeVideoStatusUI maps one VIDEO_STATUS_* value
 * to which of the loading bar, title, icon, description and close-privacy button are shown, and to
 * the text and image they carry. hideVideoStatusUI hides every child and the view itself. Only the
 * reconnect state makes the whole panel tappable, forwarding the tap to mStatusListener. For
 * owners, the private state wires the close-privacy button to clickClosePrivateModeListener.
 */
package com.hm.mine.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.string
import com.hm.video.R

/**
 * desc：视频推流状态布局
 */
class VideoStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read only when changeVideoStatusUI handles VIDEO_STATUS_PRIVATE, so it must be set before
     * that call; setting it later does not reach the button.
     */
    var clickClosePrivateModeListener:OnClickListener?=null
    private val videoLoadingBar: ProgressBar
    private val videoStatusTitle: TextView
    private val videoStatusIv: ImageView
    private val videoStatusDesc: TextView
    private val closePrivateBtn: TextView
    /**
     * Looked up at tap time inside the reconnect click lambda, so it may be set or replaced after
     * the status is shown; while null, the tap does nothing.
     */
    var mStatusListener:VideoStatusListener?=null

    init {
        // Inflates with attachToRoot true so the layout's views become children of this
        // FrameLayout and the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.video_status_layout, this, true)
        videoLoadingBar = findViewById(R.id.videoLoadingBar)
        videoStatusTitle = findViewById(R.id.videoStatusTitle)
        videoStatusIv = findViewById(R.id.videoStatusIv)
        videoStatusDesc = findViewById(R.id.videoStatusDesc)
        closePrivateBtn = findViewById(R.id.closePrivateBtn)
    }

    /**
     * 根据推流状态改变UI（需要修改的状态如果不需进入该方法使用默认即可）
     */
    fun changeVideoStatusUI(videoInitStatus: Int, isOwner: Boolean = true) {
        // Visibility is forced on first so a panel hidden earlier reappears. A value outside the
        // handled constants leaves the view visible with its children unchanged, and
        // VIDEO_STATUS_GONE hides it again at once.
        this@VideoStatusView.visibility=View.VISIBLE
        // Each branch sets or clears the panel's own click listener, so a reconnect tap handler
        // from an earlier status does not carry over to the next one.
        when (videoInitStatus) {
            //Gone
            VIDEO_STATUS_GONE -> {
                hideVideoStatusUI()
                setOnClickListener(null)
            }
            //不显示
            VIDEO_STATUS_NONE ->{
                // Unlike GONE, the panel itself stays visible while every child is hidden.
                videoLoadingBar.isVisible = false
                videoStatusTitle.isVisible = false
                videoStatusIv.isVisible = false
                videoStatusDesc.isVisible = false
                closePrivateBtn.isVisible=false
                setOnClickListener(null)
            }
            //正在连接
            VIDEO_STATUS_LOADING -> {
                videoLoadingBar.isVisible = true
                videoStatusTitle.isVisible = true
                videoStatusIv.isVisible = false
                videoStatusDesc.isVisible = false
                closePrivateBtn.isVisible=false
                videoStatusTitle.text = BaseApp.app.resources.getString(string.video_status_connecting)
                setOnClickListener(null)
            }
            //需要重试
            VIDEO_STATUS_NEED_RECONNECT -> {
                videoLoadingBar.isVisible = false
                videoStatusTitle.isVisible = true
                videoStatusIv.isVisible = true
                videoStatusDesc.isVisible = false
                closePrivateBtn.isVisible=false
                videoStatusIv.setImageResource(drawable.ic_video_status_reconnect)
                videoStatusTitle.text = BaseApp.app.resources.getString(string.video_status_reconnect)
                // The only status in which tapping the whole panel does anything.
                setOnClickListener { mStatusListener?.onClickReConnect() }
            }
            //视频流未在线
            VIDEO_STATUS_VIDEO_OFFLINE -> {
                videoLoadingBar.isVisible = false
                videoStatusTitle.isVisible = true
                videoStatusIv.setImageResource(drawable.ic_video_status_offline)
                videoStatusIv.isVisible = true
                videoStatusDesc.isVisible = false
                closePrivateBtn.isVisible=false
                videoStatusTitle.text = BaseApp.app.resources.getString(string.video_status_device_offline)
                setOnClickListener(null)
            }
            //私密模式
            VIDEO_STATUS_PRIVATE -> {
                videoLoadingBar.isVisible = false
                videoStatusTitle.isVisible = true
                videoStatusIv.isVisible = true
                videoStatusDesc.isVisible = true
                // isOwner defaults to true; non-owners see the private title, icon and description
                // but no button to leave private mode.
                if (isOwner){
                    closePrivateBtn.isVisible=true
                    closePrivateBtn.text= BaseApp.app.resources.getString(string.video_close_privacy)
                    // Passes the listener's current value, so if it is still null the button has
                    // no handler.
                    closePrivateBtn.setOnClickListener(clickClosePrivateModeListener)
                }else{
                    closePrivateBtn.isVisible=false
                }

                videoStatusTitle.text = BaseApp.app.resources.getString(string.video_status_private)
                videoStatusDesc.text = BaseApp.app.resources.getString(string.video_status_private_desc)
                videoStatusIv.setImageResource(drawable.ic_video_status_private)
                setOnClickListener(null)
            }
            //开启失败(异常)
            VIDEO_STATUS_FAIL -> {
                videoLoadingBar.isVisible = false
                closePrivateBtn.isVisible=false
                // Failure shows title and description text but no icon and no retry tap.
                videoStatusIv.isVisible = false
                videoStatusTitle.isVisible = true
                videoStatusDesc.isVisible = true
                videoStatusTitle.text = BaseApp.app.resources.getString(string.video_status_load_failed)
                videoStatusDesc.text = BaseApp.app.resources.getString(string.video_status_load_failed_desc)
                setOnClickListener(null)
            }
            //后台唤醒
            VIDEO_STATUS_AWAKING-> {
                // Shares the loading bar with VIDEO_STATUS_LOADING but shows the waking title
                // instead of the connecting one.
                videoLoadingBar.isVisible = true
                closePrivateBtn.isVisible=false
                videoStatusIv.isVisible = false
                videoStatusTitle.isVisible = true
                videoStatusDesc.isVisible = false
                videoStatusTitle.text = BaseApp.app.resources.getString(string.video_status_waking)
                setOnClickListener(null)
            }
        }
    }

    /**
     * 隐藏所有UI
     */
    fun hideVideoStatusUI() {
        videoLoadingBar.isVisible = false
        videoStatusTitle.isVisible = false
        videoStatusIv.isVisible = false
        videoStatusDesc.isVisible = false
        closePrivateBtn.isVisible=false
        // Hides the panel itself as well; the next changeVideoStatusUI call makes it visible
        // again.
        isVisible = false
    }
}
