/*
 * Shows a device's recorded video on a timeline, taken either from cloud storage or from the TF
 * card, and saves chosen ranges or events to the album. initData reads deviceId and playBackTime
 * from the intent and builds the download and wake helpers. initView depends on that, because it
 * uses the lateinit downloadHelper to pick the starting tab. Each tab switch tears down the
 * current HMTimeLineView and, when the source is usable, builds a new one through
 * loadTimeLineView. The timeline's download actions open a progress dialog and pass the work to
 * DownloadVideoHelper, whose callbacks update and close that dialog.
 */
package com.hm.mine.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.assets.AppType
import com.hm.base.constant.AppConstants
import com.hm.base.constant.Temp
import com.hm.base.constant.WebConstants
import com.hm.base.viewmodel.BaseViewModel
import com.hm.ext.playback.ui.dialog.PBDownloadProgressDialog
import com.hm.mine.ui.IPlayBackStatusClick
import com.hm.mine.ui.STATUS_DEVICE_AWAKING
import com.hm.mine.ui.STATUS_DEVICE_OFFLINE
import com.hm.mine.ui.STATUS_GONE
import com.hm.mine.ui.STATUS_NO_SD_CARD
import com.hm.pass.bean.InnerIotMotionProp
import com.hm.pass.utils.DownloadTimeLineVideoCallback
import com.hm.pass.utils.DownloadVideoHelper
import com.hm.resourcesmodule.R
import com.hm.saas.constant.AppUIMode
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.utils.HmLogUtils
import com.hm.utils.SaveUtils
import com.hm.video.databinding.ActivityPlayBackVideoBinding
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup

import java.io.File

import web.CommonWebActivity

class PlayBackVideoActivity : BaseActivity<BaseViewModel, ActivityPlayBackVideoBinding>() {

    /**
     * Null whenever no source is loaded, because releaseTimeLineView clears it; code outside
     * loadTimeLineView and enableFilterEvent therefore reaches it only through ?. calls.
     */
    private var hmTimeLineView: HMTimeLineView? = null
    /**
     * Set from the intent in initData, where a missing extra becomes an empty string instead of
     * null.
     */
    private var deviceId: String = ""
    /**
     * Start position handed to startTimeLine each time a timeline is built; it is assigned in
     * initData, before any timeline exists.
     */
    private lateinit var playBackTime: String

    /**
     * Both refresh methods keep its mode equal to timeLineMode, so a download always targets the
     * source that is currently shown.
     */
    private lateinit var downloadHelper: DownloadVideoHelper

    /**
     * 唤醒设备
     */
    private lateinit var awakeHelper: DeviceLowPowerAwakeHelper

    // 1003: cloud playback, 1002: TF card playback
    private var timeLineMode = HMTimeLineView.TIME_LINE_MODE_CLOUD

    /**
     * Built on the first download and reused for later ones; the helper callbacks reach it only
     * through ?., so they do nothing before it exists.
     */
    private var downloadPop: PBDownloadProgressDialog? = null

    /**
     * Looks for the first MOTION entry in the device's inner IoT list and turns on the timeline's
     * motion and human filters from its parsed prop. It uses !! on the view, so it must run only
     * after loadTimeLineView has created it.
     */
    private fun enableFilterEvent() {
        val list = HmSdk.sdkInstance.newIoTInstance().getInnerIotList(deviceId)
        list.forEach { iot ->
            if (iot.ioTType != AIIoTTypeEnum.MOTION) {
                // Acts as a continue: entries of other types are skipped.
                return@forEach
            }
            val motionProp = JsonSerializer.deSerialize(iot.prop, InnerIotMotionProp::class.java)
            motionProp?.let {
                val supportFace = it.supportHuman()
                val supportMotion = it.supportMotion()
                hmTimeLineView!!.enableFilterEvent(false, supportMotion, supportFace, false)
            }
            // Leaves the whole method, so only the first MOTION entry counts, even when its prop
            // fails to parse.
            return
        }
    }

