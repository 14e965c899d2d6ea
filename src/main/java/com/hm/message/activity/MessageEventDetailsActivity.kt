package com.hm.message.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.icu.math.BigDecimal
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventExtInfo
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.constant.Temp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.base.utils.FileUtils
import com.hm.base.utils.ex.DIY_STATUS_BAR
import com.hm.message.bean.MessageItemBean
import com.hm.message.databinding.ActivityMessageEventDetailsBinding
import com.hm.message.model.MessageViewModel
import com.hm.message.processor.MessageAction
import com.hm.resourcesmodule.R
import com.hm.toolconfig.pop.HmPop
import com.hm.toolconfig.utils.ShareUtils
import com.hm.widget.toast.HmToast
import java.io.File

/**
 * Screen for one detection event. It plays the event video when the device has a usable TF card or
 * open cloud recording and is online. Otherwise it shows a large event image. The share button
 * shares the video download in video mode and the cached image otherwise; delete removes the event
 * from the cloud and closes the screen.
 */
class MessageEventDetailsActivity :
    BaseActivity<MessageViewModel, ActivityMessageEventDetailsBinding>() {
    /**
     * Read from the "messageItem" extra; if absent, no title, event or device id is set and only
     * the bar styling and an empty description are applied.
     */
    private var messageItemBean: MessageItemBean? = null
    /**
     * Set to true by the player's first-frame callback registered in initView.
     */
    private var firstFrameShow = false
    /**
     * True only after the event image was found in the cache or saved there; shareEventImage
     * refuses to share while it is false.
     */
    private var saveBitmapSuccess = false
    /**
     * Handle of the in-flight cloud image request; cancelled before each new request and in
     * onDestroy so a stale callback cannot overwrite the views.
     */
    private var downloadPicTask: ITask? = null
    private var event: EventBean? = null
    /**
     * Stays empty when no event arrives; every SDK call in this class keys on it.
     */
    private var deviceId: String = ""
    /**
     * Built per image request as "event_" + createTime + "_" + picFileID + ".png", so the same
     * event maps to the same cached file and later loads skip re-saving.
     */
    private var shareFileName: String = ""
    /**
     * Becomes true only on the path where playback is started, and switches the share button from
     * image sharing to video download.
     */
    private var showVideo = false
    private var deviceAwakeHelper: DeviceLowPowerAwakeHelper? = null

    /**
     * 初始化布局
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Listeners are attached before any data loads; their handlers read event and deviceId
        // lazily, so they see the values set later in this method.
        messageItemBean = intent.getParcelableExtra("messageItem")
        initListener()
        mViewBind.titleBar.showIvButton(true)
        mViewBind.titleBar.setIvButtonImage(R.drawable.ic_title_event_share)
        mViewBind.titleBar.setIvButtonClickListener {
            JumpManager.getInstance()
                .build("/video/test_play_back_activity").withString("deviceId",deviceId).go()
        }
        // Starts as the detection name and may get a distance suffix appended below before being
        // shown.
        var deviceContent: String = ""
        messageItemBean?.let {
            mViewBind.titleBar.setTitle(it.deviceName)
            deviceContent = it.detectName
            mViewBind.messagePlayer.showTitle(it.deviceName)
            event = it.eventBean
        }
        mViewBind.messagePlayer.firstVideoFrameCB = com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.FirstVideoFrameShowCallback { firstFrameShow = true }
        val eventBean = event
        if (null != eventBean) {
            deviceId = eventBean.deviceId
            deviceAwakeHelper = DeviceLowPowerAwakeHelper(deviceId)


            val otherInfo = eventBean.otherInfo
            if (!otherInfo.isNullOrEmpty()) {
                var eventExtInfo: EventExtInfo

                try {
                    // A parse failure or a null result (the !! throws inside the try) falls back
                    // to a default EventExtInfo, so the distance step runs on defaults instead of
                    // aborting initView.
                    eventExtInfo = Gson().fromJson(eventBean.otherInfo, EventExtInfo::class.java)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    eventExtInfo = EventExtInfo()
                }
                if (eventExtInfo.Distance.isNotEmpty()) {
                    val distance = eventExtInfo.Distance
                    // Rounds to a whole number with half-down rounding, e.g. "3.5" becomes "3" and
                    // "3.6" becomes "4".
                    val bigDecimal = BigDecimal(distance).setScale(0, BigDecimal.ROUND_HALF_DOWN)
                    val distanceValue = bigDecimal.toString()
                    deviceContent += BaseApp.getApp().getString(R.string.event_distance, distanceValue)
                }


            }

            mViewBind.messageMotionDetectionTimeAcTv.setText(eventBean.createTime)
            // Loads the image into the small view first; if playEventVideo later switches to the
            // large view, the new request cancels this one.
            requestEventImage(mViewBind.messageMotionDetectionImage)

            playEventVideo(eventBean)
        }
        mViewBind.messageMotionDetectionAcTv.setText(deviceContent)

        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).fullScreen(false).transparentStatusBar()
            .titleBar(mViewBind.titleBar).statusBarDarkFont(false).init()
    }

    private fun initListener() {


        // In video mode the player handles the download-and-share itself; otherwise sharing
        // depends on the cached event image.
        mViewBind.shareBtn.setOnClickListener {
            if (showVideo) {
                mViewBind.messagePlayer.downloadVideo(true)
            } else {
                shareEventImage()

            }
        }
        mViewBind.deleteBtn.setOnClickListener {
            HmPop.homeDeviceStatePop(this,
                radius = 30f,
                titleColor = ContextCompat.getColor(this, com.hm.message.R.color.delete_pop_logo),
                contentColor = ContextCompat.getColor(this, R.color.pop_main_text),
                cancelColor = ContextCompat.getColor(this, R.color.pop_main_text),
                confirmColor = ContextCompat.getColor(this, R.color.accent),
                title = getString(R.string.event_delete_title),
                content = getString(R.string.event_delete_content),
                cancel = getString(R.string.cancel),
                confirm = getString(R.string.confirm),
                onCancel = {

                },
                onConfirm = {

                    event?.let {
                        showLoading()
                        // The second argument is the text before the first space of createTime,
                        // i.e. the day part when createTime is "day time"; the event itself is
                        // passed as a one-item list.
                        HmSdk.getSdkInstance().newMessageInstance().deleteCloudEvent(deviceId,
                            it.createTime.split(" ")[0],
                            arrayListOf(it),
                            object : IResultCallback {
                                override fun onError(errorCode: Int) {
                                    dismissLoading()
                                    HmToast.createToast(BaseApp.getApp().getString(R.string.operation_failed))
                                }

                                override fun onSuccess() {
                                    dismissLoading()
                                    HmToast.createToast(BaseApp.getApp().getString(R.string.deleteSuccess))
                                    // Closes the details screen only after a confirmed deletion;
                                    // on error the screen stays open with a toast.
                                    finish()
                                }
                            })
                    }
                })
        }
    }

    private fun playEventVideo(eventBean: EventBean) {
        // Video is attempted only for non-audit accounts with local TF storage or cloud support
        // that is both supported and switched on.
        val tfCardInfoIsValid =
            HmSdk.getSdkInstance().newTFCardInstance().getTfCardModule(deviceId)
                .tfCardCanUse()
        val haveCloud = DeviceAbilityTools.isSupportCloud(deviceId) &&
                HmSdk.getSdkInstance().newDeviceConfigInstance()
                    .getCloudRecordInfo(deviceId).isOpenCloud
        if (!Temp.isAuditAccount && (tfCardInfoIsValid || haveCloud)) {
            val currDeviceStatus =
                HmSdk.getSdkInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId)
            // An offline device cannot serve video, so the large image is shown and showVideo
            // stays false, keeping sharing in image mode.
            if (currDeviceStatus === DeviceStatusEnum.OFFLINE) {
                mViewBind.messageMotionDetectionImage.visibility = View.GONE
                mViewBind.messageLargeIv.visibility = View.VISIBLE
                requestEventImage(mViewBind.messageLargeIv)
                return
            }
            showVideo = true
            // Day portion of createTime, used to load that day's video slices before playback.
            val currentTimeStr = eventBean.createTime.split(" ")[0]

            mViewBind.messagePlayer.showLoadingView()
            // A low-power device is woken first; if waking fails the loading view is hidden and no
            // video or image fallback is shown.
            deviceAwakeHelper?.awakeDevice(true,object : IResultCallback{
                override fun onError(errorCode: Int) {
                    mViewBind.messagePlayer.hideLoadingView()
                }

                override fun onSuccess() {
                    // Playback of this event starts only from the slice-load callback, after the
                    // day's slices are available.
                    mViewModel.dispatchAction(MessageAction.LoadVideoSlice(deviceId,currentTimeStr) {
                        mViewBind.messagePlayer.playEvent(deviceId, eventBean)
                    })
                }

            })

            return
        }
        // Reached for audit accounts or devices with neither storage source: only the large image
        // is shown.
        mViewBind.messageMotionDetectionImage.visibility = View.GONE
        mViewBind.messageLargeIv.visibility = View.VISIBLE
        requestEventImage(mViewBind.messageLargeIv)

    }

    private fun requestEventImage(imageView: ImageView) {
        // Without an event there is no picture id, so nothing is requested and the view keeps its
        // current content.
        if (null != event) {

            downloadCloudImage(deviceId, event!!, imageView)

        }
    }

    private fun shareEventImage() {
        if (saveBitmapSuccess) {
            startShare()
        } else {
            HmToast.createToast(BaseApp.getApp().getString(R.string.share_failed))
        }
    }

    private fun startShare() {

        val path = FileUtils.getImgPath(shareFileName)
        val file=File(path)
        // An empty or missing file is skipped without any message to the user.
        if(file.exists()&&file.length()>0){
            ShareUtils.shareMedia(this, path)
        }

    }

    private fun cancelDownloadPicTask() {
        downloadPicTask?.cancelRequest()
        downloadPicTask = null
    }

    private fun downloadCloudImage(deviceId: String, event: EventBean, imageView: ImageView) {
        // Cancelling first ensures only the newest request updates shareFileName,
        // saveBitmapSuccess and the view.
        cancelDownloadPicTask()
        val createTime = event.createTime
        shareFileName = "event_" + createTime + "_" + event.picFileID + ".png"
        // The placeholder stays visible if the request fails, since onError does nothing.
        Glide.with(this).load(R.mipmap.img_night_effect_color).into(imageView)
        downloadPicTask = HmSdk.getSdkInstance().newMessageInstance()
            .getCloudImage(deviceId, event.picFileID, createTime, object : IImageCloudCallback {
                override fun onError(errorCode: Int) {

                }

                override fun onSuccess(requestId: String?, bitmapList: List<Bitmap>?) {

                    // Only the first bitmap of the result is displayed and cached.
                    if (null != bitmapList && bitmapList.isNotEmpty() && bitmapList.isNotEmpty()) {
                        val bitmap = bitmapList[0]
                        // An already cached file counts as success without rewriting it; otherwise
                        // the result of saving decides whether sharing is allowed.
                        saveBitmapSuccess =
                            if (FileUtils.hasImageFile(shareFileName)) true else FileUtils.saveImageToCache(
                                shareFileName,
                                bitmap
                            )
                        Glide.with(this@MessageEventDetailsActivity)
                            .load(bitmap)
                            .into(imageView)
                    }
                }
            })
    }

    /**
     * 旋转屏幕 回调
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait is handled as landscape.
        val screenOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Configuration.ORIENTATION_PORTRAIT
            } else {
                Configuration.ORIENTATION_LANDSCAPE
            }
        val layoutParams = mViewBind.messagePlayer.layoutParams

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this)
                .transparentStatusBar().titleBar(mViewBind.titleBar).statusBarDarkFont(true)
                .navigationBarColor(R.color.system_bar_background)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .init()
            // Portrait restores the normal player size and shows the title bar, share and delete
            // controls again.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = 0
            mViewBind.messagePlayer.changeToPort()
            mViewBind.titleBar.visibility = View.VISIBLE
            mViewBind.shareBtn.visibility = View.VISIBLE
            mViewBind.deleteBtn.visibility = View.VISIBLE
        } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
            .fitsSystemWindows(false)
                .init()
            // Landscape makes the player fill the screen and hides every other control.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mViewBind.messagePlayer.changeToLand()
            mViewBind.titleBar.visibility = View.GONE
            mViewBind.shareBtn.visibility = View.GONE
            mViewBind.deleteBtn.visibility = View.GONE
        }
        // Reassigning the params object is what applies the new width and height to the player.
        mViewBind.messagePlayer.layoutParams = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending image callback before the player is released.
        cancelDownloadPicTask()
        mViewBind.messagePlayer.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, back rotates to portrait and consumes the key instead of leaving; in
            // portrait it closes the screen.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return true
            } else {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the portrait bar style each time the screen returns to the foreground.
        ImmersionBar.with(this)
            .transparentStatusBar().titleBar(mViewBind.titleBar).statusBarDarkFont(true)
            .navigationBarColor(R.color.system_bar_background)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    override fun statusBarType(): Int {
        // Tells the base activity to use the DIY_STATUS_BAR mode, since this class styles its bars
        // through ImmersionBar.
        return DIY_STATUS_BAR
    }

}
