/*
 * Wraps an MSPlayerView into a playback player that shows a recording timeline, an event video
 * clip or an event snapshot, from cloud or local storage, with separate portrait and landscape
 * control overlays. Callers start playback through playTimeLine or playEvent; both go through
 * preparePlayAndReset, which locks the controls and resets the seek state before a stream starts
 * or an image download begins. Results come back through the player callbacks this view
 * implements. The first frame or a finished image request unlocks the controls via loadSuccessUI,
 * timestamps drive the clock and seek bar, and teardown or timeout leads to completion, the next
 * timeline segment or the reconnect prompt. Click handlers, delayed jobs and stream callbacks all
 * share videoUIStatus, playType, videoSpeed and the overlay flag, and each status change is
 * reported to playbackVideoListener.
 */
package com.hm.ext.playback.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.util.valueIterator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.R as ViewerR
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.ext.playback.helper.OnPlayBackVideoListener
import com.hm.ext.playback.helper.PB_STATUS_GONE
import com.hm.ext.playback.helper.PB_STATUS_LOADING
import com.hm.ext.playback.helper.PB_STATUS_NEED_RECONNECT
import com.hm.ext.playback.helper.PB_STATUS_NO_EVENT
import com.hm.ext.playback.helper.PB_STATUS_NO_RECORD
import com.hm.ext.playback.helper.PlayBackVideoStatus
import com.hm.ext.playback.helper.PlayBackVideoType
import com.hm.ext.playback.helper.SpeedIndexData
import com.hm.ext.playback.helper.changeToLandScape
import com.hm.ext.playback.helper.changeToPortrait
import com.hm.ext.playback.helper.changeToScreenPortrait
import com.hm.ext.playback.helper.defaultPBSpeedList
import com.hm.ext.playback.helper.getImageNameByTime
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.HmPbLandSpeedItemBinding
import com.hm.sdk.playback.databinding.HmPlayBackPlayerLayoutBinding
import com.hm.utils.FileUtils
import com.hm.utils.delay
import com.hm.video.player.MSPlayerView
import com.hm.video.player.renderer.MSScreenMode
import com.hm.video.player.renderer.OnAngleChangedCallback

import java.io.File
import java.math.RoundingMode
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @Description ：回看播放器封装
 */
class PBPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HMMediaRenderView.StreamChannelCreatedCallback,
    HMMediaRenderView.FirstVideoFrameShowCallback, HMMediaRenderView.PlayCallback,
    HMMediaRenderView.TimeStampChangedCallback {
    /**
     * Inflated and attached to this view when the property initializer runs, which comes before
     * the init block, so every child view exists by the time initView wires listeners.
     */
    private val mViewBind: HmPlayBackPlayerLayoutBinding =
        HmPlayBackPlayerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val playerView: MSPlayerView = mViewBind.playerView
    val eventIv: ImageView = mViewBind.eventIv
    /**
     * Status overlay for loading, no-record and reconnect states; initView gives it the reconnect
     * action.
     */
    val playerStatusView: PBVideoStatusView = mViewBind.videoStatusView
    var playbackVideoListener: OnPlayBackVideoListener? = null
    /**
     * Set by initStream and used for cloud-ability checks and image downloads in playEvent, so
     * initStream has to run before any event is played.
     */
    private var deviceId: String = ""
    /**
     * Camera count from initStream: 2 selects the double-screen mode, more than 2 selects vertical
     * sort and applies the listener's scroll height cap when rotating back to portrait.
     */
    private var cameraCount: Int = 1
    /**
     * Last angle reported by the player's angle callback. In portrait, 90 switches to the special
     * portrait layout, and any nonzero angle makes resetPlayVideoLP fill the height instead of
     * wrapping it.
     */
    private var currAngle = 0
    /**
     * Measured once at construction and never refreshed. It feeds the 16:9 snapshot height in
     * portrait and the landscape layout helper.
     */
    private val porScreenWidth: Int
    /**
     * Holds Configuration orientation values: 1 equals ORIENTATION_PORTRAIT and 2 equals
     * ORIENTATION_LANDSCAPE. The view assumes portrait until onConfigurationChanged runs.
     */
    private var orientationStatus: Int = 1
    /**
     * Source of the current playback. Reused by the reconnect action and by the replay tap on a
     * completed event.
     */
    private var currRecordType: HMRecordTypeEnum = HMRecordTypeEnum.CLOUD_RECORD_TYPE
    /**
     * Decides what the shared play button does. LOADING ignores taps, PLAYING pauses, PAUSE
     * resumes and PLAY_COMPLETED replays an event.
     */
    internal var videoUIStatus: PlayBackVideoStatus = PlayBackVideoStatus.LOADING
    /**
     * Each of these delayed jobs is cancelled before it is replaced, so at most one of each kind
     * is pending. destroy cancels all four.
     */
    private var checkMaskJob: Job? = null
    private var captureBitmapJob: Job? = null
    private var picSeekDelayJob: Job? = null
    private var delayGoneSaveJob: Job? = null
    /**
     * Event being shown. It is cleared by playTimeLine, so a completed timeline has nothing to
     * replay.
     */
    private var playEvent: EventBean? = null
    /**
     * Pending snapshot request. It is cancelled when a new image is requested, when playback is
     * prepared again and on destroy.
     */
    private var downloadPicTask: ITask? = null
    /**
     * Portrait render mode chosen in initStream. It is restored when the angle leaves 90 and when
     * rotating back to portrait.
     */
    private var porVideoMode: MSScreenMode = MSScreenMode.SINGLE_SCREEN
    internal var playType: PlayBackVideoType = PlayBackVideoType.TIME_LINE_VIDEO
    /**
     * Start of the current playback, in the same string form the stream calls take. For events it
     * is the event's createTime, which the reconnect action also reuses.
     */
    private var startTime: String = ""
    /**
     * Empty for timeline playback. For events it holds the event end, which seek restarts keep as
     * the end bound.
     */
    private var endTime: String = ""
    /**
     * For cloud snapshots this is a bare cache file name; for local snapshots it is the full path
     * returned by the callback. onClickCapture resolves the two forms differently.
     */
    private var shareFileName: String = ""
    /**
     * -1 means no timestamp has arrived yet for the current clip. The first one becomes the zero
     * point of the event clock.
     */
    private var firstVideoTsp = -1L
    private var supportFishFunction = false
    private var isMergeHorMultiStream = false
    /**
     * While set, the first frame is paused right away and the fullscreen button does nothing.
     */
    private var openDownload = false
    /**
     * Wanted sound state. It is forced off whenever the speed is not 1.0.
     */
    private var playVoice = false
    /**
     * Lookup used by getImageNameByTime to find local snapshot names. Its contents come from
     * setImageNameMap.
     */
    private val imageNameMap: HashMap<String, String> = HashMap()

    /**
     * Current playback rate. The speed list highlights the row whose speed equals it exactly.
     */
    var videoSpeed = 1.0
        private set
    /**
     * Whether the control overlay of the current orientation is shown. maskAutoTime is the delay
     * in milliseconds after which startMaskJob hides it.
     */
    private var isMaskVisible = false
    private val maskAutoTime = 3000L

    /**
     * Landscape speed picker filled from defaultPBSpeedList. convert colours the row matching
     * videoSpeed as selected, and setVideoSpeed calls notifyDataSetChanged so the highlight
     * follows the new speed.
     */
    private val landSpeedAdapter: BaseQuickAdapter<SpeedIndexData, BaseViewHolder> = object :
        BaseQuickAdapter<SpeedIndexData, BaseViewHolder>(R.layout.hm_pb_land_speed_item, defaultPBSpeedList().toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: SpeedIndexData) {
            val itemVB = HmPbLandSpeedItemBinding.bind(holder.itemView)
            itemVB.streamTitle.text = item.title
            itemVB.streamTitle.setTextColor(
                if (item.speed == videoSpeed) {
                    ApplicationProxy.application.getColor(ViewerR.color.color_speed_selected)
                } else {
                    ApplicationProxy.application.getColor(ViewerR.color.color_text_normal)
                }
            )
        }
    }

    /**
     * True while the user drags either bar. During that time onEventTimeStamp leaves the clock and
     * progress alone, so the thumb is not pulled back mid-drag.
     */
    private var touchSeekBar: Boolean = false
    /**
     * Whole seconds of the timeline position. onPlayState asks for the next segment from
     * currSecond + 1.
     */
    internal var currSecond: Int = 0
    /**
     * Event length in milliseconds (duration seconds × 1000). It is compared with elapsed stream
     * time and with the seek position to detect the end.
     */
    private var videoDuration: Int = 0
    /**
     * Whether the shown snapshot exists as a file that the capture button can export. Both image
     * loaders set it.
     */
    private var saveBitmapSuccess: Boolean = false

    /**
     * porScreenWidth is a val without an initializer, so it must be assigned here. initView runs
     * after mViewBind and the adapter exist because they are declared above.
     */
    init {
        porScreenWidth = ZJUtil.getScreenWidth(ApplicationProxy.application)
        initView()
    }

    /**
     * Clearing shareFileName makes a capture after a reset show the "not saved" toast until a new
     * snapshot loads.
     */
    private fun cancelDownloadPicTask() {
        downloadPicTask?.cancelRequest()
        downloadPicTask = null
        shareFileName = ""
    }

    /**
     * Applies isMaskVisible to the current orientation's overlay only. The other orientation's
     * views are left as they were.
     */
    private fun checkMaskUI() {
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            if (isMaskVisible) {
                mViewBind.porPopRoot.visibility = View.VISIBLE
            } else {
                mViewBind.porPopRoot.visibility = View.GONE
            }

        } else {
            if (isMaskVisible) {
                mViewBind.landBottomControlRoot.visibility = View.VISIBLE
                mViewBind.landVideoTitleRoot.visibility = View.VISIBLE
            } else {
                mViewBind.landBottomControlRoot.visibility = View.GONE
                mViewBind.landVideoTitleRoot.visibility = View.GONE
            }
        }
    }

    /**
     * Names the cache file from the event as event_<createTime>_<picFileID>.png, so the same event
     * maps to the same file. On success the view unlocks, the first bitmap is cached and shown,
     * and the one-second completion timer starts. On error the view still unlocks, but the
     * placeholder stays and no completion follows.
     */
    private fun downloadCloudImage(deviceId: String, event: EventBean, imageView: ImageView) {
        val createTime = event.createTime
        val picFileID = event.picFileID
        val fileName = "event_${createTime}_${picFileID}.png"
        // Set before the request so the cache check and a later capture use the same name.
        shareFileName = fileName
        downloadPicTask?.cancelRequest()
        downloadPicTask = HmSdk.sdkInstance.newMessageInstance().getCloudImage(deviceId, picFileID, createTime, object :
            IImageCloudCallback {
            override fun onSuccess(filePath: String?, images: MutableList<Bitmap>?) {
                loadSuccessUI()
                // Only the first returned bitmap is used; an empty list leaves the placeholder and
                // skips the completion timer.
                if (!images.isNullOrEmpty() && images.isNotEmpty()) {
                    val bitmap = images[0]
                    // An already cached file counts as saved. Otherwise the result of
                    // saveImageToCache decides whether capture can export it.
                    saveBitmapSuccess = if (FileUtils.hasImageFile(shareFileName)) {
                        true
                    } else {
                        FileUtils.saveImageToCache(shareFileName, bitmap)
                    }
                    Glide.with(this@PBPlayerView).load(bitmap).into(imageView)
                    // Starts the timer that marks the snapshot as a completed one-second clip.
                    startPicSeekUI()
                }
            }

            override fun onError(error: Int) {
                loadSuccessUI()
            }
        })

    }

    /**
     * Local snapshots are found by event time in imageNameMap. When no name matches, the method
     * returns without a request or callback, so the status set by preparePlayAndReset (LOADING)
     * stays as it is.
     */
    private fun downloadLocalImage(deviceId: String, event: EventBean, imageView: ImageView) {
        val createTime = event.createTime
        val fileName = getImageNameByTime(createTime, imageNameMap)
        if (fileName.isNullOrEmpty() || fileName.isEmpty()) {
            return
        }
        downloadPicTask?.cancelRequest()
        downloadPicTask = HMViewerSdk.getInstance().newMessageInstance()
            .getLocalImage(deviceId, fileName, object : IImageLocalCallback {
                override fun onSuccess(filename: String) {
                    loadSuccessUI()
                    if (filename.isNotEmpty() && filename.isNotEmpty()) {
                        val file = File(filename)
                        // Only a non-empty existing file marks the image as saved, records its
                        // full path for capture, shows it and starts the completion timer.
                        // Otherwise the controls unlock with the placeholder still shown.
                        if (file.exists() && file.length() > 0) {
                            saveBitmapSuccess = true
                            shareFileName = filename
                            Glide.with(this@PBPlayerView).load(file).into(imageView)
                            startPicSeekUI()
                        }
                    }
                }

                override fun onError(error: Int) {
                    loadSuccessUI()
                }
            })
    }

    private fun initView() {
        // Reconnect always restarts as timeline playback from the stored startTime, with the
        // loading overlay, whatever playType was before.
        playerStatusView.mReConnectCB = Runnable {
            playTimeLine(startTime, currRecordType, true)
        }

        // Only requests a new orientation from the hosting Activity; the layout switch itself
        // happens in onConfigurationChanged. The button does nothing while download mode is on or
        // when the context is not an Activity.
        mViewBind.switchScreenBtn.setOnClickListener {
            if (context is Activity) {
                if (openDownload) {
                    return@setOnClickListener
                }
                if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        // Leaves landscape by requesting portrait; in portrait the button does nothing.
        mViewBind.landBackBtn.setOnClickListener {
            if (context is Activity) {
                if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        // Shared by the portrait and landscape play buttons. A tap while the overlay is shown
        // restarts the hide timer so the overlay stays for another maskAutoTime.
        val playPauseCB = View.OnClickListener {
            if (isMaskVisible) {
                startMaskJob()
            }
            when (videoUIStatus) {
                // Taps are ignored while loading; preparePlayAndReset also disables both buttons
                // until loadSuccessUI.
                PlayBackVideoStatus.LOADING -> {

                }

                PlayBackVideoStatus.PLAYING -> {
                    pauseStream()
                }

                PlayBackVideoStatus.PAUSE -> {
                    resumeStream()
                }

                // Only events can be replayed, using the stored event and record type; a completed
                // timeline does nothing here.
                PlayBackVideoStatus.PLAY_COMPLETED -> {
                    if (playType != PlayBackVideoType.TIME_LINE_VIDEO) {
                        playEvent?.let {
                            playEvent(it, currRecordType)
                        }
                    }

                }
            }
        }
        mViewBind.playIv.setOnClickListener(playPauseCB)
        mViewBind.landPlayIv.setOnClickListener(playPauseCB)

        // Sound can only be toggled during playback. voiceBtnUIChange(true) flips playVoice and
        // then mutes or unmutes the player.
        val playOrPauseSoundCB = View.OnClickListener {
            if (videoUIStatus != PlayBackVideoStatus.PLAYING) {
                return@OnClickListener
            }
            if (isMaskVisible) {
                startMaskJob()
            }
            voiceBtnUIChange(true)
        }

        mViewBind.playSoundIv.setOnClickListener(playOrPauseSoundCB)
        mViewBind.landPlaySoundIv.setOnClickListener(playOrPauseSoundCB)

        mViewBind.landScreenShotBtn.setOnClickListener {
            onClickCapture()
        }

        // Opens the speed panel only while playing. It cancels the hide timer and hides the
        // overlay so the two do not overlap.
        mViewBind.landSpeedTv.setOnClickListener {
            if (videoUIStatus != PlayBackVideoStatus.PLAYING) {
                return@setOnClickListener
            }
            mViewBind.landSpeedLayout.visibility = View.VISIBLE
            checkMaskJob?.cancel()
            isMaskVisible = false
            checkMaskUI()
        }
        // Tapping the panel background closes it; choosing a speed leaves it open.
        mViewBind.landSpeedLayout.setOnClickListener {
            mViewBind.landSpeedLayout.visibility = View.GONE
        }
        mViewBind.landSpeedRV.layoutManager = LinearLayoutManager(context)
        mViewBind.landSpeedRV.adapter = landSpeedAdapter
        // Applies the chosen row's speed through setVideoSpeed, which also refreshes the
        // highlight.
        landSpeedAdapter.setOnItemClickListener { _, _, position ->
            setVideoSpeed(speed = landSpeedAdapter.data[position].speed)
        }
        // A tap on the video toggles the overlay. Showing it starts the auto-hide timer; hiding it
        // leaves the timer cancelled.
        playerView.setOnVideoClickListener {
            checkMaskJob?.cancel()
            isMaskVisible = !isMaskVisible
            checkMaskUI()
            if (isMaskVisible) {
                startMaskJob()
            }
        }
        val seekChange = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                touchSeekBar = true
            }

            // Seeking only applies to event videos; the timeline ignores the bars. The progress is
            // milliseconds from the event start. For example, 12500 shows "00:12" and restarts the
            // stream at createTimeStamp + 12500 ms, with the same endTime and the same cloud or
            // local source.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                touchSeekBar = false
                if (playType != PlayBackVideoType.EVENT_VIDEO) {
                    return
                }
                // A null bar is treated as position 0.
                val seekProgress = seekBar?.progress ?: 0
                // Past the clip length, the stream is stopped and the completed state is shown
                // instead of restarting.
                if (seekProgress > videoDuration) {
                    // 说明拖动到底底了，需要做播放完成UI
                    playCompleted()
                    return
                }
                playEvent?.let {
                    val seekSecond = seekProgress / 1000
                    val time = "00:" + if (seekSecond < 10) {
                        "0$seekSecond"
                    } else {
                        "$seekSecond"
                    }
                    mViewBind.currTimeTv.text = time
                    mViewBind.landCurrTimeTv.text = time

                    // Turns the event's start timestamp plus the dragged offset into the date-time
                    // string the stream calls expect.
                    val startTime = DateUtils.simpleDateFormat(it.createTimeStamp + seekProgress, "yyyy-MM-dd HH:mm:ss")
                    if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                        playerView.startCloudStream(startTime, endTime, this@PBPlayerView)
                    } else {
                        playerView.startRecordStream(startTime, endTime, this@PBPlayerView)
                    }
                }
            }
        }
        mViewBind.seekBar.setOnSeekBarChangeListener(seekChange)
        mViewBind.landSeekBar.setOnSeekBarChangeListener(seekChange)
        // Closing the saved dialog by hand also cancels its pending auto-hide.
        mViewBind.saveCloseBtn.setOnClickListener {
            delayGoneSaveJob?.cancel()
            mViewBind.saveSuccessLayout.visibility = View.GONE
        }
    }

    /**
     * 加载成功后的UI
     */
    private fun loadSuccessUI() {
        // Runs on the first video frame and after every snapshot request, successful or not. It
        // moves to PLAYING, hides the status overlay, enables play and capture, and shows the
        // overlay with its timer.
        videoUIStatus = PlayBackVideoStatus.PLAYING
        playbackVideoListener?.onPlayerStatus(videoUIStatus, playType)
        changeVideoStatusUI(PB_STATUS_GONE)
        mViewBind.playIv.isEnabled = true
        mViewBind.landPlayIv.isEnabled = true
        videoPlayBtnUI(false)
        isMaskVisible = true
        checkMaskUI()
        startMaskJob()

        mViewBind.landScreenShotBtn.isEnabled = true
        // Snapshots disable sound and speed. Videos enable speed and enable sound only at 1.0; at
        // other speeds playVoice is forced off and the player muted.
        if (playType == PlayBackVideoType.EVENT_PIC) {
            mViewBind.playSoundIv.isEnabled = false
            mViewBind.landPlaySoundIv.isEnabled = false
            landSpeedEnable(false)
        } else {
            if (videoSpeed == 1.0) {
                mViewBind.playSoundIv.isEnabled = true
                mViewBind.landPlaySoundIv.isEnabled = true
                landSpeedEnable(true)
                // Passing false reapplies the stored sound state without flipping it, so the new
                // stream is muted or unmuted to match the button.
                voiceBtnUIChange(false)
            } else {
                mViewBind.playSoundIv.isEnabled = false
                mViewBind.landPlaySoundIv.isEnabled = false
                landSpeedEnable(true)
                playVoice = false
                voiceBtnUIChange(false)
            }
        }
    }

    /**
     * The first timestamp of a clip is its zero point. For example, first 5000 and now 8200 gives
     * 3200 ms: 3 whole seconds plus a 200 ms remainder, rounded up to "00:04", with the bars at
     * 3200. Values below the zero point are clamped to 0.
     */
    private fun onEventTimeStamp(tsP: Long) {
        if (firstVideoTsp == -1L) {
            firstVideoTsp = tsP
        }
        var changeTsp = tsP - firstVideoTsp
        if (changeTsp < 0) {
            changeTsp = 0
        }

        // Elapsed time beyond the clip length ends playback through playCompleted, which also
        // stops the stream.
        if (changeTsp > videoDuration) {
            playCompleted()
        } else {
            if (!touchSeekBar) {
                val timeLong = changeTsp
                var currSeconds = (timeLong / 1000).toInt()
                // A partial second is rounded up, so the clock reaches the full duration label
                // before the end.
                if (timeLong % 1000 > 0) {
                    currSeconds = currSeconds + 1
                }
                val time = "00:" + if (currSeconds < 10) {
                    "0$currSeconds"
                } else {
                    "$currSeconds"
                }
                mViewBind.currTimeTv.text = time
                mViewBind.landCurrTimeTv.text = time
                mViewBind.seekBar.progress = changeTsp.toInt()
                mViewBind.landSeekBar.progress = changeTsp.toInt()
            }
        }
    }

    private fun onTLTimeStamp(currentTimeStamp: Long) {
        // 时间戳超过一天时按一天的秒数处理
        val seconds = if (currentTimeStamp > 86400000L) {
            86400
        } else {
            (currentTimeStamp / 1000L).toInt()
        }
        // The listener is told only when the whole second changes; millisecond ticks within the
        // same second are dropped.
        if (currSecond != seconds) {
            currSecond = seconds
            val hms = seconds.handleSecondToHMS()
            playbackVideoListener?.onTSChangedWithHMS(hms)
        }
    }

    private fun playCompletedUI() {
        // Both play buttons get the same icon as the paused state, sound and speed are disabled,
        // and capture stays enabled only for snapshots. The hide timer is cancelled and the
        // overlay is left showing.
        videoUIStatus = PlayBackVideoStatus.PLAY_COMPLETED
        playbackVideoListener?.onPlayerStatus(videoUIStatus, playType)
        mViewBind.playIv.isEnabled = true
        mViewBind.landPlayIv.isEnabled = true
        videoPlayBtnUI(true)

        mViewBind.playSoundIv.isEnabled = false
        mViewBind.landPlaySoundIv.isEnabled = false
        mViewBind.landScreenShotBtn.isEnabled = if (playType == PlayBackVideoType.EVENT_PIC) {
            true
        } else {
            false
        }
        landSpeedEnable(false)
        checkMaskJob?.cancel()
        isMaskVisible = true
        checkMaskUI()
        // For events, the clock jumps to the full length and both bars to their max. For example,
        // a duration of 15 gives videoDuration 15000 and the label "00:15".
        if (playType != PlayBackVideoType.TIME_LINE_VIDEO) {
            val time = videoDuration / 1000
            var strTime = "00:" + if (time < 10) {
                "0$time"
            } else {
                "$time"
            }
            mViewBind.currTimeTv.text = strTime
            mViewBind.landCurrTimeTv.text = strTime

            mViewBind.seekBar.progress = mViewBind.seekBar.max
            mViewBind.landSeekBar.progress = mViewBind.landSeekBar.max
        }
    }

    /**
     * Cancelling the image request and the completion timer first keeps a previous snapshot from
     * completing or unlocking the new playback. duration is in seconds; the timeline passes 0,
     * leaving videoDuration 0. All controls stay disabled until loadSuccessUI.
     */
    private fun preparePlayAndReset(type: PlayBackVideoType, duration: Int = 0) {
        cancelDownloadPicTask()
        picSeekDelayJob?.cancel()
        playType = type
        videoUIStatus = PlayBackVideoStatus.LOADING
        playbackVideoListener?.onPlayerStatus(videoUIStatus, playType)
        videoDuration = duration * 1000
        // Resets the zero point so the next clip's first timestamp starts the clock at 00:00.
        firstVideoTsp = -1
        prepareSeekUI(type, duration)
        mViewBind.playIv.isEnabled = false
        mViewBind.landPlayIv.isEnabled = false
        mViewBind.playSoundIv.isEnabled = false
        mViewBind.landPlaySoundIv.isEnabled = false
        mViewBind.landScreenShotBtn.isEnabled = false
        landSpeedEnable(false)
        // The video types restore the player's size and hide the snapshot view; snapshots resize
        // the player and show eventIv.
        when (playType) {
            PlayBackVideoType.TIME_LINE_VIDEO -> {
                resetPlayVideoLP()
                eventIv.visibility = View.GONE
            }

            PlayBackVideoType.EVENT_VIDEO -> {
                resetPlayVideoLP()
                eventIv.visibility = View.GONE
            }

            PlayBackVideoType.EVENT_PIC -> {
                resetShowPicLP()
                eventIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The seek row shows only for events. Texts and max are set only when duration is positive.
     * For example, 8 gives "00:08" and max 8000, while snapshots pass 1 and get "00:01" and max
     * 1000.
     */
    private fun prepareSeekUI(type: PlayBackVideoType, duration: Int = 0) {
        val isReviewVideo = type != PlayBackVideoType.TIME_LINE_VIDEO
        val visible: Int = if (isReviewVideo) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mViewBind.currTimeTv.visibility = visible
        mViewBind.seekBar.visibility = visible
        mViewBind.durationTimeTv.visibility = visible

        mViewBind.landCurrTimeTv.visibility = visible
        mViewBind.landSeekBar.visibility = visible
        mViewBind.landDurationTimeTv.visibility = visible

        if (isReviewVideo && duration > 0) {
            mViewBind.currTimeTv.text = "00:00"
            mViewBind.landCurrTimeTv.text = "00:00"
            val timeStr = "00:" + if (duration < 10) {
                "0$duration"
            } else {
                "$duration"
            }
            mViewBind.durationTimeTv.text = timeStr
            mViewBind.landDurationTimeTv.text = timeStr
            mViewBind.seekBar.max = duration * 1000
            mViewBind.landSeekBar.max = duration * 1000
        }
        // Only the portrait bar is enabled or disabled here, and only for event videos.
        mViewBind.seekBar.isEnabled = type == PlayBackVideoType.EVENT_VIDEO
    }

    private fun resetPlayVideoLP() {
        // Portrait at angle 0 wraps the player's height; a nonzero angle or landscape fills both
        // dimensions.
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT && currAngle == 0) {
            val layoutParams = playerView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            playerView.layoutParams = layoutParams
        } else {
            val layoutParams = playerView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams = layoutParams
        }
    }

    private fun resetShowPicLP() {
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            var layoutParams = playerView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Portrait snapshots use a 16:9 box from the stored width. For example, 1080 gives
            // 1080 / 16 × 9 = 607.5, truncated to 607.
            layoutParams.height = ((porScreenWidth / 16f) * 9f).toInt()
            playerView.layoutParams = layoutParams
            val params = eventIv.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = 0
            eventIv.layoutParams = params
        } else {
            var layoutParams = playerView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams = layoutParams
            var params = eventIv.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            eventIv.layoutParams = params
        }
    }

    /**
     * 显示截图保存成功的弹窗
     */
    internal fun showSaveSuccessDialog(bitmap: Bitmap?, resUri: Uri?) {
        // The listener is replaced on every call, so View opens the newest URI with read
        // permission granted. A missing viewer or any other exception shows a toast instead.
        mViewBind.viewBtn.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(resUri, "image/*")
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, ApplicationProxy.application.getString(R.string.open_image_failed), Toast.LENGTH_SHORT).show()
            }
        }
        mViewBind.saveSuccessLayout.visibility = View.VISIBLE
        // Without a bitmap the preview falls back to the default image.
        if (bitmap != null) {
            mViewBind.captureIv.setImageBitmap(bitmap)
        } else {
            mViewBind.captureIv.setImageResource(R.mipmap.ic_default_image)
        }
        delayGoneSaveJob?.cancel()
        // The dialog hides itself after 5000 ms unless it is replaced or closed first.
        delayGoneSaveJob = CoroutineScope(Dispatchers.IO).delay(5000) {
            mViewBind.saveSuccessLayout.visibility = View.GONE
        }
    }

    private fun startMaskJob() {
        // Restarts the countdown on each call. At expiry it hides the overlay only if it is still
        // visible.
        checkMaskJob?.cancel()
        checkMaskJob = CoroutineScope(Dispatchers.IO).delay(maskAutoTime) {
            if (isMaskVisible) {
                isMaskVisible = false
                checkMaskUI()
            }
        }
    }

    private fun startPicSeekUI() {
        picSeekDelayJob?.cancel()
        // One second after a snapshot is shown it is marked completed, so a snapshot behaves like
        // a one-second clip.
        picSeekDelayJob = CoroutineScope(Dispatchers.IO).delay(1000) {
            playCompletedUI()
        }
    }

    /**
     * true is passed for paused and completed states, false while playing.
     */
    private fun videoPlayBtnUI(showPause: Boolean) {
        if (showPause) {
            mViewBind.playIv.setImageResource(R.drawable.ic_video_paused)
            mViewBind.landPlayIv.setImageResource(R.drawable.ic_video_paused)
        } else {
            mViewBind.playIv.setImageResource(R.drawable.ic_video_playing)
            mViewBind.landPlayIv.setImageResource(R.drawable.ic_video_playing)
        }
    }

    /**
     * 声音按钮状态改变
     *
     * @param isClick 是否是点击改变按钮状态
     */
    private fun voiceBtnUIChange(isClick: Boolean) {
        // With false, nothing is flipped and the stored playVoice state is simply reapplied to the
        // icons and player mute.
        if (isClick) {
            playVoice = !playVoice
        }
        if (playVoice) {
            mViewBind.playSoundIv.setImageResource(R.drawable.ic_voice_on)
            mViewBind.landPlaySoundIv.setImageResource(R.drawable.ic_voice_on)
            playerView.stopMute()
        } else {
            mViewBind.playSoundIv.setImageResource(R.drawable.ic_voice_off)
            mViewBind.landPlaySoundIv.setImageResource(R.drawable.ic_voice_off)
            playerView.startMute()
        }

    }

    /**
     * 改变视频播放UI
     *
     * @param initStatus 设备当前的状态
     */
    fun changeVideoStatusUI(initStatus: Int) {
        // For no-event and no-record states in landscape, the title bar stays visible while the
        // bottom controls and speed panel hide. Cancelling the timer keeps the title bar from
        // being hidden.
        playerStatusView.changeVideoStatusUI(initStatus)
        if (initStatus == PB_STATUS_NO_EVENT || initStatus == PB_STATUS_NO_RECORD) {
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                mViewBind.landVideoTitleRoot.visibility = View.VISIBLE
                mViewBind.landBottomControlRoot.visibility = View.GONE
                mViewBind.landSpeedLayout.visibility = View.GONE
                checkMaskJob?.cancel()
            }
        }
    }

    fun clearImageNameMap() {
        // Empties the lookup used for local snapshot names; later local event images find no file
        // name until setImageNameMap supplies one.
        imageNameMap.clear()
    }

    fun destroy() {
        // Cancels every pending job and image request before releasing the player, so none of them
        // touches this view after destroy.
        captureBitmapJob?.cancel()
        delayGoneSaveJob?.cancel()
        cancelDownloadPicTask()
        checkMaskJob?.cancel()
        picSeekDelayJob?.cancel()
        playerView.destroy()
    }

    /**
     * 初始化流
     * @param deviceId String 设备ID
     * @param cameraCount Int 摄像头数量
     */
    fun initStream(deviceId: String, cameraCount: Int) {
        // The merged horizontal stream check wins over the camera count. Otherwise 2 cameras give
        // DOUBLE_SCREEN, more than 2 give VERTICAL_SORT and 1 or fewer give SINGLE_SCREEN.
        this.deviceId = deviceId
        this.cameraCount = cameraCount
        isMergeHorMultiStream = DeviceAbilityTools.isMergeHorMultiStream(deviceId)
        porVideoMode = if (isMergeHorMultiStream) {
            MSScreenMode.POR_MERGE_HOR_SINGLE_SCREEN
        } else if (cameraCount == 2) {
            MSScreenMode.DOUBLE_SCREEN
        } else if (cameraCount > 2) {
            MSScreenMode.VERTICAL_SORT
        } else {
            MSScreenMode.SINGLE_SCREEN
        }
        supportFishFunction = DeviceAbilityTools.isOpenFishInspection(this.deviceId)

        // Registers this view as the player's callback objects and turns off tracking surfaces,
        // gesture PTZ and 3D position dragging for playback.
        playerView.initStream(this.deviceId, this, this, this)
        playerView.setHideHumanTrackSurface(true)
        playerView.enableGesturePtz(false)
        playerView.enableDrag3DPosLine(false)
        playerView.setVideoMode(porVideoMode)
        // Repeated angles are ignored. A new angle is always stored but applied only in portrait
        // on devices with the fish inspection ability; in landscape the stored angle is applied by
        // onConfigurationChanged when returning to portrait.
        playerView.setOnAngleChangedCallback(object : OnAngleChangedCallback {
            override fun onAngleChanged(angle: Int) {
                if (currAngle == angle) {
                    return
                }
                currAngle = angle
                if (supportFishFunction && orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                    playbackVideoListener?.onAngleChanged(angle = angle)
                    // 竖屏化处理
                    if (angle == 90) {
                        mViewBind.changeToScreenPortrait()
                        playerView.setVideoMode(MSScreenMode.SPECIAL_POR_SCREEN)
                    } else {
                        mViewBind.changeToPortrait()
                        playerView.setVideoMode(porVideoMode)
                    }
                    playerView.setRenderAngle(currAngle)
                }
            }

        })
    }

    fun landSpeedEnable(isEnable: Boolean) {
        // Enabled and disabled states differ in text colour and background, and the enabled flag
        // also blocks the click listener.
        mViewBind.landSpeedTv.isEnabled = isEnable
        if (isEnable) {
            mViewBind.landSpeedTv.setTextColor(ApplicationProxy.application.getColor(ViewerR.color.color_text_normal))
            mViewBind.landSpeedTv.setBackgroundResource(ViewerR.drawable.bg_speed_enabled)
        } else {
            mViewBind.landSpeedTv.setTextColor(ApplicationProxy.application.getColor(ViewerR.color.color_text_disabled))
            mViewBind.landSpeedTv.setBackgroundResource(ViewerR.drawable.bg_speed_disabled)
        }
    }

    fun onClickCapture() {
        // Capture works in the playing, paused and completed states. Videos grab frames from the
        // player, while snapshots export the already saved image file.
        if (videoUIStatus == PlayBackVideoStatus.PLAYING || videoUIStatus == PlayBackVideoStatus.PLAY_COMPLETED
            || videoUIStatus == PlayBackVideoStatus.PAUSE
        ) {
            captureBitmapJob?.cancel()
            // 说明当前是视频在播放，需要截图录像源的图片
            if (playType == PlayBackVideoType.TIME_LINE_VIDEO || playType == PlayBackVideoType.EVENT_VIDEO) {
                // Frames are grabbed inside an IO coroutine, and the toast, gallery saves and
                // dialog run in a child coroutine on Main.
                captureBitmapJob = CoroutineScope(Dispatchers.IO).launch {
                    val resBitmap = playerView.captureVideoImagesKT()
                    launch(Dispatchers.Main) {
                        // An empty result shows the capture-failed toast.
                        if (resBitmap.size() == 0) {
                            Toast.makeText(context, ApplicationProxy.application.getString(R.string.capture_failed), Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            var imgUri: Uri? = null
                            // Each non-null frame is saved to the gallery under a millisecond
                            // timestamp name; the dialog gets the URI of the last one saved.
                            resBitmap.valueIterator().forEach {
                                if (it != null) {
                                    val fileName = System.currentTimeMillis().toString() + ".jpg"
                                    imgUri = FileUtils.saveImageToGallery(it, fileName)
                                }
                            }
                            // get(0) reads the entry stored under key 0, which becomes the
                            // preview; null falls back to the default image.
                            showSaveSuccessDialog(resBitmap.get(0), imgUri)
                        }
                    }
                }
            } else {
                // 说明当前是图片
                if (!saveBitmapSuccess || shareFileName.isEmpty()) {
                    Toast.makeText(context, ApplicationProxy.application.getString(R.string.image_not_saved), Toast.LENGTH_SHORT).show()
                    return
                }
                // Cloud snapshots are stored under a bare name resolved through getImgPath; local
                // ones already hold a full path.
                val shareFile = if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                    File(FileUtils.getImgPath(shareFileName))
                } else {
                    File(shareFileName)
                }
                // A missing or empty file ends the capture silently, with no toast.
                if (shareFile.exists() && shareFile.isFile && shareFile.length() > 0) {
                    var imgUri: Uri? = null
                    try {
                        // The file is inserted into MediaStore images. If that throws, a
                        // FileProvider URI with the package name plus ".fileprovider" as authority
                        // is used instead.
                        val imagePath: String = MediaStore.Images.Media.insertImage(
                            ApplicationProxy.application.contentResolver,
                            shareFile.absolutePath,
                            shareFile.name,
                            null
                        )
                        imgUri = Uri.parse(imagePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        imgUri = FileProvider.getUriForFile(
                            ApplicationProxy.application,
                            ApplicationProxy.application.packageName + ".fileprovider", shareFile
                        )
                    }
                    showSaveSuccessDialog(BitmapFactory.decodeFile(shareFile.absolutePath), imgUri)
                }
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reads the orientation from resources rather than newConfig and stores 1 or 2, the same
        // values as the Configuration orientation constants.
        orientationStatus = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            1
        } else {
            2
        }
        playerView.orientationChanged(orientationStatus)
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏化处理
            if (currAngle == 90) {
                mViewBind.changeToScreenPortrait()
                playerView.setVideoMode(MSScreenMode.SPECIAL_POR_SCREEN)
            } else {
                if (cameraCount > 2) {
                    playerView.setMaxHeightForScroll(playbackVideoListener?.packUpMaxHeight() ?: -1)
                }
                mViewBind.changeToPortrait()
                playerView.setVideoMode(porVideoMode)
            }
            playerView.setRenderAngle(currAngle)

        } else {
            // 全屏化处理
            mViewBind.changeToLandScape(porScreenWidth)
            val landVideoMode = if (isMergeHorMultiStream) {
                MSScreenMode.LAND_MERGE_HOR_SINGLE_SCREEN
            } else {
                MSScreenMode.LAND_SINGLE_SCREEN
            }
            playerView.setVideoMode(landVideoMode)
            playerView.setRenderAngle(0)
        }
        // The overlay auto-hide timer is restarted after every rotation.
        startMaskJob()
    }

    override fun onFirstVideoFrameShow() {
        // Enables audio on the player before loadSuccessUI applies the stored mute state. In
        // download mode the stream is paused as soon as it shows.
        playerView.activateVoice(ApplicationProxy.application)
        loadSuccessUI()
        if (openDownload) {
            pauseStream()
        }
    }

    override fun onPlayState(streamId: Int, vodType: VODTypeEnum?, error: Int) {
        // Work is posted to the main dispatcher because it updates views and status.
        CoroutineScope(Dispatchers.Main).launch {
            // Teardown or close on the timeline asks the listener to continue from the next
            // second; for example, a currSecond of 3600 requests 3601. An event video shows its
            // completed state instead.
            if (vodType == VODTypeEnum.TEARDOWN || vodType == VODTypeEnum.CLOSE) {
                if (playType == PlayBackVideoType.TIME_LINE_VIDEO) {
                    playbackVideoListener?.findNextTimePlay(currSecond + 1)
                } else if (playType == PlayBackVideoType.EVENT_VIDEO) {
                    playCompleted()
                }
            } else if (error == ErrorEnum.TIME_OUT.intValue()) {
                stopStream()
                videoUIStatus = PlayBackVideoStatus.LOADING
                playbackVideoListener?.onPlayerStatus(videoUIStatus, playType)
                changeVideoStatusUI(PB_STATUS_NEED_RECONNECT)
            }
        }
    }

    override fun onStreamChannelCreated() {}

    /**
     * Timeline timestamps are absolute positions within the day, while event timestamps are
     * measured against the clip's first timestamp.
     */
    override fun onTimeStampChanged(timestamp: Long) {
        if (playType == PlayBackVideoType.TIME_LINE_VIDEO) {
            onTLTimeStamp(timestamp)
        } else {
            onEventTimeStamp(timestamp)
        }
    }

    /**
     * Entering download mode pauses a playing stream, and leaving it resumes a paused one. Other
     * states are only flagged.
     */
    fun openDownloadFlag(flag: Boolean) {
        openDownload = flag
        if (flag) {
            if (videoUIStatus == PlayBackVideoStatus.PLAYING) {
                pauseStream()
            }
        } else {
            if (videoUIStatus == PlayBackVideoStatus.PAUSE) {
                resumeStream()
            }
        }
    }

    /**
     * 暂停回看
     */
    fun pauseStream() {
        // Does not check the current state; callers decide when pausing is valid.
        videoUIStatus = PlayBackVideoStatus.PAUSE
        playbackVideoListener?.onPlayerStatus(videoUIStatus, playType)
        videoPlayBtnUI(true)
        playerView.pauseRecordStream()
    }

    /**
     * 播放完成处理
     */
    fun playCompleted() {
        // Stops the player first, then shows the completed controls.
        playerView.stopStream()
        playCompletedUI()
    }

    /**
     * 播放事件
     */
    fun playEvent(eventBean: EventBean, recordType: HMRecordTypeEnum) {
        // Events with video play as clips. Cloud clips fall back to snapshot display when the
        // device lacks cloud support or cloud recording is not open.
        currRecordType = recordType
        startTime = eventBean.createTime
        playEvent = eventBean
        var type =
            if (eventBean.isHasVideo) PlayBackVideoType.EVENT_VIDEO else PlayBackVideoType.EVENT_PIC
        if (type == PlayBackVideoType.EVENT_VIDEO && recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE && (!DeviceAbilityTools.isSupportCloud(this.deviceId) || !HmSdk.sdkInstance.newDeviceConfigInstance().getCloudRecordInfo(this.deviceId).isOpenCloud)) {
            //云录制视频，但设备不支持云或未开启云功能时，按照图片处理
            type = PlayBackVideoType.EVENT_PIC
        }
        if (type == PlayBackVideoType.EVENT_VIDEO) {
            // 播放视频事件
            preparePlayAndReset(type, eventBean.duration)
            // Shows the loading overlay until the first frame arrives.
            changeVideoStatusUI(PB_STATUS_LOADING)
            endTime = eventBean.endTime
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                playerView.startCloudStream(startTime, endTime, this)
            } else {
                playerView.startRecordStream(startTime, endTime, this)
            }
        } else {
            // 播放图片事件
            preparePlayAndReset(type, 1)
            // The placeholder appears at once; the download replaces it. A duration of 1 turns the
            // snapshot into a one-second clip.
            Glide.with(this).load(R.mipmap.ic_default_image).into(eventIv)
            if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
                downloadCloudImage(deviceId, eventBean, eventIv)
            } else {
                downloadLocalImage(deviceId, eventBean, eventIv)
            }
        }
    }

    /**
     * 播放时间轴事件
     * @param startTime String 开始时间
     * @param recordType HMRecordTypeEnum 录像类型
     * @param showLoading Boolean 是否需要显示加载UI
     */
    fun playTimeLine(startTime: String, recordType: HMRecordTypeEnum, showLoading: Boolean = false) {
        // Timeline playback has no end bound, so endTime is cleared and the event is dropped. The
        // loading overlay appears only when showLoading is true, as it is for reconnect.
        currRecordType = recordType
        this.startTime = startTime
        playEvent = null
        endTime = ""
        preparePlayAndReset(type = PlayBackVideoType.TIME_LINE_VIDEO)
        if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            playerView.startCloudStream(startTime, endTime, this)
        } else {
            playerView.startRecordStream(startTime, endTime, this)
        }
        if (showLoading) {
            changeVideoStatusUI(PB_STATUS_LOADING)
        }
    }

    /**
     * 恢复回看状态
     */
    fun resumeStream() {
        // Like pauseStream, this applies without checking the current state.
        videoUIStatus = PlayBackVideoStatus.PLAYING
        playbackVideoListener?.onPlayerStatus(videoUIStatus, playType)
        videoPlayBtnUI(false)
        playerView.resumeRecordStream()
    }

    fun setImageNameMap(imageMap: HashMap<String, String>) {
        // The entries are copied, so later changes to the caller's map do not affect lookups here.
        imageNameMap.clear()
        imageNameMap.putAll(imageMap)
    }

    /**
     * 设置竖屏滚动最大高度
     *
     * @param packUpScrollMaxHeight 收起时滚动的最大高度
     */
    fun setMaxHeightForScroll(packUpScrollMaxHeight: Int) {
        // The portrait mode is set again so the new scroll height takes effect.
        this.playerView.setMaxHeightForScroll(packUpScrollMaxHeight)
        this.playerView.setVideoMode(porVideoMode)
    }

    /**
     * 设置视频播放速度
     *
     * @param speed Double 播放速度
     *
     */
    @SuppressLint("SetTextI18n")
    fun setVideoSpeed(speed: Double) {
        videoSpeed = speed
        playbackVideoListener?.onSpeedChanged(speed)
        // The label is rounded half-up to one decimal place: 0.5 gives "0.5x", 2.0 gives "2.0x"
        // and 1.25 gives "1.3x".
        mViewBind.landSpeedTv.text = "${speed.toString().toBigDecimal().setScale(1, RoundingMode.HALF_UP)}x"
        playerView.startStreamPlayScale(videoSpeed)
        // Sound is allowed only at normal speed; any other rate turns it off and mutes the player.
        if (videoSpeed == 1.0) {
            mViewBind.playSoundIv.isEnabled = true
            mViewBind.landPlaySoundIv.isEnabled = true
        } else {
            mViewBind.playSoundIv.isEnabled = false
            mViewBind.landPlaySoundIv.isEnabled = false
            playVoice = false
            voiceBtnUIChange(false)
        }
        landSpeedAdapter.notifyDataSetChanged()
    }

    fun stopStream() {
        // Stops the player only; status and controls are left as they are.
        this.playerView.stopStream()
    }
}
