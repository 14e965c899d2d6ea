/*
 * Embeds a player for one event message: it streams the event's cloud or card recording from its
 * start time to start plus duration, or shows the event's picture, with play/pause, mute, seek and
 * orientation controls that hide themselves after five seconds. playEvent is the entry point: it
 * stores the event and device, initialises the render view once, resets the UI and starts the
 * stream, after which render-view callbacks drive progress, completion and error UI on the main
 * thread. downloadVideo starts a record download; as an IRecordMP4Listener the view collects each
 * segment path from onRecordResult into videoMergeMap by camera, and when progress reaches total
 * it merges each group and can share the result. destroy must be called to unregister the
 * listener, cancel jobs and tasks and release the render view.
 */
package com.hm.message.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.FileTools
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.bean.DownloadMergeBean
import com.hm.message.databinding.MessageDetailPlayerBinding
import com.hm.mine.ui.VideoStatusListener
import com.hm.resourcesmodule.R
import com.hm.sdk.playback.R as PlaybackR
import com.hm.toolconfig.utils.ShareUtils
import com.hm.widget.toast.HmToast

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.JvmOverloads

class MessageDetailPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRecordMP4Listener {

    private val mBinding: MessageDetailPlayerBinding =
        MessageDetailPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Selects what handleEventMode shows: 1 streams the event video, 2 fetches and shows the event
     * picture. playEvent always sets 1, and isVideoEvent gates the play, sound and seek controls
     * on it.
     */
    private var showEventMode = 1

    /**
     * The hosting context must be a BaseActivity; any other context makes this cast throw when the
     * view is constructed.
     */
    private val mActivity = context as BaseActivity<*, *>

    private var deviceId = ""
    private var eventBean: EventBean? = null
    /**
     * User's sound choice, kept across events; it reaches the render view at the first video
     * frame, or at once from soundBtn while playing.
     */
    private var playSound = false
    /**
     * Guards initStream so the render view is set up only once, even though playEvent runs again
     * on replay and reconnect.
     */
    private var isMediaInit = false
    /**
     * True while the user drags the seek bar; the timestamp callback then leaves the progress
     * alone so it does not fight the thumb.
     */
    private var touchSeekBar = false

    /**
     * Whether the stream is playing now; it drives the play/pause icon and whether a tap pauses or
     * resumes.
     */
    private var isPlayEvent = false
    /**
     * Set when the stream ended or failed, so the next play tap restarts through playEvent instead
     * of resuming.
     */
    private var isPlayCompleted = false
    private var currOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Event length in milliseconds and the seek bar maximum; a 12 s event gives 12000.
     */
    private var videoEndDuration = 0
    /**
     * End of the event as "yyyy-MM-dd HH:mm:ss", used as the end of both the stream and the
     * download.
     */
    private var videoEndTime = ""
    /**
     * Timestamp of the first frame received; -1 means none yet. Progress is measured from it.
     */
    private var firstVideoTsp = -1L

    private var portraitDelayJob: Job? = null
    private var landscapeDelayJob: Job? = null
    /**
     * One-second timer that ends picture mode after the image is shown.
     */
    private var delayJob: Job? = null

    private var downloadPicTask: ITask? = null
    private var downloadVideoTask: ITask? = null

