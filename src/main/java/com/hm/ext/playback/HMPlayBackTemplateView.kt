/*
 * Hosts a playback screen that shows a device's cloud or card recordings either as a draggable
 * timeline or as a filterable event list, with a player, a calendar, speed control, screenshots
 * and downloads. loadPlayBack must run first: it creates one data helper per record type, picks
 * the starting record type and builds the views. startTimeLine then loads data. Each switch of
 * source or date goes through changeTypeReset and requestData, whose helper callbacks fill the
 * timeline, the event lists and the player. The fields currRecordType, bottomTimeLineMode,
 * morePackUpStatus and downloadMode hold the shared state that every handler reads before it
 * changes the UI.
 */
package com.hm.ext.playback

import com.hm.ext.playback.helper.PB_STATUS_GONE
import com.hm.ext.playback.helper.PB_STATUS_NONE
import com.hm.ext.playback.helper.PB_STATUS_NO_EVENT
import com.hm.ext.playback.helper.PB_STATUS_NO_RECORD
import com.hm.ext.playback.helper.PB_STATUS_NO_SD
import com.hm.ext.playback.helper.PB_STATUS_VIDEO_OFFLINE
import com.lxj.xpopup.XPopup

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter
import com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog.CalendarDialog
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.MergeTime
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.ext.playback.adapter.PBEventAdapter
import com.hm.ext.playback.adapter.PBEventTypeAdapter
import com.hm.ext.playback.helper.EventTypeMenuBean
import com.hm.ext.playback.helper.OnPlayBackDataCallBack
import com.hm.ext.playback.helper.OnPlayBackVideoListener
import com.hm.ext.playback.helper.OnPlayTimeChangedListener
import com.hm.ext.playback.helper.PlayBackDataHelper
import com.hm.ext.playback.helper.PlayBackVideoStatus
import com.hm.ext.playback.helper.PlayBackVideoType
import com.hm.ext.playback.helper.changeToLandScape
import com.hm.ext.playback.helper.changeToPortrait
import com.hm.ext.playback.helper.changeToScreenPortrait
import com.hm.ext.playback.helper.checkTimeValid
import com.hm.ext.playback.helper.checkTimeValidJumpCurrTime
import com.hm.ext.playback.helper.checkTimeValidPre
import com.hm.ext.playback.helper.pbTodayYMD
import com.hm.ext.playback.ui.HorTimeLineRoot
import com.hm.ext.playback.ui.PBPlayerView
import com.hm.ext.playback.ui.dialog.PBDownloadProgressDialog
import com.hm.ext.playback.ui.dialog.PBDownloadSuccessDialog
import com.hm.ext.playback.ui.dialog.PBSpeedDialog
import com.hm.pass.utils.DownloadTimeLineVideoCallback
import com.hm.pass.utils.DownloadVideoHelper
import com.hm.saas.constant.AppUIMode
import com.hm.sdk.playback.R as PlaybackR
import com.hm.sdk.playback.databinding.HmPlayBackTemplateViewBinding
import com.hm.utils.SaveUtils
import com.hm.utils.delay
import com.hm.video.player.renderer.OnAngleChangedCallback
import com.hm.video.player.renderer.OnOpenCloudCallback
import com.hm.video.player.renderer.OnRequestPermissionCallback
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A compound view that inflates its own binding and is attached to itself. It does nothing useful
 * until loadPlayBack supplies a device id, and destroy should be called when it is no longer
 * needed.
 */
class HMPlayBackTemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with attachToParent true, so the layout's children become direct
     * children of this FrameLayout.
     */
    private val mViewBind: HmPlayBackTemplateViewBinding =
        HmPlayBackTemplateViewBinding.inflate(LayoutInflater.from(context), this, true)
    internal val playerView: PBPlayerView = mViewBind.pbPlayerView
    internal val timeLineRoot: HorTimeLineRoot = mViewBind.timeLineRoot
    /**
     * Shared by the event-list UI, the download selection and the image-name map that requestData
     * delivers.
     */
    internal var eventAdapter = PBEventAdapter()
    internal var eventTypeAdapter = PBEventTypeAdapter()
    private val calendarDialog = CalendarDialog(context)
    private val speedDialog = PBSpeedDialog(context)
    /**
     * Set by loadPlayBack and passed to the download progress dialog when that dialog is first
     * built.
     */
    private var currUiMode = AppUIMode.ALAGA_PRO
    private var deviceId = ""
    /**
     * Read from the camera config in initView and raised to at least 1. Values above 2 switch the
     * portrait layout to the scrollable screen-portrait form.
     */
    private var camCount = 1
    /**
     * True only when the device reports cloud support and the caller allowed cloud. When false,
     * the cloud/card switch stays hidden.
     */
    private var supportCloud = false
    /**
     * Decides which of the two helpers currPlayBackHelper returns, and which tab and icons are
     * drawn as selected.
     */
    internal var currRecordType = HMRecordTypeEnum.CLOUD_RECORD_TYPE
    private var cloudPlayBackHelper: PlayBackDataHelper? = null
    private var cardPlayBackHelper: PlayBackDataHelper? = null
    /**
     * Evaluated once when the view is constructed. A later change of language will not switch the
     * calendar label formatting.
     */
    private val isPersian = ZJUtil.getCurLanguage() == kotlin.math.abs(15)
    /**
     * The day currently shown, as "yyyy-MM-dd". The player and download times are built by
     * appending " HH:mm:ss" to it.
     */
    private var currDate = ZJUtil.date2StringGMT("yyyy-MM-dd")
    /**
     * True shows the bottom timeline. False shows the event-type and event lists instead.
     */
    internal var bottomTimeLineMode = true
    /**
     * True means the middle bar is collapsed. checkMoreMiddleUI turns this flag into visibility
     * and scroll limits.
     */
    private var morePackUpStatus = true
    /**
     * Both heights stay -1 until calPlayerScrollHeight measures them, and they return to -1 when
     * all camera surfaces would fit anyway.
     */
    private var packUpScrollMaxHeight = -1
    private var packDownScrollMaxHeight = -1
    /**
     * Built lazily by showLoading and set to null by dismissLoading, so the next showLoading
     * builds a fresh popup.
     */
    private var loadingDialog: LoadingPopupView? = null
    private var downloadHelper: DownloadVideoHelper? = null
    private var downloadPop: PBDownloadProgressDialog? = null
    /**
     * While true, a tap on an event toggles it for download instead of playing it.
     */
    private var downloadMode = false
    /**
     * Holds the pending auto-dismiss of the success popup, so that a tap on the popup, a new
     * success or destroy can cancel it.
     */
    private var downloadSuccessDelayJob: Job? = null
    private var requestPermissionCallback: OnRequestPermissionCallback? = null
    private var openCloudCallback: OnOpenCloudCallback? = null
    private var angleChangedCallback: OnAngleChangedCallback? = null
    /**
     * The last angle reported by the player. onAngleChanged compares against it so the layout is
     * rebuilt only when the angle actually changes.
     */
    private var currAngle = 0
    private var awakeHelper: DeviceLowPowerAwakeHelper? = null

    /**
     * Receives progress and results from the DownloadVideoHelper created in loadPlayBack, and
     * forwards them to the progress popup.
     */
    private val downloadCB = object : DownloadTimeLineVideoCallback {
        override fun onProgress(percent: Int) {
            downloadPop?.updatePercent(percent)
        }

        // On failure the progress popup is closed but download mode stays open, so the user can
        // adjust the selection and try again.
        override fun onDownloadFail(errorCode: Int, msg: String) {
            Toast.makeText(
                context, ApplicationProxy.application.getString(
                    PlaybackR.string.download_failed
                ), Toast.LENGTH_SHORT
            ).show()
            downloadPop?.dismiss()
        }

        // Every returned file is copied to the album before the success popup appears.
        override fun onDownloadSuccess(mergeCompleteVideoDir: String, fileArray: Array<File>) {
            fileArray.forEach { file ->
                SaveUtils.saveVideoToAlbum(
                    ApplicationProxy.application, file.absolutePath
                )
            }
            // The popup is shifted upward by this dimension through the negative offsetY.
            val offset = ApplicationProxy.application.resources.getDimension(R.dimen.download_success_offset_y).toInt()
            val downloadSuccessDialog = XPopup.Builder(context)
                .hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation).dismissOnTouchOutside(false).offsetY(-offset)
                .asCustom(PBDownloadSuccessDialog(context) {
                    // Tapping the popup tries to open the system video collection. Any exception,
                    // for example when no app can handle the intent, is caught and reported with a
                    // toast.
                    try {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        context.startActivity(intent)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        Toast.makeText(
                            context, ApplicationProxy.application.getString(
                                PlaybackR.string.open_album_failed
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The user has already acted on the popup, so the pending auto-dismiss is
                    // dropped.
                    downloadSuccessDelayJob?.cancel()
                })
            downloadSuccessDialog.show()
            // Cancels any job from an earlier success before a new one is scheduled, so only one
            // auto-dismiss is pending at a time.
            downloadSuccessDelayJob?.cancel()
            // Uses the delay helper with 5000 and closes the popup only if it is still showing at
            // that point.
            downloadSuccessDelayJob = CoroutineScope(Dispatchers.IO).delay(5000) {
                if (downloadSuccessDialog.isShow) {
                    downloadSuccessDialog.dismiss()
                }
            }
            // The bar is set to 100 just before closing, so it shows completion even if the last
            // progress callback reported less.
            downloadPop?.apply {
                updatePercent(100)
                dismiss()
            }
            // A successful download leaves download mode and restores the calendar and the
            // record-type switch.
            closeDownloadMode()
        }
    }

    /**
     * Makes refreshBottomUI's show-then-dismiss of the calendar dialog happen at most once for the
     * lifetime of the view.
     */
    private var needRefreshFirst = true
    /**
     * Reuses the existing popup while one is held. Because dismissLoading discards it, repeated
     * show/dismiss cycles each build a new popup.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isClickThrough(false)
                .isTouchThrough(true)
                .asLoading(
                    "",
                    R.layout.loading_popup,
                    LoadingPopupView.Style.ProgressBar
                )
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Convenience overload that keeps cloud enabled and uses the 44444444 filter value, so the
     * view opens in timeline mode.
     */
    fun loadPlayBack(did: String, defRecordType: HMRecordTypeEnum = HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
        loadPlayBack(did, defRecordType, 44444444, uiMode = AppUIMode.ALAGA_PRO)
    }

    /**
     * @param did 设备id
     * @param defRecordType 默认录像格式，当设备支持云存储 & 打开云存且useCloud=true时,该参数生效
     * @param filterEventType 默认筛选事件类型，不等于44444444时以事件列表模式展示
     * @param useCloud 是否使用云视界，默认使用
     */
    fun loadPlayBack(
        did: String,
        defRecordType: HMRecordTypeEnum = HMRecordTypeEnum.CLOUD_RECORD_TYPE,
        filterEventType: Int = 44444444,
        useCloud: Boolean = true,
        uiMode: AppUIMode = AppUIMode.ALAGA_PRO
    ) {
        // Every field set here is read by initView and by later handlers, so these assignments
        // must come before initView at the end.
        this.deviceId = did
        this.currRecordType = defRecordType
        this.currUiMode = uiMode
        // Each record type gets its own helper, and both are replaced whenever loadPlayBack is
        // called again.
        cloudPlayBackHelper = PlayBackDataHelper(did, HMRecordTypeEnum.CLOUD_RECORD_TYPE)
        cardPlayBackHelper = PlayBackDataHelper(this.deviceId, HMRecordTypeEnum.LOCAL_RECORD_TYPE)
        supportCloud = DeviceAbilityTools.isSupportCloud(this.deviceId) && useCloud
        downloadHelper = DownloadVideoHelper(ApplicationProxy.application, this.deviceId, downloadCB)
        awakeHelper = DeviceLowPowerAwakeHelper(this.deviceId)
        // The requested record type is overridden to card both when cloud cannot be used and when
        // the device's cloud service is not open. In those cases defRecordType has no effect.
        if (!supportCloud) {
            mViewBind.changeRecordTypeGroup.visibility = View.GONE
            currRecordType = HMRecordTypeEnum.LOCAL_RECORD_TYPE
        } else if (!HmSdk.getSdkInstance().newDeviceConfigInstance().getCloudRecordInfo(this.deviceId).isOpenCloud) {
            currRecordType = HMRecordTypeEnum.LOCAL_RECORD_TYPE
        }
        // The default filter is given to the helper of the record type chosen just above, so it
        // must follow that override.
        if (filterEventType != 44444444) {
            bottomTimeLineMode = false
            currPlayBackHelper()?.setDefaultFilterEventType(filterEventType)
        }
        // Only builds and wires the UI. No data is fetched until startTimeLine is called.
        initView()
    }

    // 切换至云视界
    private fun changeToCloud(readyPlayTime: String) {
        // The stream and all lists are cleared before the type changes, so nothing from the
        // previous source stays visible.
        changeTypeReset()
        currRecordType = HMRecordTypeEnum.CLOUD_RECORD_TYPE
        downloadHelper?.setTimeLineMode(HMTimeLineView.TIME_LINE_MODE_CLOUD)
        changeToCloudUI()
        // Even with the cloud tab selected, a device whose cloud service is not open shows status
        // 7 and loads no data. The branch for status 7 in handleErrorUI also makes the calendar
        // not clickable.
        if (!HmSdk.getSdkInstance().newDeviceConfigInstance().getCloudRecordInfo(
                deviceId
            ).isOpenCloud) {
            handleErrorUI(7)
            return
        }
        // Restores list visibility for the current bottom mode and clears the error status before
        // the request starts.
        changeTypeResetUI()
        requestData(readyPlayTime, cloudPlayBackHelper)
    }

    private fun changeToCloudUI() {
        mViewBind.cloudSelectBg.setBackgroundResource(PlaybackR.drawable.bg_record_type_selected)
        mViewBind.cloudSelectIv.setImageResource(PlaybackR.drawable.ic_cloud_selected)
        mViewBind.cardSelectBg.setBackgroundColor(Color.TRANSPARENT)
        mViewBind.cardSelectIv.setImageResource(PlaybackR.drawable.ic_card_unselected)
    }

    // 切换至卡视界
    private fun changeToCard(readyPlayTime: String) {
        // The card path checks the device status and then wakes the device before it reads the TF
        // card. A failure at any step shows its own status instead of loading data.
        changeTypeReset()
        currRecordType = HMRecordTypeEnum.LOCAL_RECORD_TYPE
        downloadHelper?.setTimeLineMode(HMTimeLineView.TIME_LINE_MODE_RECORD)
        changeToCardUI()
        // An offline device stops here, and loading is never shown.
        if (HmSdk.getSdkInstance().newDeviceConfigInstance().getCurrDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE) {
            handleErrorUI(PB_STATUS_VIDEO_OFFLINE)
            return
        }
        changeTypeResetUI()
        // The spinner stays up through the wake-up and the TF-card query. requestData shows it
        // again and clears it when the data arrives.
        showLoading()
        awakeHelper?.awakeDevice(true, callback = object : IResultCallback {
            override fun onError(errorCode: Int) {
                handleErrorUI(PB_STATUS_NO_RECORD)
                dismissLoading()
            }

            override fun onSuccess() {
                // The card module is read only after getTFCardInfo calls back, so tfCardCanUse
                // reflects the freshly fetched info.
                cardPlayBackHelper?.getTFCardInfo {
                    val tfModule = HmSdk.getSdkInstance().newTFCardInstance().getTfCardModule(deviceId)
                    if (!tfModule.tfCardCanUse()) {
                        handleErrorUI(PB_STATUS_NO_SD)
                        dismissLoading()
                        return@getTFCardInfo
                    }
                    requestData(readyPlayTime, cardPlayBackHelper)
                }
            }
        })
    }


    private fun changeToCardUI() {
        mViewBind.cardSelectBg.setBackgroundResource(PlaybackR.drawable.bg_record_type_selected)
        mViewBind.cardSelectIv.setImageResource(PlaybackR.drawable.ic_card_selected)
        mViewBind.cloudSelectBg.setBackgroundColor(Color.TRANSPARENT)
        mViewBind.cloudSelectIv.setImageResource(PlaybackR.drawable.ic_cloud_unselected)
    }

    /**
     * Both states show the same "more" label and differ only in the icon. The middle bar is
     * visible only when expanded.
     */
    private fun checkMoreMiddleUI() {
        val (moreSrc, moreText) = if (morePackUpStatus) {
            PlaybackR.drawable.ic_more_pack_up to resources.getString(PlaybackR.string.more)
        } else {
            PlaybackR.drawable.ic_more_pack_down to resources.getString(PlaybackR.string.more)
        }
        mViewBind.moreItem.updateSrcAndText(moreSrc, moreText)
        mViewBind.middleRoot.visibility = if (morePackUpStatus) GONE else VISIBLE
        // Scroll limits apply only to the multi-camera layout. Expanding the middle bar uses the
        // smaller limit because the bar takes up space.
        if (camCount > 2) {
            if (morePackUpStatus) {
                playerView.setMaxHeightForScroll(packUpScrollMaxHeight)
            } else {
                playerView.setMaxHeightForScroll(packDownScrollMaxHeight)
            }
        }
    }

    /**
     * The adapter is always refreshed, but playback and list visibility change only in event-list
     * mode, so timeline mode keeps its own playback.
     */
    private fun onEventListUI(eventList: MutableList<EventBean>) {
        eventAdapter.setNewInstance(eventList, currRecordType)
        if (!bottomTimeLineMode) {
            if (eventList.isNotEmpty()) {
                mViewBind.eventTypeRV.visibility = VISIBLE
                mViewBind.eventRV.visibility = VISIBLE
                mViewBind.eventEmptyFL.visibility = GONE
                mViewBind.downloadItem.setEnableUI(true)
                // The first event is selected and played automatically whenever the filtered list
                // is non-empty.
                eventAdapter.setPlayPos(0)
                playerView.playEvent(eventList[0], currRecordType)
            } else {
                // With an empty result the type filter row stays visible, so the user can pick
                // another type.
                handleErrorUI(PB_STATUS_NO_EVENT)
                mViewBind.eventTypeRV.visibility = VISIBLE
                mViewBind.eventRV.visibility = GONE
            }
        }
    }

    /**
     * Posted so that both rectangles are read after the layout pass, when the views have real
     * on-screen positions.
     */
    private fun calPlayerScrollHeight() {
        mViewBind.root.post {
            val bindRect = Rect()
            mViewBind.root.getGlobalVisibleRect(bindRect)
            val bottomBarRect = Rect()
            mViewBind.bottomBarLayout.getGlobalVisibleRect(bottomBarRect)
            // Worked example: root top 100 and bottom bar top 1300 give 1200. A middle-bar height
            // of 150 then gives 1050 for the expanded state.
            packUpScrollMaxHeight = bottomBarRect.top - bindRect.top
            packDownScrollMaxHeight =
                packUpScrollMaxHeight - ApplicationProxy.application.resources.getDimension(R.dimen.middle_bar_height)
                    .toInt()
            // With 3 cameras and a surface height of 300, maxSize is 900. Both 1200 and 1050
            // exceed it, so both limits are reset to -1.
            val maxSize = camCount * playerView.playerView.porSurfaceHeight
            if (packUpScrollMaxHeight > maxSize) {
                packUpScrollMaxHeight = -1
            }
            if (packDownScrollMaxHeight > maxSize) {
                packDownScrollMaxHeight = -1
            }
        }
    }

    /**
     * An empty startTime selects today's date in GMT. Otherwise the day part of a "yyyy-MM-dd
     * HH:mm:ss" string is used, and the full string is passed on as the preferred play time.
     */
    fun startTimeLine(startTime: String = "") {
        currDate = if (startTime == "") ZJUtil.date2StringGMT("yyyy-MM-dd") else
            ZJUtil.dateString2dateStringGMT(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        // Relies on currRecordType and the helpers that loadPlayBack prepared. Before loadPlayBack
        // the helpers are null and requestData fetches nothing.
        if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            changeToCloud(startTime)
        } else {
            changeToCard(startTime)
        }
    }

    fun stopStream() {
        playerView.stopStream()
    }

    fun setAngleChangedCallback(callback: OnAngleChangedCallback) {
        this.angleChangedCallback = callback
    }

    fun setOnRequestPermissionCallback(requestPermission: OnRequestPermissionCallback?) {
        requestPermissionCallback = requestPermission
    }

    fun setOpenCloudCallback(callback: OnOpenCloudCallback) {
        openCloudCallback = callback
    }

    /**
     * Returns null before loadPlayBack has run. Callers use safe calls or treat null as no record.
     */
    private fun currPlayBackHelper() = if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
        cloudPlayBackHelper
    } else {
        cardPlayBackHelper
    }

    /**
     * Every call in this class passes mode 0. Modes 1 and 2 select other lookups, and any other
     * value is treated as no record.
     */
    private fun findVideoPlayTime(findHms: DateTimeHMS, mode: Int, showLoading: Boolean = false) {
        var findStartTime = findHms
        // Stops the current stream first, so a request that ends in an error leaves the player
        // stopped.
        stopStream()
        val playBackHelper = currPlayBackHelper()
        if (playBackHelper == null) {
            handleErrorUI(PB_STATUS_NO_RECORD)
            return
        }
        val recordEndTime = playBackHelper.recordEndTime
        // Worked example: with recordings from 08:00:00 to 18:00:00, asking for 18:00:00 or later
        // reports no record, while asking for 07:30:00 is moved up to 08:00:00.
        if (findStartTime.handleToSecond() >= recordEndTime.handleToSecond()) {
            handleErrorUI(PB_STATUS_NO_RECORD)
            return
        }
        val recordStartTime = playBackHelper.recordStartTime
        if (findStartTime.handleToSecond() <= recordStartTime.handleToSecond()) {
            findStartTime = recordStartTime
        }
        // Works on a copy of the merged segment list, so the lookup functions never modify the
        // helper's list.
        val timeLineList = playBackHelper.videoMergeTimeList.toMutableList()
        val playTimeHMS = when (mode) {
            0 -> checkTimeValid(findStartTime, timeLineList)
            1 -> checkTimeValidJumpCurrTime(findStartTime, timeLineList)
            2 -> checkTimeValidPre(findStartTime, timeLineList)
            else -> null
        }
        if (playTimeHMS == null) {
            handleErrorUI(PB_STATUS_NO_RECORD)
            return
        }
        mViewBind.downloadItem.setEnableUI(true)
        // The timeline is moved to the time actually found, which can differ from the requested
        // time, before the stream starts at that time.
        timeLineRoot.moveTimeLineWithHMS(playTimeHMS)
        val readyPlayTime = currDate + " " + playTimeHMS.timeText
        playerView.playTimeLine(readyPlayTime, currRecordType, showLoading)
    }

    /**
     * Of the two helpers, only the card helper has its running job closed here.
     */
    private fun changeTypeReset() {
        stopStream()
        eventAdapter.clearData()
        eventTypeAdapter.setNewInstance(mutableListOf())
        timeLineRoot.clearDrawAreaData()
        playerView.clearImageNameMap()
        cardPlayBackHelper?.closeJob()
    }

    /**
     * Visibility depends only on the bottom mode. PB_STATUS_NONE then clears any earlier error
     * overlay.
     */
    private fun changeTypeResetUI() {
        if (bottomTimeLineMode) {
            mViewBind.eventTypeRV.visibility = GONE
            mViewBind.eventRV.visibility = GONE
            mViewBind.eventEmptyFL.visibility = GONE
        } else {
            mViewBind.eventTypeRV.visibility = VISIBLE
            mViewBind.eventRV.visibility = VISIBLE
            mViewBind.eventEmptyFL.visibility = GONE
        }
        handleErrorUI(PB_STATUS_NONE)
    }

    /**
     * Applies the status to both the player overlay and the bottom status view, then adjusts the
     * middle bar, the empty placeholder and the download button for each status.
     */
    internal fun handleErrorUI(initStatus: Int) {
        playerView.changeVideoStatusUI(initStatus)
        mViewBind.bottomStatusView.changeVideoStatusUI(initStatus)
        when (initStatus) {
            // Normal states show the middle bar, with the record-type switch shown only when cloud
            // is supported.
            PB_STATUS_GONE, PB_STATUS_NONE -> {
                handleMiddleBar(true)
            }
            // Offline and no-SD keep the middle bar only when the user can still switch to cloud.
            PB_STATUS_VIDEO_OFFLINE -> {
                handleMiddleBar(supportCloud)
                mViewBind.eventEmptyFL.visibility = GONE
            }
            PB_STATUS_NO_RECORD -> {
                // The empty placeholder belongs to the event list, so it is shown only in
                // event-list mode.
                if (bottomTimeLineMode) {
                    mViewBind.eventEmptyFL.visibility = GONE
                } else {
                    mViewBind.eventEmptyFL.visibility = VISIBLE
                }
                mViewBind.downloadItem.setEnableUI(false)
            }
            PB_STATUS_NO_EVENT -> {
                mViewBind.eventEmptyFL.visibility = VISIBLE
                mViewBind.downloadItem.setEnableUI(false)
            }
            PB_STATUS_NO_SD -> {
                handleMiddleBar(supportCloud)
                mViewBind.eventEmptyFL.visibility = GONE
                // Without cloud, nothing else can be chosen, so the whole middle area is hidden.
                if (!supportCloud) {
                    mViewBind.middleUILayout.visibility = GONE
                }
            }
            7 -> {
                // Keeps the bar only when cloud is supported, but with the calendar not clickable.
                handleMiddleBar(supportCloud, false)
                mViewBind.eventEmptyFL.visibility = GONE
            }
        }
    }

    /**
     * The record-type switch is visible only when both show and supportCloud are true. canClick
     * controls only the calendar look and its clickability.
     */
    private fun handleMiddleBar(show: Boolean, canClick: Boolean = true) {
        mViewBind.calendarGroup.visibility = if (show) VISIBLE else GONE
        mViewBind.changeRecordTypeGroup.visibility = if (supportCloud) {
            if (show) {
                VISIBLE
            } else {
                GONE
            }
        } else {
            GONE
        }
        calendarEnableUI(canClick)
    }

    /**
     * Sets up the player for the camera count, wires every listener, and draws the initial
     * no-record state and the selected tab. Data is loaded later by startTimeLine.
     */
    private fun initView() {
        camCount = HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraConfig(deviceId).cameraCount
        if (camCount < 1) {
            camCount = 1
        }
        playerView.initStream(deviceId, camCount)
        playerView.playbackVideoListener = (object : OnPlayBackVideoListener {
            // When the player runs past a segment, playback continues from the next valid time,
            // with loading shown.
            override fun findNextTimePlay(currSec: Int) {
                findVideoPlayTime(currSec.handleSecondToHMS(), 0, true)
            }

            // Worked example: 1.25 becomes BigDecimal "1.25", rounds half-up to one decimal as
            // 1.3, and is shown as "1.3x".
            override fun onSpeedChanged(speed: Double) {
                mViewBind.speedItem.updateText(
                    BigDecimal(speed.toString()).setScale(
                        1, RoundingMode.HALF_UP
                    ).toString() + "x"
                )
            }

            override fun onPlayerStatus(
                status: PlayBackVideoStatus, videoType: PlayBackVideoType
            ) {
                // Speed control is never available for event pictures. Screenshots are allowed
                // while playing or after playback completes.
                if (videoType == PlayBackVideoType.EVENT_PIC) {
                    mViewBind.speedItem.setEnableUI(false)
                    playerView.landSpeedEnable(false)
                    mViewBind.screenShotItem.setEnableUI(
                        status == PlayBackVideoStatus.PLAYING || status == PlayBackVideoStatus.PLAY_COMPLETED
                    )
                } else {
                    // For video, speed is enabled only while playing. Screenshots are allowed
                    // while playing or paused.
                    val playingStatus = status == PlayBackVideoStatus.PLAYING
                    mViewBind.speedItem.setEnableUI(playingStatus)
                    playerView.landSpeedEnable(playingStatus)
                    mViewBind.screenShotItem.setEnableUI(
                        status == PlayBackVideoStatus.PLAYING || status == PlayBackVideoStatus.PAUSE
                    )
                }
            }

            override fun onTSChangedWithHMS(timeHMS: DateTimeHMS) {
                timeLineRoot.moveTimeLineWithHMS(timeHMS)
            }

            override fun onAngleChanged(angle: Int) {
                // The outer callback receives every angle report. The layout below is rebuilt only
                // when the angle differs from the last one.
                angleChangedCallback?.onAngleChanged(angle)
                if (currAngle != angle) {
                    currAngle = angle
                    when (angle) {
                        // At 90 the middle bar is marked as expanded and the screen-portrait
                        // layout is used. Any other angle returns to plain portrait.
                        90 -> {
                            morePackUpStatus = false
                            mViewBind.changeToScreenPortrait()
                        }
                        else -> {
                            mViewBind.changeToPortrait()
                        }
                    }
                    speedDialog.dismiss()
                }
            }

            // Gives the player the collapsed-state scroll limit, which is -1 until it has been
            // measured.
            override fun packUpMaxHeight(): Int {
                return packUpScrollMaxHeight
            }
        })
        mViewBind.eventTypeRV.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBind.eventTypeRV.adapter = eventTypeAdapter
        eventTypeAdapter.setOnItemClickListener { _, _, position ->
            val eventTypeList = eventTypeAdapter.data
            // The helper decides whether the tap changes the filter. Only then is the stream
            // stopped and the list filtered again, with loading around the filtering.
            if (currPlayBackHelper()?.onEventTypeItemClick(position, eventTypeList) == true) {
                stopStream()
                currPlayBackHelper()?.filterEventList(
                    {
                        showLoading()
                    },
                    {
                        dismissLoading()
                    }
                ) { eventList ->
                    onEventListUI(eventList.toMutableList())
                }
            }
            // Redraws the type chips even when the tap changed nothing.
            eventTypeAdapter.notifyDataSetChanged()
        }
        mViewBind.eventRV.layoutManager = LinearLayoutManager(context)
        mViewBind.eventRV.adapter = eventAdapter
        mViewBind.eventRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image loading is paused while the event list scrolls and resumed once it
                // settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests()
                } else {
                    Glide.with(context).pauseRequests()
                }
            }
        })
        timeLineRoot.timeChangedListener = (object : OnPlayTimeChangedListener {
            // Releasing the timeline searches for a playable time at or after the chosen point and
            // starts playback there.
            override fun whenUpTimeChanged(currHMS: DateTimeHMS) {
                findVideoPlayTime(currHMS, 0, true)
            }

            override fun onDownloadDuration(duration: String) {
                // The duration label belongs to timeline download mode, so updates are ignored in
                // event-list mode.
                if (bottomTimeLineMode) {
                    mViewBind.downloadDurationTv.text = duration
                }
            }
        })
        eventAdapter.setOnItemClickListener { _, _, position ->
            if (downloadMode) {
                // A tap that would mark more than 30 events is undone and refused with a toast.
                eventAdapter.itemDownloadClick(position)
                if (eventAdapter.downloadEventSize() > 30) {
                    eventAdapter.itemDownloadClick(position)
                    Toast.makeText(
                        context, ApplicationProxy.application.getString(
                            PlaybackR.string.download_count_limit
                        ), Toast.LENGTH_SHORT
                    ).show()
                    return@setOnItemClickListener
                }
            } else {
                // Guards against a stale position after the adapter data has been replaced.
                if (position < eventAdapter.data.size) {
                    eventAdapter.setPlayPos(position)
                    val event = eventAdapter.data[position]
                    playerView.playEvent(event, currRecordType)
                }
            }
        }
        // Tapping the tab that is already selected does nothing, and the other tab reloads from an
        // empty start time.
        mViewBind.cloudSelectBg.setOnClickListener {
            if (currRecordType != HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                changeToCloud("")
            }
        }
        mViewBind.cardSelectBg.setOnClickListener {
            if (currRecordType != HMRecordTypeEnum.LOCAL_RECORD_TYPE) {
                changeToCard("")
            }
        }
        mViewBind.calendarRoot.setOnClickListener {
            showCalendarDialog()
        }
        mViewBind.changeModeItem.setOnClickListener {
            changeBottomShowMode()
        }
        mViewBind.screenShotItem.setOnClickListener {
            // Capture happens only after write permission is granted. If no permission callback is
            // set, the tap does nothing.
            requestPermissionCallback?.requestWritePermission({
                playerView.onClickCapture()
            }, {
                Toast.makeText(
                    context, ApplicationProxy.application.getString(
                        PlaybackR.string.no_write_permission
                    ), Toast.LENGTH_SHORT
                ).show()
            })
        }
        mViewBind.downloadItem.setOnClickListener {
            openDownloadMode()
        }
        mViewBind.downloadCancelBtn.setOnClickListener {
            closeDownloadMode()
        }
        mViewBind.downloadConfirmBtn.setOnClickListener {
            if (bottomTimeLineMode) {
                val downloadStartHMS = timeLineRoot.getDownloadStartTime()
                val downloadEndHMS = timeLineRoot.getDownloadEndTime()
                // Worked example: a start of 10:00:00 and an end of 10:00:00 give 0 seconds and
                // are rejected. 10:00:00 to 10:01:30 give 90 and start the download.
                val duration = downloadEndHMS.handleToSecond() - downloadStartHMS.handleToSecond()
                if (duration <= 0) {
                    Toast.makeText(
                        context,
                        ApplicationProxy.application.getString(PlaybackR.string.download_time_invalid,
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                showDownloadPop()
                val startTime = currDate + " " + downloadStartHMS.timeText
                val endTime = currDate + " " + downloadEndHMS.timeText
                downloadHelper?.downloadVideo(startTime, endTime)
            } else {
                showDownloadPop()
                val videoList = eventAdapter.downloadEventList()
                downloadHelper?.downloadVideo(videoList)
            }
        }
        mViewBind.speedItem.setOnClickListener {
            showSpeedDialog()
        }
        mViewBind.moreItem.setOnClickListener {
            // Toggles between collapsed and expanded and redraws immediately.
            morePackUpStatus = !morePackUpStatus
            checkMoreMiddleUI()
        }
        // 主要进行事件拦截，不在下层响应
        mViewBind.eventEmptyFL.setOnClickListener { }
        // Empty listeners make these views consume taps, as the comment above explains for the
        // placeholder.
        mViewBind.eventTypeRV.setOnClickListener { }
        mViewBind.eventRV.setOnClickListener { }
        speedDialog.onSpeedChanged = { speed ->
            playerView.setVideoSpeed(speed)
        }
        // The bottom status view's open-now action is forwarded to the host's open-cloud callback.
        mViewBind.bottomStatusView.openImmediatelyRunnable = Runnable {
            openCloudCallback?.clickOpenCloud()
        }
        mViewBind.downloadRoot.setOnClickListener { }
        mViewBind.calendarDateTv.text = pbTodayYMD(isPersian)
        // Multi-camera layouts measure their scroll limits, start with the middle bar expanded and
        // use the screen-portrait layout.
        if (camCount > 2) {
            calPlayerScrollHeight()
            morePackUpStatus = false
            checkMoreMiddleUI()
            mViewBind.changeToScreenPortrait()
        } else {
            mViewBind.changeToPortrait()
        }
        // Starts in the no-record state until startTimeLine delivers data.
        handleErrorUI(PB_STATUS_NO_RECORD)
        if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            changeToCloudUI()
        } else {
            changeToCardUI()
        }
    }

    /**
     * Releases the timeline, cancels the pending popup dismiss, and tears down the download helper
     * and the player, in that order.
     */
    fun destroy() {
        timeLineRoot.release()
        downloadSuccessDelayJob?.cancel()
        downloadHelper?.onDestroy()
        playerView.destroy()
    }

    /**
     * The popup is built once, with a cancel action and the UI mode in effect at that time. Later
     * calls only reset it to 0 percent and show it if it is not already showing.
     */
    private fun showDownloadPop() {
        if (downloadPop == null) {
            downloadPop = XPopup.Builder(context)
                .asCustom(PBDownloadProgressDialog(context, {
                    downloadHelper?.cancelDownloadVideo()
                }, currUiMode))
                as PBDownloadProgressDialog
        }
        if (downloadPop != null && !downloadPop!!.isShow) {
            downloadPop?.updatePercent(0)
            downloadPop?.show()
        }
    }

    /**
     * Locks the calendar and the record-type switch so the date and source cannot change while a
     * range or events are being chosen.
     */
    private fun openDownloadMode() {
        downloadMode = true
        playerView.openDownloadFlag(true)
        mViewBind.downloadBottomGroup.visibility = VISIBLE
        calendarEnableUI(false)
        changeEnableUI(false)
        // Expands the middle bar if the more button is visible and the bar is collapsed, so the
        // download controls are reachable.
        if (mViewBind.moreItem.visibility == VISIBLE) {
            if (morePackUpStatus) {
                morePackUpStatus = false
                checkMoreMiddleUI()
            }
        }
        mViewBind.downloadDescTv.text = if (bottomTimeLineMode) {
            ApplicationProxy.application.getString(PlaybackR.string.download_timeline_desc)
        } else {
            ApplicationProxy.application.getString(PlaybackR.string.download_event_desc)
        }
        // The timeline starts with a zero-length range, which onDownloadDuration then updates. The
        // event list switches its items to selection mode instead.
        if (bottomTimeLineMode) {
            mViewBind.downloadDescTv.text =
                ApplicationProxy.application.getString(PlaybackR.string.download_timeline_desc)
            mViewBind.downloadDurationTv.text = "00m00s"
            timeLineRoot.openDownloadMode()
        } else {
            mViewBind.downloadDurationTv.text = ""
            eventAdapter.openDownloadMode()
            mViewBind.downloadDescTv.text =
                ApplicationProxy.application.getString(PlaybackR.string.download_event_desc)
        }
    }

    /**
     * Undoes the download state of whichever bottom mode is active now, then re-enables the
     * calendar and the record-type switch.
     */
    private fun closeDownloadMode() {
        downloadMode = false
        if (bottomTimeLineMode) {
            timeLineRoot.closeDownloadMode()
        } else {
            eventAdapter.closeDownloadMode()
        }
        playerView.openDownloadFlag(false)
        mViewBind.downloadBottomGroup.visibility = GONE
        calendarEnableUI(true)
        changeEnableUI(true)
    }

    /**
     * Four icon states come from combining the selected type with enabled or disabled, so the
     * selection highlight stays visible while the switch is locked.
     */
    private fun changeEnableUI(isEnable: Boolean) {
        mViewBind.cloudSelectBg.isEnabled = isEnable
        mViewBind.cardSelectBg.isEnabled = isEnable
        mViewBind.changeRoot.isEnabled = isEnable
        if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            mViewBind.cloudSelectIv.setImageResource(
                if (isEnable) PlaybackR.drawable.ic_cloud_selected else PlaybackR.drawable.ic_cloud_selected_disable
            )
            mViewBind.cardSelectIv.setImageResource(
                if (isEnable) PlaybackR.drawable.ic_card_unselected else PlaybackR.drawable.ic_card_unselected_disable
            )
        } else {
            mViewBind.cloudSelectIv.setImageResource(
                if (isEnable) PlaybackR.drawable.ic_cloud_unselected else PlaybackR.drawable.ic_cloud_unselected_disable
            )
            mViewBind.cardSelectIv.setImageResource(
                if (isEnable) PlaybackR.drawable.ic_card_selected else PlaybackR.drawable.ic_card_selected_disable
            )
        }
    }

    /**
     * Runs at most once: it opens the calendar dialog and dismisses it right away, and only when
     * the dialog is not already showing.
     */
    private fun refreshBottomUI() {
        if (!calendarDialog.isShowing && needRefreshFirst) {
            needRefreshFirst = false
            calendarDialog.show()
            calendarDialog.dismiss()
        }
    }

    /**
     * Every source or date change passes through here. It clears the current data, fetches the
     * calendar marks, then asks the helper for the day's data starting at readyPlayTime.
     */
    private fun requestData(readyPlayTime: String, playBackHelper: PlayBackDataHelper?) {
        showLoading()
        changeTypeReset()
        // If the helper is null, the loading popup shown just above is not dismissed by this
        // method.
        playBackHelper?.requestCalendar { result ->
            calendarDialog.setSchemeDate(result)
            // Calendar marks are set before the day's data is requested, so the dialog reflects
            // the days that have records for this source.
            calendarDialog.scrollToDate(currDate)
            playBackHelper.requestPlayBackDataV2(currDate, readyPlayTime, object : OnPlayBackDataCallBack {
                override fun onLocalImageList(imageNameMap: HashMap<String, String>) {
                    eventAdapter.setImageNameMap(imageNameMap)
                    playerView.setImageNameMap(imageNameMap)
                }

                // In event-list mode this is the callback that ends loading, after the first event
                // starts playing.
                override fun onEventList(eventList: MutableList<EventBean>) {
                    onEventListUI(eventList.toMutableList())
                    dismissLoading()
                }

                override fun onDrawEventTimeLine(mergeTimeList: List<MergeTime>) {
                    timeLineRoot.setEventArea(mergeTimeList)
                }

                override fun onDrawRecordTimeLine(
                    mergeTimeList: List<MergeTime>,
                    videoPlayTime: String, videoPlayHMS: DateTimeHMS
                ) {
                    // The record areas are drawn and the timeline positioned in both modes.
                    // Playback starts and loading ends only in timeline mode.
                    timeLineRoot.setRecordArea(mergeTimeList)
                    timeLineRoot.moveTimeLineWithHMS(videoPlayHMS)
                    if (bottomTimeLineMode) {
                        mViewBind.downloadItem.setEnableUI(true)
                        playerView.playTimeLine(
                            videoPlayTime,
                            currRecordType,
                            true
                        )
                        dismissLoading()
                    }
                }

                override fun onEventTypeList(eventTypeList: MutableList<EventTypeMenuBean>) {
                    eventTypeAdapter.setNewInstance(eventTypeList)
                }

                // A day without records shows the no-record state and also ends loading.
                override fun onEmptyRecordData() {
                    handleErrorUI(PB_STATUS_NO_RECORD)
                    dismissLoading()
                }
            })
        }
    }

    /**
     * Changes the icons, the text color and clickability together, so the calendar looks disabled
     * exactly when it cannot be tapped.
     */
    private fun calendarEnableUI(isEnable: Boolean) {
        if (isEnable) {
            mViewBind.calendarIcon.setImageResource(PlaybackR.drawable.ic_calendar_enable)
            mViewBind.calendarDateTv.setTextColor(ApplicationProxy.application.getColor(R.color.text_enable))
            mViewBind.calendarUnfoldIv.setImageResource(PlaybackR.drawable.ic_calendar_unfold_enable)
        } else {
            mViewBind.calendarIcon.setImageResource(PlaybackR.drawable.ic_calendar_disable)
            mViewBind.calendarDateTv.setTextColor(ApplicationProxy.application.getColor(R.color.text_disable))
            mViewBind.calendarUnfoldIv.setImageResource(PlaybackR.drawable.ic_calendar_unfold_disable)
        }
        mViewBind.calendarRoot.isEnabled = isEnable
    }

    /**
     * The listener is replaced each time the dialog opens, so it always uses the current helper
     * when a date is picked.
     */
    private fun showCalendarDialog() {
        if (calendarDialog.isShowing) {
            return
        }
        calendarDialog.dateChangedListener = (object : OnCalendarDateChangedListener {
            override fun onCurrDateChanged(dateStartTime: String) {
                // The Persian label is formatted from "yyyy-MM-dd", but currDate keeps the
                // unconverted string used for requests.
                mViewBind.calendarDateTv.text = if (isPersian) {
                    DateConverter.getPersianDateFormat(dateStartTime, "yyyy-MM-dd")
                } else {
                    dateStartTime
                }
                currDate = dateStartTime
                // A new date reloads from an empty start time for the current source.
                requestData("", currPlayBackHelper())
            }

        })
        calendarDialog.show()
    }

    /**
     * Switching modes stops the stream and marks calendar days with record days or event days,
     * depending on the new mode.
     */
    private fun changeBottomShowMode() {
        bottomTimeLineMode = !bottomTimeLineMode
        stopStream()
        if (bottomTimeLineMode) {
            val eventList = currPlayBackHelper()?.recordCalendarDays ?: mutableListOf()
            calendarDialog.setSchemeDate(eventList)
            calendarDialog.scrollToDate(currDate)
            mViewBind.eventTypeRV.visibility = GONE
            mViewBind.eventRV.visibility = GONE
            mViewBind.eventEmptyFL.visibility = GONE
            mViewBind.changeModeItem.updateSrcAndText(
                PlaybackR.drawable.ic_mode_timeline,
                ApplicationProxy.application.getString(PlaybackR.string.mode_timeline)
            )
            // Returning to the timeline resumes from the timeline's last position, not from the
            // event that was playing.
            findVideoPlayTime(timeLineRoot.lastTimeHMS, 0, true)
        } else {
            val eventList = currPlayBackHelper()?.eventCalendarDays ?: mutableListOf()
            calendarDialog.setSchemeDate(eventList)
            calendarDialog.scrollToDate(currDate)
            val filterList = currPlayBackHelper()?.filterEventList
            if (filterList?.isNotEmpty() == true) {
                mViewBind.eventRV.visibility = VISIBLE
                mViewBind.eventTypeRV.visibility = VISIBLE
                mViewBind.eventEmptyFL.visibility = GONE
                mViewBind.downloadItem.setEnableUI(true)
                val playPos = eventAdapter.playPos
                // Keeps the previous event if its index is still valid. Worked example: a saved
                // position of 5 with 3 filtered events resets to index 0.
                if (playPos < 0 || playPos >= filterList.size) {
                    eventAdapter.setPlayPos(0)
                    playerView.playEvent(filterList[0], currRecordType)
                } else {
                    playerView.playEvent(filterList[playPos], currRecordType)
                }
            } else {
                mViewBind.eventRV.visibility = GONE
                mViewBind.eventTypeRV.visibility = VISIBLE
                handleErrorUI(PB_STATUS_NO_EVENT)
                // With no events, the calendar gets its one-time show-and-dismiss.
                refreshBottomUI()
            }
            mViewBind.changeModeItem.updateSrcAndText(
                PlaybackR.drawable.ic_mode_event,
                ApplicationProxy.application.getString(PlaybackR.string.mode_event)
            )
        }
    }

    /**
     * Opens the dialog at the player's current speed. The chosen speed goes back through
     * speedDialog.onSpeedChanged.
     */
    private fun showSpeedDialog() {
        speedDialog.showDialog(playerView.videoSpeed)
    }

    /**
     * The orientation is read from the view's resources rather than from newConfig. Portrait with
     * a 90 angle or more than two cameras uses the expanded screen-portrait layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (currAngle == 90 || camCount > 2) {
                morePackUpStatus = false
                checkMoreMiddleUI()
                mViewBind.changeToScreenPortrait()
            } else {
                mViewBind.changeToPortrait()
            }
        } else {
            mViewBind.changeToLandScape()
        }
        // The speed dialog is closed on every configuration change, whichever layout is applied.
        speedDialog.dismiss()
    }
}