    override fun initData() {
        super.initData()
        deviceId = intent.getStringExtra("deviceId").orEmpty()
        playBackTime = intent.getStringExtra("playBackTime").orEmpty()
        // Must come before initView, which calls setTimeLineMode on this helper.
        initTimeLineDownloadManager()

        // Released in onDestroy and used only when the card tab finds a sleeping device that
        // supports remote wake.
        awakeHelper = DeviceLowPowerAwakeHelper(deviceId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.backBtn.setOnClickListener {
            finish()
        }

        mViewBind.playBackStatusView.onClick = object : IPlayBackStatusClick {
            override fun clickOpenImmediately() {
                CommonWebActivity.goToWeb(
                    url = WebConstants.getCloudStorageUrl(deviceId)
                )
            }
        }
        // The cloud tab is offered only to non-audit accounts on devices with cloud support. For
        // example, cloud not opened with a usable card opens the card tab, while cloud opened or
        // the card unusable opens the cloud tab.
        if (!Temp.isAuditAccount && DeviceAbilityTools.isSupportCloud(deviceId)) {
            val isOpenCloudVideo =
                HmSdk.sdkInstance.newDeviceConfigInstance().getCloudRecordInfo(deviceId).isOpenCloud
            val isCardSuccess = HmSdk.sdkInstance.newTFCardInstance().getTfCardModule(deviceId).tfCardCanUse()

            //read cloud video as default
            if (isOpenCloudVideo || !isCardSuccess) {
                downloadHelper.setTimeLineMode(HMTimeLineView.TIME_LINE_MODE_CLOUD)
                refreshCloudUI()
            } else {
                downloadHelper.setTimeLineMode(HMTimeLineView.TIME_LINE_MODE_RECORD)
                refreshCardUI()
            }
        } else {
            // Without cloud support, the card tab is the only source, whatever the card's state.
            mViewBind.cloudTab.visibility = View.GONE
            refreshCardUI()
        }

        mViewBind.cloudTab.setOnClickListener {
            // A tap on the tab that is already active is ignored, so the running timeline is not
            // destroyed and rebuilt.
            if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                return@setOnClickListener
            }
            refreshCloudUI()
        }

        mViewBind.cardTab.setOnClickListener {
            if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                return@setOnClickListener
            }
            refreshCardUI()
        }