    init {
        mBinding.apply {
            // A tap on the video toggles the controls; landscape also toggles the title bar.
            videoRenderRoot.setOnClickListener {
                if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    checkPortraitTitleStatus()
                } else {
                    checkLandScapeZTopStatus()
                }
            }
            // In landscape, back returns to portrait instead of leaving the screen.
            backBtn.setOnClickListener {
                if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    mActivity.finish()
                }
            }
            // Toggle between portrait and landscape
            screenBtn.setOnClickListener {
                if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    // This only asks the activity to rotate; currOrientation and the layout change
                    // when changeToLand or changeToPort is called.
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            playBtn.setOnClickListener {
                if (isVideoEvent()) {
                    onClickPlayBtn()
                }
            }
            // Toggle sound on and off
            soundBtn.setOnClickListener {
                if (isVideoEvent()) {
                    playSound = !playSound
                    soundBtn.setImageResource(if (playSound) PlaybackR.drawable.ic_land_sound_on else R.drawable.ic_event_sound_off)
                    // Mute is applied to the render view only while playing; otherwise the choice
                    // waits for the first-frame callback.
                    if (isPlayEvent) {
                        if (playSound) mediaRenderView.stopMute() else mediaRenderView.startMute()
                    }
                }
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    touchSeekBar = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    touchSeekBar = false
                    // Seeking is applied only on release, so dragging does not restart the stream
                    // at every progress change.
                    if (isVideoEvent()) {
                        onSeekTouchStop()
                    }
                }
            })
            // Consume clicks while the loading overlay is shown
            loadingLayout.setOnClickListener {

            }
        }

        // Pairs with unregisterRecordMP4Listener in destroy; while registered, onRecordResult
        // receives every recorded segment path.
        HmSdk.sdkInstance.registerRecordMP4Listener(this)
    }


    fun showTitle(title: String) {
        mBinding.titleTv.text = title
    }

    /**
     * Shows title and controls with forceShow so they appear even if hidden, and restarts the
     * landscape hide timer.
     */
    fun changeToLand() {
        currOrientation = Configuration.ORIENTATION_LANDSCAPE
        mBinding.topTitleRoot.visibility = VISIBLE
        mBinding.videoPortLayout.visibility = VISIBLE
        mBinding.screenBtn.setImageResource(PlaybackR.drawable.ic_pb_full_screen)
        checkLandScapeZTopStatus(true)
    }

    /**
     * Portrait hides the title bar but forces the controls visible and starts the portrait hide
     * timer.
     */
    fun changeToPort() {
        currOrientation = Configuration.ORIENTATION_PORTRAIT
        mBinding.topTitleRoot.visibility = GONE
        mBinding.videoPortLayout.visibility = VISIBLE
        mBinding.screenBtn.setImageResource(PlaybackR.drawable.ic_pb_full_screen)
        checkPortraitTitleStatus(true)
    }


    /**
     * Unregistering first stops segment callbacks from arriving into a view being torn down; the
     * stream is stopped before the render view is destroyed.
     */
    fun destroy() {
        HmSdk.sdkInstance.unregisterRecordMP4Listener(this)
        portraitDelayJob?.cancel()
        landscapeDelayJob?.cancel()
        cancelDownloadPicTask()
        cancelDownloadVideoTask()

        mBinding.mediaRenderView.stopStream()
        mBinding.mediaRenderView.destroy()
    }

    fun showLoadingView() {
        mBinding.loadingLayout.visibility = VISIBLE
    }

    fun hideLoadingView() {
        mBinding.loadingLayout.visibility = GONE
    }

    // Shares the downloaded video, converting MJPEG recordings to H264 first
    private fun shareFile() {
        try {
            if (!TextUtils.isEmpty(shareVideoPath)) {
                val media = shareVideoPath

                // A path such as "x_jpeg.mp4" is converted to "x_format.mp4"; if the conversion
                // fails the original file is shared instead.
                if (media.contains("_jpeg.mp4")) {
                    mActivity.showLoading()
                    val outFile = media.replace("_jpeg.mp4", "_format.mp4")
                    // The conversion runs on the IO dispatcher, and the loading dialog is
                    // dismissed back on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val formatSuccess =
                            HmSdk.sdkInstance.streamInstance
                                .formatMp4MJpegToH264(media, outFile)
                        ShareUtils.shareMedia(
                            mActivity, if (formatSuccess) outFile else media
                        );
                        launch(Dispatchers.Main) {
                            mActivity.dismissLoading()
                        }
                    }
                } else {
                    ShareUtils.shareMedia(mActivity, media)
                    // Non-MJPEG files are shared directly on the caller's thread, closing the
                    // loading dialog opened by downloadVideo.
                    mActivity.dismissLoading()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs eventBean from playEvent and videoEndTime from handleEventMode; does nothing when no
     * event is set or no cache file can be made. Cancelling first clears shareVideoPath and the
     * segment map, so segments of an earlier download are not merged into this one.
     */
    fun downloadVideo(needShare: Boolean) {
        cancelDownloadVideoTask()
        eventBean?.let { event ->
            val downloadFile = getDownloadPath(event.createTime)
            downloadFile?.let { file ->
                mActivity.showLoading()

                val filePath = file.absolutePath
                downloadVideoTask = HmSdk.sdkInstance.streamInstance.downloadRecordEx(
                    deviceId,
                    event.createTime,
                    videoEndTime,
                    if (DeviceAbilityTools.hasMultipleCamera(deviceId)) 0xFFFF else 0,
                    filePath,
                    object : IDownloadProgressCallback {
                        // A total of 0 is treated as failure and progress equal to total as
                        // finished, which starts the merge; intermediate progress is ignored.
                        override fun onDownloadProgress(progress: Int, total: Int) {
                            if (total == 0) {
                                onDownloadFailed()
                            } else if (progress == total) {
                                onDownLoadCompleted(needShare)
                            }
                        }

                        override fun onError(errorCode: Int) {
                            onDownloadFailed()
                        }
                    })
            }
        }
    }

    private fun cancelDownloadVideoTask() {
        shareVideoPath = ""
        videoMergeMap.clear()

        downloadVideoTask?.let {
            // The shared downloading flag is cleared only when a task actually exists to cancel.
            NativeInternal.downloading = false
            it.cancelRequest()
            downloadVideoTask = null
        }
    }

    private var shareVideoPath = ""

    private fun downloadSuccessUI(needShare: Boolean) {
        if (needShare) {
            shareFile()
        }
    }

    // Merges the downloaded segments of each camera into one file
    private fun onDownLoadCompleted(needShare: Boolean) {
        // No segment reported through onRecordResult means nothing to merge, so the download
        // counts as failed.
        if (!videoMergeMap.isEmpty()) {
            val keys = videoMergeMap.keys
            var resultCount = 0
            var mergeCompleteVideoPath = ""

            for (downloadMergeBean in keys) {
                val list = videoMergeMap[downloadMergeBean]

                if (list != null && downloadMergeBean.saveMediaFilePath != null) {
                    val videoPath = downloadMergeBean.saveMediaFilePath.filePath

                    // The merge target's directory is derived from its path and created if absent;
                    // mkdir creates only the last level.
                    val endIndex = videoPath.lastIndexOf("/")
                    val videoDir = videoPath.substring(0, endIndex)
                    val file = File(videoDir)
                    if (!file.exists()) file.mkdir()
                    // Camera 0 always wins the shared path; other cameras fill it only while it is
                    // empty. With groups for cameras 1 and 0 in either map order, camera 0's path
                    // is the one shared.
                    if (downloadMergeBean.camId == 0) {
                        mergeCompleteVideoDir = videoDir
                        mergeCompleteVideoPath = videoPath
                    } else {
                        if (TextUtils.isEmpty(mergeCompleteVideoDir))
                            mergeCompleteVideoDir = videoDir
                        if (TextUtils.isEmpty(mergeCompleteVideoPath))
                            mergeCompleteVideoPath = videoPath
                    }

                    val mergeFile = downloadMergeBean.saveMediaFilePath

                    // A return of 0 from mergeMediaFile counts as a successful merge.
                    if (FileTools.mergeMediaFile(list, mergeFile) == 0) {
                        resultCount++
                    }
                }
            }
            // Sharing happens only if every group merged. It then shares the merged file of camera
            // 0, or of another camera when camera 0 reported no segments.
            if (resultCount == keys.size) {
                val file = File(mergeCompleteVideoPath)
                if (file.exists()) {
                    // Results go to the main thread because they touch the loading dialog, toasts
                    // and sharing UI.
                    CoroutineScope(Dispatchers.Main).launch {
                        shareVideoPath = file.absolutePath
                        downloadSuccessUI(needShare)
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        onDownloadFailed()
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    onDownloadFailed()
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                onDownloadFailed()
            }
        }
    }


    /**
     * Closes the loading dialog opened by downloadVideo or shareFile and tells the user the
     * download failed.
     */
    private fun onDownloadFailed() {
        mActivity.dismissLoading()

        HmToast.createToast(BaseApp.app.getString(R.string.download_failed))
    }

    /**
     * Only the first streamer's encode type decides the suffix: with createTime T and a JPEG
     * stream the cache file is ".../cloud/temp/T_jpeg", otherwise ".../cloud/temp/T".
     */
    private fun getDownloadPath(downloadTime: String): File? {
        val streamList =
            HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).streamerList

        var isMJpeg = false
        if (streamList != null && !streamList.isEmpty()) {
            val streamBean = streamList[0]
            streamBean?.let {
                isMJpeg = it.videoParam.encodeType == VideoEncTypeEnum.JPEG
            }
        }

        return FileUtils.createCacheFile(
            BaseApp.app,
            "Care/app_cache/download/cloud/temp/${downloadTime}${if (isMJpeg) "_jpeg" else ""}"
        )
    }

    /**
     * Order matters: init once, reset the UI and position, stop any running stream, then start the
     * new one.
     */
    fun playEvent(deviceId: String, event: EventBean) {
        eventBean = event
        this.deviceId = deviceId
        initHmGLMediaView(deviceId)
        prepareReset()
        showEventMode = 1
        mBinding.mediaRenderView.stopStream()
        handleEventMode()
    }

    private fun initHmGLMediaView(deviceId: String) {
        if (isMediaInit) return
        mBinding.mediaRenderView.initStream(
            deviceId,
            streamChannelCreatedCallback,
            firstVideoFrameShowCallback,
            playCallback,
        )
        isMediaInit = true
    }

    // Mode 1 plays the event video, mode 2 shows the event picture
    private fun handleEventMode() {
        eventBean?.let {

            if (showEventMode == 1 || showEventMode == 2) {
                // Text assumes a duration under a minute: 7 gives "00:07", 12 gives "00:12".
                val time = eventBean?.duration() ?: 30
                videoEndDuration = time * 1000
                mBinding.durationTimeTv.text = "00:${if (time < 10) "0${time}" else time.toString()}"
                mBinding.seekBar.max = videoEndDuration

                if (showEventMode == 1) {
                    mBinding.seekBar.isEnabled = true
                    // The end is createTimeStamp plus duration in milliseconds; a 12 s event adds
                    // 12000 ms.
                    videoEndTime = simpleDateFormat(
                        eventBean!!.createTimeStamp + eventBean!!.duration() * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mBinding.mediaRenderView.startCloudOrCardStream(
                        eventBean!!.createTime, videoEndTime, playBackTimeStampCallback, null
                    )

                } else {
                    mBinding.seekBar.isEnabled = false
                    downloadCloudImage(deviceId, eventBean!!)
                }
            }
        }
    }

    /**
     * Timeout is checked first and shows status 2; teardown or close ends playback; ERR_NORES
     * shows status 5. Each branch runs on the main thread.
     */
    private val playCallback = object : HMMediaRenderView.PlayCallback {
        override fun onPlayState(sessionId: Int, dataType: VODTypeEnum, errorCode: Int) {
            CoroutineScope(Dispatchers.Main).launch {
                if (errorCode == ErrorEnum.TIME_OUT.intValue()) {
                    playTimeOut(2)
                } else if (dataType == VODTypeEnum.TEARDOWN || dataType == VODTypeEnum.CLOSE) {
                    playCompleted()
                } else if (errorCode == ErrorEnum.ERR_NORES.intValue()) {
                    playTimeOut(5)
                }
            }
        }
    }

    // Updates progress relative to the first received frame timestamp
    private val playBackTimeStampCallback =
        HMMediaRenderView.TimeStampChangedCallback { timeStamp ->
            if (timeStamp > 0 && timeStamp >= firstVideoTsp) {
                if (firstVideoTsp == -1L) {
                    firstVideoTsp = timeStamp
                }

                var currDuration = timeStamp - firstVideoTsp
                if (currDuration <= videoEndDuration) {
                    if (!touchSeekBar) {
                        val seconds = (currDuration / 1000).toInt()
                        mBinding.currTimeTv.text = "00:${if (seconds < 10) "0${seconds}" else seconds.toString()}"
                        mBinding.seekBar.progress = currDuration.toInt()
                    }
                } else {
                    mBinding.mediaRenderView.stopStream()
                    playCompleted()
                }
            }
        }

    /**
     * Picture mode ignores the tap. After completion a tap replays through playEvent: prepareReset
     * clears isPlayEvent, and the flip below sets it true again with the pause icon.
     */
    private fun onClickPlayBtn() {
        if (eventBean == null) return
        if (showEventMode == 1) {
            if (isPlayEvent) {
                mBinding.mediaRenderView.pauseRecordStream()
            } else {
                if (isPlayCompleted) {
                    showLoadingView()
                    playEvent(deviceId, eventBean!!)
                } else {
                    mBinding.mediaRenderView.resumeRecordStream()
                }
            }
            isPlayEvent = !isPlayEvent
            mBinding.playBtn.setImageResource(if (isPlayEvent) R.drawable.ic_event_pause else R.drawable.ic_event_play)
        }
    }

    /**
     * Hides title and controls only when both are visible and not forced; any other state shows
     * both and restarts the five-second timer.
     */
    private fun checkLandScapeZTopStatus(forceShow: Boolean = false) {
        if (mBinding.videoPortLayout.visibility == VISIBLE && mBinding.topTitleRoot.visibility == VISIBLE && !forceShow) {
            mBinding.videoPortLayout.visibility = GONE
            mBinding.topTitleRoot.visibility = GONE
            landscapeDelayJob?.cancel()
        } else {
            mBinding.videoPortLayout.visibility = VISIBLE
            mBinding.topTitleRoot.visibility = VISIBLE
            startLandscapeTitleTimer()
        }
    }

    /**
     * forceShow skips the hide branch so orientation changes always end with visible controls.
     */
    private fun checkPortraitTitleStatus(forceShow: Boolean = false) {
        if (mBinding.videoPortLayout.visibility == VISIBLE && !forceShow) {
            mBinding.videoPortLayout.visibility = GONE
            portraitDelayJob?.cancel()
        } else {
            mBinding.videoPortLayout.visibility = VISIBLE
            startPortraitTitleTimer()
        }
    }

    private fun isVideoEvent() = showEventMode == 1

    /**
     * A release beyond the event length ends playback; otherwise the stream restarts at that
     * offset.
     */
    private fun onSeekTouchStop() {
        var progress = mBinding.seekBar.progress
        if (progress > videoEndDuration) {
            mBinding.mediaRenderView.stopStream()
            playCompleted()
        } else {
            playVideoSeek(progress)
        }
    }

    /**
     * errorCode selects the status screen (2 for timeout, 5 for no resource); its reconnect button
     * replays the same event from the start.
     */
    private fun playTimeOut(errorCode: Int) {
        if (eventBean == null) return
        hideLoadingView()

        isPlayEvent = false
        isPlayCompleted = true
        mBinding.playBtn.setImageResource(R.drawable.ic_event_play)

        mBinding.statusView.visibility = VISIBLE
        mBinding.statusView.changeVideoStatusUI(errorCode)
        mBinding.statusView.mStatusListener = (object : VideoStatusListener {
            override fun onClickReConnect() {
                showLoadingView()
                playEvent(deviceId, eventBean!!)
            }
        })
    }

    /**
     * Video mode rewinds the display to zero; picture mode shows one second of progress and the
     * status view.
     */
    private fun playCompleted() {
        if (eventBean == null) return
        hideLoadingView()

        isPlayEvent = false
        isPlayCompleted = true
        mBinding.playBtn.setImageResource(R.drawable.ic_event_play)

        if (showEventMode == 1) {
            mBinding.currTimeTv.text = "00:00"
            mBinding.seekBar.progress = 0
        } else if (showEventMode == 2) {
            mBinding.currTimeTv.text = "00:01"
            mBinding.seekBar.progress = 1000
            mBinding.statusView.visibility = VISIBLE
        }
    }

    /**
     * With progress 4500 the label reads "00:04" and the stream restarts at createTimeStamp plus
     * 4500 ms, keeping the same end time.
     */
    private fun playVideoSeek(progress: Int) {
        if (eventBean == null) return
        mBinding.seekBar.progress = progress
        val seconds = progress / 1000
        mBinding.currTimeTv.text = "00:${if (seconds < 10) "0${seconds}" else seconds.toString()}"
        val startTime = simpleDateFormat(eventBean!!.createTimeStamp + progress, "yyyy-MM-dd HH:mm:ss")
        mBinding.mediaRenderView.startCloudOrCardStream(
            startTime, videoEndTime, playBackTimeStampCallback, null
        )
    }

    /**
     * Returns all playback state and UI to the start before a new stream or picture request.
     */
    private fun prepareReset() {
        firstVideoTsp = -1
        isPlayCompleted = false
        isPlayEvent = false
        mBinding.playBtn.setImageResource(R.drawable.ic_event_play)
        mBinding.seekBar.progress = 0
        mBinding.statusView.visibility = GONE
        mBinding.videoThumbIv.visibility = GONE
        mBinding.currTimeTv.text = "00:00"
    }


    /**
     * Channel creation needs no handling here.
     */
    private val streamChannelCreatedCallback = HMMediaRenderView.StreamChannelCreatedCallback { }

    /**
     * Optional hook forwarded from the internal first-frame callback, set by the host.
     */
    var firstVideoFrameCB: HMMediaRenderView.FirstVideoFrameShowCallback? = null
    /**
     * The first frame confirms playback: the layout is reapplied for the current orientation, the
     * pause icon and sound choice are applied, and loading is hidden.
     */
    private val firstVideoFrameShowCallback =
        HMMediaRenderView.FirstVideoFrameShowCallback {
            if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                changeToPort()
            } else {
                changeToLand()
            }
            isPlayEvent = true
            mBinding.playBtn.setImageResource(R.drawable.ic_event_pause)

            hideLoadingView()
            mBinding.mediaRenderView.activateVoice(BaseApp.app)
            if (playSound) mBinding.mediaRenderView.stopMute() else mBinding.mediaRenderView.startMute()

            firstVideoFrameCB?.onFirstVideoFrameShow()
        }

    // Hides the controls after 5 seconds in portrait
    private fun startPortraitTitleTimer() {
        portraitDelayJob?.cancel()

        if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // The wait runs on IO and the change on Main; the orientation is checked again because
            // the screen may have rotated during the five seconds.
            portraitDelayJob = CoroutineScope(Dispatchers.IO).launch {
                delay(5000)
                launch(Dispatchers.Main) {
                    if (currOrientation == Configuration.ORIENTATION_PORTRAIT)
                        mBinding.videoPortLayout.visibility = GONE
                }
            }
        }
    }

    // Hides the controls and title after 5 seconds in landscape
    private fun startLandscapeTitleTimer() {
        landscapeDelayJob?.cancel()

        if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeDelayJob = CoroutineScope(Dispatchers.IO).launch {
                delay(5000)
                launch(Dispatchers.Main) {
                    if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mBinding.videoPortLayout.visibility = GONE
                        mBinding.topTitleRoot.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * SimpleDateFormat uses the default locale and time zone, so stream times follow the device's
     * zone.
     */
    private fun simpleDateFormat(mill: Long, format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(Date(mill))
    }

    /**
     * Passing false keeps delayJob alive, so the one-second picture timer survives clearing the
     * finished task.
     */
    private fun cancelDownloadPicTask(cancelJob: Boolean = true) {
        downloadPicTask?.cancelRequest()
        downloadPicTask = null

        if (cancelJob) {
            delayJob?.cancel()
            delayJob = null
        }
    }

    /**
     * Picture mode: clears any earlier request and UI state, then shows the first returned image
     * for one second before marking completion.
     */
    private fun downloadCloudImage(deviceId: String, event: EventBean) {

        cancelDownloadPicTask()
        prepareReset()
        val createTime = event.createTime
        val picFileID = event.picFileID
        downloadPicTask = HmSdk.sdkInstance.newMessageInstance()
            .getCloudImage(deviceId, picFileID, createTime, object : IImageCloudCallback {
                override fun onError(errorCode: Int) {
                    playCompleted()
                    hideLoadingView()
                    cancelDownloadPicTask()
                }

                override fun onSuccess(deviceId: String?, imageList: MutableList<Bitmap>?) {
                    // A pause icon is shown while the picture is up; an empty list completes at
                    // once.
                    if (imageList != null && imageList.isNotEmpty() && imageList.size > 0) {
                        val image = imageList[0]
                        mBinding.videoThumbIv.visibility = VISIBLE
                        mBinding.playBtn.setImageResource(R.drawable.ic_event_pause)
                        mBinding.videoThumbIv.setImageBitmap(image)
                        delayJob = CoroutineScope(Dispatchers.IO).launch {
                            delay(1000)
                            launch(Dispatchers.Main) {
                                playCompleted()
                            }
                        }
                    } else {
                        playCompleted()
                    }
                    hideLoadingView()
                    cancelDownloadPicTask(false)
                }

            })
    }

    // File names of multi-camera segments carry the camera id after '@'
    override fun onRecordResult(sessionId: Int, savePath: String?) {
        if (savePath == null || TextUtils.isEmpty(savePath)) {
            return
        }
        if (savePath.endsWith(".mp4")) {
            if (savePath.contains("@")) {
                val filePathArr =
                    savePath.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                val endIndex =
                    filePathArr[1].lastIndexOf(".")
                val fileName =
                    filePathArr[1].substring(0, endIndex)
                val camId = if (fileName.contains("_")) {
                    fileName.substring(
                        0,
                        fileName.indexOf("_")
                    ).toInt()
                } else {
                    Integer.parseInt(fileName)
                }

                addRecordVideoPath(camId, savePath)
            } else {
                addRecordVideoPath(0, savePath)
            }

        }
    }

    /**
     * Segments join an existing list only when a new DownloadMergeBean key equals one already
     * stored.
     */
    private val videoMergeMap =
        HashMap<DownloadMergeBean, MutableList<MediaFileBean>>();

    /**
     * Set by onDownLoadCompleted and not cleared by cancelDownloadVideoTask, so a value from an
     * earlier download is kept.
     */
    private var mergeCompleteVideoDir = ""

    /**
     * Groups recorded segment files by their merge target.
     */
    private fun addRecordVideoPath(camId: Int, filePath: String) {
        val mediaFile = MediaFileBean()
        mediaFile.filePath = filePath

        val saveMediaFilePath =
            getMergeVideoPath(camId, filePath)

        val downloadMergeBean = DownloadMergeBean(camId, saveMediaFilePath)
        // A missing list for an existing key falls back to a new one.
        val tempList: MutableList<MediaFileBean> =
            if (videoMergeMap.containsKey(downloadMergeBean)) {
                videoMergeMap[downloadMergeBean] ?: ArrayList()
            } else {
                ArrayList()
            }

        tempList.add(mediaFile)
        videoMergeMap[downloadMergeBean] = tempList
    }

    private fun getMergeVideoPath(
        camId: Int, completeVideoPath: String
    ): MediaFileBean {
        val mergeVideoPath =
            completeVideoPath.replace("temp/", "")
        val endIndex =
            mergeVideoPath.lastIndexOf("/")
        val videoDirPath = mergeVideoPath.substring(0, endIndex)
        val saveFile = MediaFileBean()
        saveFile.filePath =
            videoDirPath + "/" + System.currentTimeMillis() + "_" + camId + ".mp4"
        return saveFile
    }
}