        // Uses the same bar setup as the portrait branch of onConfigurationChanged, so returning
        // to portrait restores this look.
        ImmersionBar.with(this@PlayBackVideoActivity)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.system_bar_background)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .navigationBarColor(R.color.system_bar_background)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * Connects the timeline's download and purchase buttons to this activity; loadTimeLineView
     * attaches it to every new timeline view.
     */
    private val downloadVideoCB = object : HMTimeLineView.DownloadVideoCallback {
        override fun onDownloadByRange(startTime: String?, endTime: String?) {
            // If either bound is missing, nothing happens and no dialog appears.
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                return
            }
            // The dialog is shown first so the helper's progress and result callbacks have
            // something to update.
            showDownloadPop()
            downloadHelper.downloadVideo(startTime, endTime)
        }

        override fun onDownloadByTime(times: MutableList<EventBean>?) {
            // A null list is ignored, but an empty list still opens the dialog and is passed to
            // the helper.
            times?.run {
                showDownloadPop()
                downloadHelper.downloadVideo(this)
            }
        }

        // Ignores its argument and opens the same cloud storage page as the status view's button.
        override fun onPurchaseCloud(s: String) {
            CommonWebActivity.goToWeb(
                url = WebConstants.getCloudStorageUrl(deviceId)
            )
        }
    }

    /**
     * Switches to card playback. It releases the old timeline, restyles the tabs, then decides
     * from device status. An offline device still gets a timeline under the offline notice. A
     * sleeping device that supports remote wake is woken first. Otherwise the timeline loads only
     * if the TF card can be used.
     */
    private fun refreshCardUI() {
        //切换到本地回放
        releaseTimeLineView()
        timeLineMode = HMTimeLineView.TIME_LINE_MODE_RECORD
        downloadHelper.setTimeLineMode(timeLineMode)
        mViewBind.cardTab.setTextColor(BaseApp.app.getColor(R.color.text_primary))
        mViewBind.cardTab.setTypeface(Typeface.DEFAULT_BOLD)
        mViewBind.cloudTab.setTextColor(BaseApp.app.getColor(R.color.text_grey))
        mViewBind.cloudTab.setTypeface(Typeface.DEFAULT)

        val status =
            HmSdk.sdkInstance.newDeviceConfigInstance().getCurrDeviceStatus(deviceId)
        //不在线 不需要判断科唤醒 可唤醒
        if (status == DeviceStatusEnum.OFFLINE) {
            mViewBind.playBackStatusView.changeUI(STATUS_DEVICE_OFFLINE)
            loadTimeLineView()
            return
        }

        // An empty deviceId skips the SDK lookup and counts as NOT_SUPPORT.
        val awakeAbility = (if (!TextUtils.isEmpty(deviceId)) {
            HMViewerSdk.getInstance().newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).getAwakeAbility()
        } else {
            AwakeAbilityEnum.NOT_SUPPORT
        }).intValue()
        // Bitmask test: every bit of REMOTE_AWAKE must be set in the ability value. A device that
        // can wake in other ways but not remotely goes straight on to the card check.
        if (awakeAbility.and(AwakeAbilityEnum.REMOTE_AWAKE.intValue()) == AwakeAbilityEnum.REMOTE_AWAKE.intValue()) {
            if (status == DeviceStatusEnum.SLEEP) {
                mViewBind.playBackStatusView.changeUI(STATUS_DEVICE_AWAKING)
                // While the card tab is still shown, success re-runs refreshCardUI, so the status is
                // read again from the start; a failed wake shows the device as offline.
                awakeHelper.awakeDevice(true, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                            mViewBind.playBackStatusView.changeUI(STATUS_DEVICE_OFFLINE)
                        }
                    }

                    override fun onSuccess() {
                        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                            refreshCardUI()
                        }
                    }
                })
                // Returning here leaves the card tab empty until the awake callback answers.
                return
            }
        }

        // The old timeline was released at the top, so if the card check fails, no timeline
        // remains under the no-card notice.
        val tfCardInstance = HmSdk.sdkInstance.newTFCardInstance()
        val isCardCanUse = tfCardInstance.getTfCardModule(deviceId).tfCardCanUse()
        if (isCardCanUse) {
            loadTimeLineView()
            mViewBind.playBackStatusView.changeUI(STATUS_GONE)
        } else {
            mViewBind.playBackStatusView.changeUI(STATUS_NO_SD_CARD)
        }
    }

    /**
     * Switches to cloud playback. A timeline is built only when cloud recording is open for the
     * device; otherwise the status view shows its other state.
     */
    private fun refreshCloudUI() {
        //切换到云录回放
        releaseTimeLineView()
        timeLineMode = HMTimeLineView.TIME_LINE_MODE_CLOUD
        downloadHelper.setTimeLineMode(timeLineMode)
        mViewBind.cloudTab.setTextColor(BaseApp.app.getColor(R.color.text_primary))
        mViewBind.cloudTab.setTypeface(Typeface.DEFAULT_BOLD)
        mViewBind.cardTab.setTextColor(BaseApp.app.getColor(R.color.text_grey))
        mViewBind.cardTab.setTypeface(Typeface.DEFAULT)
        // Read fresh on every switch, so a change made on the cloud storage page counts the next
        // time the tab is chosen.
        val isOpenCloud =
            HmSdk.sdkInstance.newDeviceConfigInstance().getCloudRecordInfo(deviceId).isOpenCloud
        if (isOpenCloud) {
            loadTimeLineView()
            mViewBind.playBackStatusView.changeUI(-1)
        } else {
            hmTimeLineView?.visibility = View.GONE
            mViewBind.playBackStatusView.changeUI(0)
        }
    }

    /**
     * Builds a timeline for the current timeLineMode, so callers must set the mode first, as both
     * refresh methods do. If a view already exists, it is released and the method calls itself
     * once. The view is null by then, so the second call takes the building branch.
     */
    private fun loadTimeLineView() {
        if (hmTimeLineView == null) {
            // The timeline's app type comes from the configured app name. Only the exact name
            // "Alaga" selects ALAGA; any other name falls back to GLASCAM.
            val appType = if (AppConstants.appInfoModel.APP_NAME == "Alaga") {
                AppType.ALAGA
            } else {
                AppType.GLASCAM
            }
            hmTimeLineView = HMTimeLineView(
                this@PlayBackVideoActivity, deviceId, appType.value
            )
            // Clears the container so it never holds more than one timeline view.
            mViewBind.timeLineRoot.removeAllViews()
            mViewBind.timeLineRoot.addView(hmTimeLineView)
            hmTimeLineView?.run {
                showNavigationBar(true)
                reLayoutBackIv(false)
                showFaceImage(false)
                setNotEventList(false)
                setDownloadVisible(true)
                setSpeedPlayVisible(true)
            }
            // Runs after the view is created and configured, because enableFilterEvent
            // dereferences it with !!.
            enableFilterEvent()
            hmTimeLineView?.setDownloadVideoCallback(downloadVideoCB)
            // Called last, after filters and the download callback are set up, with the mode
            // chosen by the refresh method that called this.
            hmTimeLineView?.startTimeLine(deviceId, playBackTime, timeLineMode)
        } else {
            releaseTimeLineView()
            loadTimeLineView()
        }
    }

    /**
     * Stops the stream before destroying the view. With no view loaded, it only empties the
     * container and leaves the field null.
     */
    private fun releaseTimeLineView() {
        hmTimeLineView?.stopStream()
        hmTimeLineView?.destroy()
        mViewBind.timeLineRoot.removeAllViews()
        hmTimeLineView = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with continueStream in onResume, so playback stops while the activity is hidden
        // and keeps its timeline.
        hmTimeLineView?.stopStream()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HmLogUtils.d(TAG, "onConfigurationChanged orientation = ${resources.configuration.orientation}")
        // Reads the orientation from the activity's resources instead of newConfig. Portrait
        // restores the title bar and colored system bars; landscape hides the title and both
        // system bars for full screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            hmTimeLineView?.reLayoutBackIv(false)
            mViewBind.titleLayout.visibility = View.VISIBLE
            ImmersionBar.with(this@PlayBackVideoActivity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.system_bar_background)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .navigationBarColor(R.color.system_bar_background)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hmTimeLineView?.reLayoutBackIv(true)
            mViewBind.titleLayout.visibility = View.GONE
            ImmersionBar.with(this@PlayBackVideoActivity)
                .hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏和导航栏
                .fullScreen(true)
                .fitsSystemWindows(false)
                .init()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, Back turns the screen to portrait and consumes the key instead of
            // closing the activity. The requested orientation then stays fixed to portrait.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        hmTimeLineView?.continueStream()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the timeline before the download and wake helpers, so the stream stops before
        // their cleanup.
        releaseTimeLineView()
        downloadHelper.onDestroy()
        awakeHelper.release()
    }

    /**
     * Creates the helper with callbacks that drive the progress dialog. A failure shows a toast
     * and closes it. Success saves every returned file to the album, offers to open the video
     * gallery, and then closes the dialog.
     */
    private fun initTimeLineDownloadManager() {
        downloadHelper = DownloadVideoHelper(
            BaseApp.app,
            deviceId,
            object : DownloadTimeLineVideoCallback {
                override fun onDownloadFail(errorCode: Int, msg: String) {
                    HmLogUtils.d(TAG, "onDownloadFail errorCode = $errorCode msg = $msg")
                    HmToast.createToast(BaseApp.app.getString(R.string.download_failed))
                    downloadPop?.dismiss()
                }

                override fun onProgress(percent: Int) {
                    HmLogUtils.d(TAG, "onProgress $percent")
                    downloadPop?.updatePercent(percent)
                }

                override fun onDownloadSuccess(mergeCompleteVideoDir: String, fileArray: Array<File>) {
                    // Each returned file is saved one by one; mergeCompleteVideoDir is not used
                    // here.
                    fileArray.forEach { file ->
                        SaveUtils.saveVideoToAlbum(BaseApp.app, file.absolutePath)
                    }
                    val requestPermission = getString(R.string.playback_video_saved)
                    val openMessage = getString(R.string.playback_view_album)
                    val confirmMode = getColor(R.color.toast_background)
                    val config = CenterPopConfig(
                        title = requestPermission,
                        content = openMessage,
                        contentColor = confirmMode,
                        titleSize = 14f,
                        contentSize = 14f,
                        resultListener = object : OnPopupResultListener {
                            override fun onConfirm() {
                                HmLogUtils.d("HomeFragment", "onDownloadSuccess 点击查看相册")
                                // Opening the gallery can throw, for example when no app handles
                                // the intent, so the error becomes a toast instead of a crash.
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    this@PlayBackVideoActivity.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    HmToast.createToast(this@PlayBackVideoActivity.getString(R.string.operation_exception))
                                }

                            }

                            override fun onCancel() {}
                        }
                    )
                    HmToast.createTwoTextToast(this@PlayBackVideoActivity, config, 12f)
                    // Sets the bar to 100 before closing, so a reused dialog does not keep an old
                    // value, although showDownloadPop also resets it to 0.
                    downloadPop?.updatePercent(100)
                    downloadPop?.dismiss()
                }

            }
        )
    }

    /**
     * Creates the dialog once, with a cancel action that stops the helper's download. It then
     * shows it with the bar at 0.
     */
    private fun showDownloadPop() {
        if (downloadPop == null) {
            downloadPop = XPopup.Builder(this@PlayBackVideoActivity)
                .asCustom(
                    PBDownloadProgressDialog(
                        this@PlayBackVideoActivity,
                        { downloadHelper.cancelDownloadVideo() }, AppUIMode.WILD_PEEPER)
                ) as PBDownloadProgressDialog
        }
        downloadPop?.run {
            // If the dialog is already open, progress is left as is, so a second request does not
            // reset a running bar to 0.
            if (isShow) {
                return
            }
            updatePercent(0)
            show()
        }
    }

}
