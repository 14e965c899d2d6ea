/*
 * Plays one device's video stream into a GL renderer. It can open a live stream, a record or card
 * playback, or a cloud playback through the SDK. A BaseTask routes stream state to
 * mediaStreamStateCallback, and its first CREATE success for a new stream id runs readyDecode.
 * readyDecode resolves the encoding type, builds a hardware decoder (falling back to software YUV
 * rendering) and starts a coroutine loop that pulls frames, feeds the decoder or renderer and
 * paces itself. Start, stop, release and delayed retries are serialized by one Mutex on an IO
 * scope, while the decode loop's ticks touch the frame buffers without it. initStream must come
 * before any start method; stopStream or release tears the stream down.
 */
package com.evlevio.smarthome.viewer.ui.gl

import android.app.Application
import android.os.Build
import android.text.TextUtils

import androidx.annotation.RequiresApi

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.FirstVideoFrameShowCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.PlayCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.StreamChannelCreatedCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.TalkVolumeCallback
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView.TimeStampChangedCallback
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean
import com.evlevio.smarthome.viewer.bean.config.StreamBean
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.evlevio.smarthome.viewer.callback.OnFormatChangedListener
import com.evlevio.smarthome.viewer.callback.OnHardDecodeBeReadyCallback
import com.evlevio.smarthome.viewer.callback.VideoRateLisener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.ui.optimize.YHardDecoder
import com.evlevio.smarthome.viewer.util.handleTimeToStamp
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativeMedia
import com.hm.pass.nativeimpl.NativeMediaPlayer
import com.hm.utils.startTimer
import com.hm.video.player.renderer.RenderDrawType
import com.hm.video.player.renderer.YPGLRender

import java.util.Arrays

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds at most one open stream handle at a time. Opening another stream first closes the current
 * one under the mutex. The renderer gets dimension updates, plus Y/U/V planes when software
 * rendering is on.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class YPStreamManager(val renderer: YPGLRender) {
    internal val TAG = "YPStream"
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the other start/stop/release
     * coroutines launched here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Serializes the start methods, stop, release, readyDecode and the delayed open retry, so
     * mStreamId and the decoder are not swapped mid-operation.
     */
    private val mutex = Mutex()
    private var deviceId = ""
    /**
     * Replaced by initStream; startTimeOut waits this long for a first displayed frame before
     * reporting TIME_OUT.
     */
    private var timeoutMillSec = 15000L
    /**
     * Decode-loop ticks per second, capped at 60 by initStream; the default 40 gives a 1000/40 =
     * 25 ms period in startDecode.
     */
    private var threadSpeed = 40
    /**
     * Built by createDecoder, set to null by mediaCodeRelease and by _asyncStopStream; stays null
     * in software mode.
     */
    var hardDecoder: YHardDecoder? = null
    var hardDecoderBeReadyCallback: OnHardDecodeBeReadyCallback? = null
    private var openStreamTimeOut: Job? = null
    /**
     * Only switchSoftDecoder sets this, and only to true, so once software rendering starts it
     * stays on for this instance.
     */
    internal var useSoftRender = false
    /**
     * Positive while a handle is open, 0 when none is held; openStream treats -1 as a failed open.
     */
    var mStreamId = 0
    private var decodeTimer: Job? = null
    private var streamIndex = 0
    private var currStreamId = 0//缓存回调处理 其中用来区分推流 或者 真实流 的状态设置
    var streamCreateCB: StreamChannelCreatedCallback? = null
    var firstFrameShowCB: FirstVideoFrameShowCallback? = null
    var playCB: PlayCallback? = null
    var mediaCallBack: IHMMediaCallback? = null
    private var liveStreamTask: BaseTask? = null
    private var videoRateTimer: Job? = null
    var videoRateListener: VideoRateLisener? = null
    var talkVolumeCB: TalkVolumeCallback? = null
    internal var timeStampChangedCallback: TimeStampChangedCallback? = null
    private var createStreamListener: OnCreateStreamListener? = null

    /**
     * 流类型：
     * 0：直播；
     * 1：录像回放；
     * 2：云回放
     */
    internal var streamType: Int = STREAM_TYPE_REALTIME
    /**
     * Timestamp of the previous paced realtime frame; 0 means none yet, so the first frame adds no
     * timestamp-based delay.
     */
    private var lastRealTimeTsp = 0
    internal var lastTimeStamp = 0
    internal var videoRate: Long = 0//直播设备视频流 每秒 视频帧大小
    /**
     * Plane sizes derived from the last confirmed width and height; checkWH recomputes them and
     * reallocates the planes.
     */
    private var yuvLen: Int = 0
    private var yLen: Int = 0
    private var u_vLen: Int = 0
    private var yuvWidth: Int = 0
    private var yuvHeight: Int = 0
    private var videoFrameRate: Int//帧率 默认使用播放帧率
    private var hardDecodeFailCount = 0
    /**
     * Width and height written by the SDK's YUV pulls and by the hard decoder's onWHChanged;
     * parseVideoDataWithHardDecoder zeroes it on an invalid frame.
     */
    private val getWH = intArrayOf(0, 0)
    /**
     * Buffer for one compressed frame on the hardware path; createDecoder sizes it and release
     * nulls it.
     */
    private var frameData: ByteArray? = null
    /**
     * Filled by the SDK on each pull: [0] is returned as the frame timestamp, [1] is the frame's
     * byte length, [2] is compared with the frame rate for pacing, and [3] == 1 marks a key frame.
     */
    private var frameInfo: IntArray = IntArray(4)
    /**
     * Empty until checkWH sees a real size, so the first soft frame is always dropped while the
     * planes are allocated.
     */
    private var yBytes: ByteArray? = ByteArray(0)
    private var uBytes: ByteArray? = ByteArray(0)
    private var vBytes: ByteArray? = ByteArray(0)
    /**
     * After more than this many consecutive failed hardware decodes, decodeData switches to
     * software rendering.
     */
    private val MAX_HARD_FAIL = 40
    private val MAX_NO_VIDEO_COUNT = 160
    /**
     * Cached across streams; it is looked up again only while UNKNOWN, and initStream resets it
     * from the camera configuration.
     */
    private var videoEncType: VideoEncTypeEnum = VideoEncTypeEnum.UNKNOWN
    /**
     * -1 for live streams; the playback start methods set it from their end time.
     */
    internal var endTimeStamp: Int = -1
    /**
     * True when startStreamPlayScale asks for more frames per second than the loop ticks, which
     * makes each tick pull several frames.
     */
    internal var startSpeed: Boolean
    private var isFirstShow: Boolean = false
    /**
     * Frames pulled per tick in speed mode; startDecode resets it to 0 and startStreamPlayScale
     * sets it.
     */
    private var cycleCount: Int = 1
    private var useSaas = NativeMedia.USE_SAAS;
    private var pauseRecordStreamTag = false
    private var videoParam: VideoParamBean? = null
    private var recordMP4Listener: IRecordMP4Listener? = null
    /**
     * One fixed instance is registered in init and removed in release. It forwards to whatever
     * recordMP4Listener is current, so startLocalRecord can change listeners without registering
     * again.
     */
    private val sdkRecordMp4Listener: IRecordMP4Listener = IRecordMP4Listener { errCode, mp4Url ->
        recordMP4Listener?.onRecordResult(errCode, mp4Url)
    }
    /**
     * Delayed open-retry jobs, kept so _asyncStopStream and release can cancel them.
     */
    private val mJobs: ArrayList<Job> = arrayListOf()
    /**
     * Registered through a BaseTask for each opened stream; receives its state changes and those
     * of the talk stream passed to startTalk.
     */
    private val mediaStreamStateCallback = object : IMediaStreamStateCallback {
        override fun onError(errorCode: Int) {

        }

        // Every error is passed to playCB with its stream id and type.
        override fun onError(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
            ZJLog.i(
                TAG,
                "onMediaStreamState onError errorCode:$errorCode vodType = $vodType streamId = $streamID"
            )
            // The stream id AudioDevice uses for talk; events for it never trigger channel-created
            // handling.
            val revStreamId = AudioDevice.getInstance().revStreamId
            val isRevStream = streamID == revStreamId
            if (isRevStream && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode ||
                        ErrorEnum.ERR_FULL.intValue() == errorCode)
            ) {
                if (null != playCB) {
                    playCB?.onPlayState(streamID, vodType, errorCode)
                    return
                }
            }
            playCB?.onPlayState(streamID, vodType, errorCode)
        }

        // The first success for a stream id other than the talk stream is recorded in
        // currStreamId. When that success is CREATE, the channel-created callbacks run and
        // decoding is prepared. Example: two CREATE successes for stream 7 run readyDecode once.
        // Every success is also passed to playCB.
        override fun onSuccess(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
            val revStreamId = AudioDevice.getInstance().revStreamId
            val isRevStream = streamID == revStreamId
            ZJLog.i(
                TAG,
                "onMediaStreamState onSuccess code:$errorCode vodType = $vodType mStreamId = $mStreamId currStreamId = $currStreamId streamID = $streamID revStreamId = $revStreamId isRevStream = $isRevStream"
            )
            if (currStreamId != streamID && !isRevStream) {
                currStreamId = streamID
                if (vodType == VODTypeEnum.CREATE) {
                    streamCreateCB?.onStreamChannelCreated()
                    mediaCallBack?.onStreamChannelCreated()
                    // readyDecode launches a separate coroutine that waits for the mutex, so this
                    // callback never blocks on a start method still holding the lock.
                    readyDecode()
                }
            }
            if (isRevStream && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode ||
                        ErrorEnum.ERR_FULL.intValue() == errorCode)
            ) {
                if (null != playCB) {
                    playCB?.onPlayState(streamID, vodType, errorCode)
                    return
                }
            }
            playCB?.onPlayState(streamID, vodType, errorCode)
        }
    }

    /**
     * Matches only this manager's deviceId. Because && binds tighter than ||, error 20001 is
     * reported without checking playCB, while 20020 also requires playCB to be non-null.
     */
    private val deviceP2PListener = IDeviceP2PStatusListener { deviceID, status, error ->
        if (!TextUtils.isEmpty(deviceID) && deviceID == this.deviceId && (error == 20001 || error == 20020 && null != playCB)) {
            playCB?.onPlayState(mStreamId, VODTypeEnum.UNKNOWN, error)
        }
    }

    /**
     * The SDK MP4 listener is registered at construction, so release must run to remove it.
     */
    init {
        startSpeed = false
        videoFrameRate = 15
        NativeInternal.getInstance().addRecordMP4Listener(sdkRecordMp4Listener)
    }

    /**
     * Convenience overload that passes an empty end time to the four-argument form.
     */
    fun startCloudOrCardStream(
        startTime: String,
        timeStampChangedCallback: TimeStampChangedCallback?, //回放解码数据时间戳回调
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        startCloudOrCardStream(startTime,"",timeStampChangedCallback,onCreateStreamListener)
    }

    fun startCloudStream(
        startTime: String,
        timeStampChangedCallback: TimeStampChangedCallback?,//回放解码数据时间戳回调
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        startCloudStream(startTime,"",timeStampChangedCallback,onCreateStreamListener)
    }

    fun startRecordStream(
        startTime: String, //开始播放时间
        timeStampChangedCallback: TimeStampChangedCallback?,//回放解码数据时间戳回调
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        startRecordStream(startTime,"",timeStampChangedCallback,onCreateStreamListener)
    }

    /**
     * Under the mutex, this closes any open stream, arms the open timeout, marks the type as
     * record and opens a cloud-or-card stream. It then registers a BaseTask so the stream's CREATE
     * success reaches mediaStreamStateCallback and starts decoding. The stream id is also added to
     * AudioDevice.
     */
    fun startCloudOrCardStream(
        startTime: String, //开始播放时间
        endTime: String, //结束播放时间
        timeStampChangedCallback: TimeStampChangedCallback?,//回放解码数据时间戳回调
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = handleTimeToStamp(endTime)
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "startCloudOrCardStream stopStream mStreamId = $mStreamId")
                    // Called directly rather than through stopStream because the mutex is already
                    // held; stopStream would launch a coroutine that waits for this same lock.
                    _asyncStopStream()
                }
                // _asyncStopStream has just cleared any earlier timer, so this arms a fresh window
                // covering the whole open.
                startTimeOut()
                pauseRecordStreamTag = false
                this@YPStreamManager.timeStampChangedCallback = timeStampChangedCallback
                // Card playback shares the record type, so pause, resume and scale accept it, but
                // the multi-pull speed paths in getSoftData and getSpeedHardData run only for the
                // cloud type.
                streamType = STREAM_TYPE_RECORD
                mStreamId = HMViewerSdk.getInstance().streamInstance.openCloudOrCardStream(
                    deviceId,
                    0,
                    startTime
                )

                ZJLog.i(
                    TAG,
                    "startCloudOrCardStream deviceId = $deviceId mStreamId = $mStreamId startTime = $startTime endTimeStamp = $endTimeStamp"
                )
                val task =
                    BaseTask(
                        mStreamId,
                        BaseTask.TASK_TYPE_STREAM,
                        mediaStreamStateCallback
                    )
                NativeInternal.getInstance().addCallback(mStreamId, task)
                AudioDevice.getInstance().addStreamId(mStreamId)
                // Replaces the channel-created callback given to initStream with one that reports
                // mStreamId when it is invoked, not the value captured here.
                launch(Dispatchers.Main) {
                    createStreamListener = onCreateStreamListener
                    streamCreateCB = StreamChannelCreatedCallback { onCreateStreamListener?.onCreateStream(mStreamId) }
                }
            }
        }
    }
    /**
     * Same sequence as the cloud-or-card start, but opens a cloud stream and calls checkEncType
     * right away to resolve the encoding type if it is still unknown. Its boolean result is not
     * used.
     */
    fun startCloudStream(
        startTime: String, //开始播放时间
        endTime: String, //结束播放时间
        timeStampChangedCallback: TimeStampChangedCallback?,//回放解码数据时间戳回调
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = handleTimeToStamp(endTime)
                ZJLog.i(
                    TAG,
                    "startCloudStream deviceId = $deviceId startTime = $startTime endTimeStamp = $endTimeStamp"
                )
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "startCloudStream stopStream mStreamId = $mStreamId")
                    _asyncStopStream()
                }
                startTimeOut()
                pauseRecordStreamTag = false
                this@YPStreamManager.timeStampChangedCallback = timeStampChangedCallback
                streamType = STREAM_TYPE_CLOUD
                mStreamId = HMViewerSdk.getInstance().streamInstance.openCloudStream(
                    deviceId,
                    0,
                    startTime
                )
                checkEncType(mStreamId,0)
                val task = BaseTask(
                    mStreamId,
                    BaseTask.TASK_TYPE_STREAM,
                    mediaStreamStateCallback
                )
                NativeInternal.getInstance().addCallback(mStreamId, task)
                AudioDevice.getInstance().addStreamId(mStreamId)
                launch(Dispatchers.Main) {
                    createStreamListener = onCreateStreamListener
                    streamCreateCB = StreamChannelCreatedCallback { onCreateStreamListener?.onCreateStream(mStreamId) }
                }
            }
        }
    }
    /**
     * Mirrors the cloud-or-card start, but opens the stream with openRecordStream.
     */
    fun startRecordStream(
        startTime: String, //开始播放时间
        endTime: String, //结束播放时间
        timeStampChangedCallback: TimeStampChangedCallback?,//回放解码数据时间戳回调
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = handleTimeToStamp(endTime)
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "startRecordStream stopStream mStreamId = $mStreamId")
                    _asyncStopStream()
                }
                startTimeOut()
                pauseRecordStreamTag = false
                this@YPStreamManager.timeStampChangedCallback = timeStampChangedCallback
                streamType = STREAM_TYPE_RECORD
                mStreamId = HMViewerSdk.getInstance().streamInstance.openRecordStream(
                    deviceId,
                    0,
                    startTime
                )

                ZJLog.i(
                    TAG,
                    "startRecordStream deviceId = $deviceId mStreamId = $mStreamId startTime = $startTime endTimeStamp = $endTimeStamp"
                )
                val task =
                    BaseTask(
                        mStreamId,
                        BaseTask.TASK_TYPE_STREAM,
                        mediaStreamStateCallback
                    )
                NativeInternal.getInstance().addCallback(mStreamId, task)
                AudioDevice.getInstance().addStreamId(mStreamId)
                launch(Dispatchers.Main) {
                    createStreamListener = onCreateStreamListener
                    streamCreateCB = StreamChannelCreatedCallback { onCreateStreamListener?.onCreateStream(mStreamId) }
                }
            }
        }
    }


    /**
     * Caller must hold the mutex. Timers and retry jobs are stopped before the handle is closed,
     * so no tick or retry uses it afterwards. The decoder is taken out of the field before it is
     * flushed and released on Main, so code that runs later finds no decoder. mStreamId is reset
     * to 0 last, which is what the start methods and openStream check.
     */
    private fun _asyncStopStream() {
        if (mStreamId <= 0)
            return
        ZJLog.i(TAG, "stopStream mStreamId = $mStreamId start")
        stopVideoRateTimer()
        decodeTimer?.cancel()
        decodeTimer = null
        openStreamTimeOut?.cancel()
        openStreamTimeOut = null;
        mJobs.forEach { it.cancel() }
        mJobs.clear()
        NativeInternal.getInstance().removeCallback(mStreamId)
        NativeInternal.getInstance().removeDeviceP2PStatusListener(deviceP2PListener)
        AudioDevice.getInstance().removeStreamId(mStreamId)
        AudioDevice.getInstance().releaseAudio()
        HMViewerSdk.getInstance().streamInstance.closeStreamWithHandle(mStreamId)
        val oldDecoder = hardDecoder
        hardDecoder = null
        CoroutineScope(Dispatchers.Main).launch {
            oldDecoder?.flush()
            oldDecoder?.release()
        }
        mStreamId = 0
    }

    /**
     * Does a lookup only while the type is UNKNOWN: first the stream description from
     * NativeMediaPlayer, then the camera's first streamer config. Returns whether a type is now
     * known.
     */
    private fun checkEncType(streamId: Int, camId: Int): Boolean {
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            val bean = StreamDescBean()
            NativeMediaPlayer.getStreamDesc(camId, streamId, bean)
            videoEncType = bean.videoParam.encodeType
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                videoEncType = getVideoEncType()
            }
        }
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            return false
        }
        return true
    }

    /**
     * Renders the YUV planes only when checkWH confirms they match the reported size. A size
     * change returns false, so that frame is dropped while the buffers are rebuilt.
     */
    private fun checkSoftFrame(): Boolean {
        if (!checkWH()) {
            return false
        }

        renderer.update420pYUV(yBytes, uBytes, vBytes)
        return true
    }


    /**
     * Returns false when the SDK reports a zero dimension. On a size change it reallocates the
     * planes and notifies the renderer. Example: 1280x720 gives yLen 921600, u_vLen 230400 and
     * yuvLen 1382400. It also returns false for that frame, because the planes it was written into
     * were the old ones.
     */
    private fun checkWH(): Boolean {
        if (getWH[0] == 0 || getWH[1] == 0) return false
        if ((getWH[0] > 0 && getWH[0] != this.yuvWidth) || (getWH[1] > 0 && getWH[1] != this.yuvHeight) || this.yLen != yuvWidth * yuvHeight) {
            ZJLog.i(TAG, "hard reCheckWH getWH = ${Arrays.toString(getWH)}")
            this.yuvWidth = getWH[0]
            this.yuvHeight = getWH[1]
            this.yLen = yuvWidth * yuvHeight
            this.u_vLen = this.yLen / 4
            yuvLen = this.yLen * 3 / 2
            yBytes = ByteArray(yLen)
            uBytes = ByteArray(u_vLen)
            vBytes = ByteArray(u_vLen)
            renderer.updateVideoWH(yuvWidth, yuvHeight)
            return false
        }
        return true
    }

    /**
     * Frame rate outside 15..50 falls back to 15, so 60 becomes 15 and 25 stays 25. In software
     * mode it returns before any buffer or decoder is made. Example: 2560x1440 is 3686400 pixels,
     * above the floor, so frameData gets 5529600 bytes; anything smaller gets 3110400.
     */
    private fun createDecoder(videoParam: VideoParamBean) {
        hardDecodeFailCount = 0
        this.videoParam = videoParam;
        this.videoFrameRate = if (videoParam.frameRate in 15..50) {
            videoParam.frameRate
        } else 15
        if (useSoftRender) return
        val yuvLen = videoParam.videoWidth * videoParam.videoHeight
        frameData = null
        // 缓冲区至少按 1920x1080 分配
        frameData = ByteArray((if (yuvLen <= 2073600) 2073600 else yuvLen) * 3 / 2)
        // Only H265 selects the H265 decoder flag; every other encoding type passes false.
        val hardVideoType = if (videoParam.encodeType == VideoEncTypeEnum.H265) {
            true
        } else {
            false
        }
        // Clears any previous decoder first, so the null check below always builds a new one.
        mediaCodeRelease()
        if (hardDecoder == null) {
            hardDecoder =
                YHardDecoder(hardVideoType, videoParam.videoWidth, videoParam.videoHeight, object : OnFormatChangedListener {
                    override fun onWHChanged(width: Int, height: Int) {
                        ZJLog.i(TAG, "hard onWHChanged width = $width height = $height")
                        getWH[0] = width
                        getWH[1] = height
                        checkWH()
                    }
                })
            // The ready callback receives the decoder before the availability check; if the
            // decoder is unavailable, switchSoftDecoder then releases it and turns on software
            // mode.
            hardDecoderBeReadyCallback?.hardDecodeBeReady(hardDecoder!!)
            if (hardDecoder?.isDecoderAvailable() != true) {
                switchSoftDecoder()
            }
        }
    }

    /**
     * Runs one loop tick. In software mode it pulls YUV planes; in normal hardware mode it pulls
     * compressed data into frameData; in hardware speed mode getSpeedHardData both pulls and
     * decodes. A valid frame adds its byte length to videoRate and returns frameInfo[0]; anything
     * else returns -1.
     */
    private fun decodeData(): Int {
        val doRTimestamps = if (useSoftRender && yBytes != null && uBytes != null && vBytes != null) {
            getSoftData()
        } else if (frameData != null) {
            if (!startSpeed) {
                HMViewerSdk.getInstance().streamInstance.getVideoDataWithHandle(
                    0,
                    mStreamId,
                    frameData,
                    frameInfo
                )
            } else {
                getSpeedHardData()
            }
        } else {
            -1
        }
        var useSoftCodecResp = false
        // A frame counts only when it has a positive length and the pull returned SUCCESS.
        if (frameInfo[1] > 0 && doRTimestamps == ErrorEnum.SUCCESS.intValue()) {
            videoRate += frameInfo[1]
            if (useSoftRender) {
                useSoftCodecResp = checkSoftFrame()
            } else if (frameData != null) {
                val hardCodecResp = if (!startSpeed) {
                    hardDecoder?.decodeFrameX(frameData!!, frameInfo[1])
                } else {
                    // In speed mode the frame was already decoded inside getSpeedHardData, so its
                    // result stands in for the decode result.
                    doRTimestamps
                }
                useSoftCodecResp = hardCodecResp == ErrorEnum.SUCCESS.intValue()
                if (useSoftCodecResp) {
                    hardDecodeFailCount = 0
                } else {
                    // Counts consecutive failures only; any success resets the count, so the 41st
                    // failure in a row switches to software.
                    hardDecodeFailCount++
                    if (hardDecodeFailCount > MAX_HARD_FAIL) {
                        switchSoftDecoder()
                    }
                }
            }
            // Only a successfully shown frame cancels the open timeout. A stream that is created
            // but never displays a frame still times out.
            if (!isFirstShow && useSoftCodecResp) {
                isFirstShow = true
                CoroutineScope(Dispatchers.Main).launch {
                    firstFrameShowCB?.onFirstVideoFrameShow()
                    mediaCallBack?.onFirstVideoFrameShow()
                    startVideoRateTimer()
                }
                openStreamTimeOut?.cancel()
            }
            // 返回当前帧时间戳
            return frameInfo[0]
        } else {
            return -1
        }
    }

    /**
     * Extra pacing only for live streams outside speed mode. Example: videoFrameRate 20 gives a 50
     * ms base. A timestamp gap of 80 ms raises it to 80. With frameInfo[2] = 12 (at least 10) it
     * is scaled by 0.4 to 32. If decoding took 5 ms, 27 is returned. A 0 result makes the loop use
     * its normal period.
     */
    private fun getSmoothModeSleepMS(decodeTsp:Int,beforeDecodeMS:Long):Long{
        if(streamType!= STREAM_TYPE_REALTIME || startSpeed || decodeTsp == -1 || videoParam==null)return 0L
        var mfSleep:Long = (1000 /videoFrameRate).toLong()
        val frameRate = frameInfo[2]
        var tspDis:Long=System.currentTimeMillis()-beforeDecodeMS
        //当前解码帧时间戳减去上次解码帧时间戳，最多取200
        var nextSleep:Long = if(lastRealTimeTsp!=0 ) (decodeTsp - lastRealTimeTsp).toLong() else 0
        if(nextSleep>200)nextSleep=200;
        lastRealTimeTsp = decodeTsp
        if(mfSleep < nextSleep){
            mfSleep = nextSleep
        }
        when {
            frameRate >= videoFrameRate -> {
                mfSleep /= 4
            }
            frameRate >= videoFrameRate/2 -> {
                val mf = mfSleep.toFloat()
                mfSleep = (mf * 0.4f).toLong()
            }
            frameRate >= videoFrameRate/3 -> {
                val mf = mfSleep.toFloat()
                mfSleep = (mf * 0.6f).toLong()
            }
        }
        if (mfSleep > tspDis ) {
            return mfSleep - tspDis
        }
        return 0
    }

    /**
     * Keeps the low 32 bits as a non-negative Long; for example -1 becomes 4294967295.
     */
    internal fun getUnsignedInt(data: Int): Long { //将int转为无符号整数
        return data.toLong() and 0x0FFFFFFFFL
    }

    /**
     * Reads only the first streamer entry of this device's camera info. A null or empty list, or a
     * null first entry, gives UNKNOWN.
     */
    private fun getVideoEncType(): VideoEncTypeEnum {
        val streamInfoList =
            HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
                .streamerList
        if (streamInfoList == null || streamInfoList.size == 0) return VideoEncTypeEnum.UNKNOWN
        val mainStreamInfo: StreamBean = streamInfoList.get(0) ?: return VideoEncTypeEnum.UNKNOWN
        return mainStreamInfo.videoParam.encodeType
    }


    /**
     * Opens a live handle only when none is held, so after a -1 failure the next call opens again
     * while a valid handle is reused.
     */
    internal fun openStream(streamIndex: Int, canRetry: Boolean) {
        if (mStreamId <= 0) {
            mStreamId = HMViewerSdk.getInstance().streamInstance.openLiveStream(deviceId, 1, 0, streamIndex)
            ZJLog.i(TAG, "openStream streamId = $mStreamId")
        }
        val cameraID: Int = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraID(deviceId, true)
        // Retries only when allowed, and only if the open failed or the encoding type is still
        // unknown. The retry runs 1 s later under mutex and is kept in mJobs so a stop or release
        // can cancel it.
        if ((mStreamId == -1 || !checkEncType(mStreamId, cameraID)) && canRetry) { //如果流号失败就重连
            if (mStreamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN) {
                //延迟一秒去重新拿流去获取视频编码类型
                val delayedJob = CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    mutex.withLock {
                        // The BaseTask is re-registered only when mStreamId afterwards holds a new
                        // positive id, so callbacks follow the reopened handle.
                        val lastStreamId = mStreamId
                        openStreamTask(streamIndex)
                        if (mStreamId > 0 && mStreamId != lastStreamId) {
                            setLiveStream()
                        }
                    }
                }
                mJobs.add(delayedJob)
            }
        }
    }

    /**
     * Returns -100 with no decoder and -99 with no valid frame, zeroing getWH in that case. A
     * non-key frame with doRender false is decoded without rendering and returns -1. Otherwise it
     * returns the decodeFrameX result, or -1 if the decoder is gone.
     */
    private fun parseVideoDataWithHardDecoder(mediaStreamId: Int, doRender: Boolean): Int {
        if (hardDecoder == null) return -100
        val doRTimestamps =  HmSdk.sdkInstance.streamInstance.getVideoDataWithHandle(
           0,
            mediaStreamId,
            frameData, frameInfo
        )

        return if (frameInfo[1] > 0 && doRTimestamps == 0) {
            val feedTag = if (frameInfo[3] == 1) true else false;
            if(!doRender && !feedTag){
                hardDecoder?.decodeFrameNotDoRender(frameData,frameInfo[1],frameInfo[0].toLong())
                return -1;
            }else {
               return hardDecoder?.decodeFrameX(frameData!!, frameInfo[1]) ?: -1
            }
        } else {
            getWH[0] = 0
            getWH[1] = 0
            //无效帧
            -99
        }
    }

    /**
     * Under the mutex, this resolves the encoding type from the stream description, then from the
     * camera config, and passes it to the SDK. The decoder, audio parameters and decode loop are
     * set up only when a description exists; otherwise nothing starts and the open timeout
     * eventually fires.
     */
    private fun readyDecode() {
        scope.launch {
            mutex.withLock {
                val cameraID: Int =
                    HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraID(deviceId, true)
                val streamInstance = HMViewerSdk.getInstance().streamInstance
                val streamDesc = streamInstance.getStreamDesc(mStreamId, cameraID)
                if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                    videoEncType = streamDesc?.videoParam?.encodeType ?: VideoEncTypeEnum.UNKNOWN
                    if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                        videoEncType = getVideoEncType()
                    }
                }
                streamInstance.setVideoEncType(videoEncType)
                ZJLog.i(
                    TAG,
                    "readyDecode videoEncType:" + videoEncType.toString() + "  streamDesc = $streamDesc" + "  mStreamId = $mStreamId"
                )
                if (streamDesc != null) {
                    val videoParam: VideoParamBean? = streamDesc.videoParam
                    createDecoder(videoParam!!)
                    val audioParam: AudioParamBean? = streamDesc.audioParam
                    AudioDevice.getInstance().setAudioParam(audioParam)
                    startDecode()
                }
            }
        }
    }

    /**
     * Drops the previous live task's AudioDevice registration and request before registering a new
     * BaseTask for the current mStreamId, so only one live task stays active.
     */
    private fun setLiveStream() {
        if (liveStreamTask != null) {
            AudioDevice.getInstance().removeStreamId(liveStreamTask!!.taskId)
            liveStreamTask!!.cancelRequest()
        }
        liveStreamTask = BaseTask(
            mStreamId,
            BaseTask.TASK_TYPE_STREAM,
            mediaStreamStateCallback
        )
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    /**
     * Resets speed mode and first-frame state, then runs the loop on its own IO coroutine kept in
     * decodeTimer. Each tick decodes, posts the result to decodeTimeStampTask on Main, then
     * sleeps. Example: threadSpeed 40 sleeps 25 ms unless pacing asks for a positive delay such as
     * 27.
     */
    private fun startDecode() {
        startSpeed = false
        cycleCount = 0
        AudioDevice.getInstance().setOpenVideoSpeed(false)
        decodeTimer?.cancel()
        decodeTimer = null
        isFirstShow = false
        val repeatMill: Long = (1000/threadSpeed).toLong()
        ZJLog.i(TAG, "startDecode thread repeatMill = $repeatMill")
        decodeTimer =
            CoroutineScope(Dispatchers.IO).launch {
                while (isActive) {
                    val beforeTSP = System.currentTimeMillis()
                    val rt = decodeData()
                    CoroutineScope(Dispatchers.Main).launch {
                        decodeTimeStampTask(rt)
                    }
                    var sleep = repeatMill

                    getSmoothModeSleepMS(rt,beforeTSP).let {ask->
                        if(ask>0)
                            sleep = ask
                    }
                    delay(sleep)
                }
            }
    }

    /**
     * A timer that is still running is kept, not restarted. When it fires it reports TIME_OUT with
     * the CREATE type and then stops the stream.
     */
    private fun startTimeOut() {
        if (openStreamTimeOut != null && openStreamTimeOut!!.isActive) {
            return
        }
        openStreamTimeOut?.cancel()
        openStreamTimeOut = CoroutineScope(Dispatchers.IO).launch {
            delay(timeoutMillSec)
            playCB?.onPlayState(
                mStreamId,
                VODTypeEnum.CREATE,
                ErrorEnum.TIME_OUT.intValue()
            )
            ZJLog.i(TAG, "TIME_OUT stopStream mStreamId = $mStreamId")
            stopStream()
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one rate timer runs; each tick calls
     * videoRateTimerTask on Main.
     */
    private fun startVideoRateTimer() {
        stopVideoRateTimer()
        videoRateTimer =
            CoroutineScope(Dispatchers.IO).startTimer(1000L) {//默认一秒算一次帧数
                CoroutineScope(Dispatchers.Main).launch {
                    videoRateTimerTask()
                }
            }
    }


    private fun stopVideoRateTimer() {
        videoRateTimer?.cancel()
        videoRateTimer = null
    }

    /**
     * Uses the current mStreamId, so it only binds audio to a stream when called after one has
     * been opened.
     */
    fun activateVoice(application: Application) {
        AudioDevice.getInstance().activateVoice(application, deviceId, mStreamId)
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCB)

    }

    /**
     * Normally this is one YUV pull into the planes. For cloud playback in speed mode it pulls
     * cycleCount frames into the same planes and returns early at the first key frame among all
     * but the last. Example: with cycleCount 3, pulls 1 and 2 are checked for a key frame, and
     * pull 3's result is returned.
     */
    fun getSoftData(): Int {
        if (startSpeed && streamType == STREAM_TYPE_CLOUD ) {//只有多次解码 单位最小时间戳数据模式
            var temp = -1
            for (i in 0 until cycleCount) {
                if (i == cycleCount - 1) {
                    temp =
                        HmSdk.sdkInstance.streamInstance.getYUV420DataWithHandle(
                            0,
                            mStreamId,
                            yBytes,
                            uBytes,
                            vBytes,
                            getWH,
                            frameInfo
                        )
                } else {
                    val doRTimestamps = HmSdk.sdkInstance.streamInstance
                        .getYUV420DataWithHandle(
                            0,
                            mStreamId,
                            yBytes,
                            uBytes,
                            vBytes,
                            getWH,
                            frameInfo
                        )
                    if (doRTimestamps == ErrorEnum.SUCCESS.intValue() && frameInfo[3] == 1) { //返回关键帧就停比较
                        return doRTimestamps
                    }
                }
            }
            return temp
        } else {
            return HMViewerSdk.getInstance().streamInstance.getYUV420DataWithHandle(
                0, mStreamId, yBytes, uBytes, vBytes, getWH, frameInfo
            )
        }
    }

    /**
     * For cloud speed mode, the first successful pull is rendered. Later pulls are decoded without
     * rendering unless they are key frames, which are rendered. frameInfo and getWH are saved
     * after the rendered pull and restored at the end, so decodeData reads the info of the last
     * rendered frame. While temp is still negative, each pull is treated as the first.
     */
    fun getSpeedHardData(): Int {
        if (startSpeed && streamType == STREAM_TYPE_CLOUD) {//只有多次解码 单位最小时间戳数据模式
            var temp = -1
            val backupFrameInfo: IntArray = IntArray(4)//互不影响
            val backupWh: IntArray = IntArray(2)//互不影响
            for (i in 0 until cycleCount) {
                if (i != 0 && temp >= 0) {//后续帧只用看是不是关键帧再去渲染
                    val d = parseVideoDataWithHardDecoder(mStreamId, false)
                    if (frameInfo[3] == 1 && d >= 0) {
                        System.arraycopy(frameInfo, 0, backupFrameInfo, 0, frameInfo.size)
                        System.arraycopy(getWH, 0, backupWh, 0, getWH.size)
                        temp = d
                    }
                } else {
                    temp = parseVideoDataWithHardDecoder(mStreamId, true)
                    System.arraycopy(frameInfo, 0, backupFrameInfo, 0, frameInfo.size)
                    System.arraycopy(getWH, 0, backupWh, 0, getWH.size)
                }
            }
            System.arraycopy(backupFrameInfo, 0, frameInfo, 0, frameInfo.size)
            System.arraycopy(backupWh, 0, getWH, 0, getWH.size)
            return temp
        } else {
            return parseVideoDataWithHardDecoder(mStreamId, true)
        }
    }

    /**
     * Must run before any start method. It stores the settings, caps threadSpeed at 60 (100
     * becomes 60, a 16 ms period) and reads the encoding type from the camera config, throwing
     * IllegalArgumentException for JPEG.
     */
    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        streamCreateCB: StreamChannelCreatedCallback?,
        firstFrameShowCB: FirstVideoFrameShowCallback?,
        playCB: PlayCallback?
    ) {
        this.deviceId = deviceId
        this.timeoutMillSec = timeoutMillSec
        this.threadSpeed = threadSpeed
        this.streamCreateCB = streamCreateCB
        this.firstFrameShowCB = firstFrameShowCB
        this.playCB = playCB
        if (threadSpeed > 60) {
            this.threadSpeed = 60
        }
        videoEncType = getVideoEncType()
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            throw  IllegalArgumentException("此播放器现在不支持JPEG流")
        }
    }

    /**
     * Called before a new decoder is built and when switching to software; flush comes before
     * release.
     */
    fun mediaCodeRelease() {
        hardDecoder?.flush()
        hardDecoder?.release()
        hardDecoder = null
    }

    /**
     * Only for record, card and cloud types, and only with an open handle; the tag records the
     * paused state.
     */
    fun pauseRecordStream() {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "pauseRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "pauseRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            pauseRecordStreamTag = true
            HMViewerSdk.getInstance().streamInstance.pauseStreamWithHandle(mStreamId)
        }
    }

    /**
     * The decode loop is cancelled and awaited before frameData and the YUV planes are nulled, so
     * no tick reads them afterwards.
     */
    fun release() {
        scope.launch {
            mutex.withLock {
                ZJLog.i(TAG, "release start " + this@YPStreamManager)
                stopVideoRateTimer()
                decodeTimer?.cancelAndJoin()
                decodeTimer = null
                openStreamTimeOut?.cancel()
                openStreamTimeOut = null
                launch(Dispatchers.Main) {
                    releaseMediaCodeTask()
                }
                // Under the mutex, release waits for any start in progress. It closes the handle,
                // removes the listener added in init, and nulls every callback so later SDK events
                // reach no caller.
                if (mStreamId > 0) {
                    HMViewerSdk.getInstance().streamInstance.closeStreamWithHandle(mStreamId)
                }

                NativeInternal.getInstance().removeRecordMP4Listener(sdkRecordMp4Listener)
                NativeInternal.getInstance().removeCallback(mStreamId)
                NativeInternal.getInstance().removeDeviceP2PStatusListener(deviceP2PListener)
                AudioDevice.getInstance().removeStreamId(mStreamId)
                AudioDevice.getInstance().releaseAudio()
                AudioDevice.getInstance().destroyAudio()
                val iterator = mJobs.listIterator()
                while (iterator.hasNext()) {
                    iterator.next().cancel()
                    iterator.remove()
                }
                frameData = null
                yBytes = null
                uBytes = null
                vBytes = null
                mStreamId = 0
                streamCreateCB = null
                firstFrameShowCB = null
                playCB = null
                mediaCallBack = null
                talkVolumeCB = null
                hardDecoderBeReadyCallback = null
                timeStampChangedCallback = null
                recordMP4Listener = null
                ZJLog.i(TAG, "release end " + this@YPStreamManager)
            }
        }
    }

    /**
     * Same type and handle checks as pauseRecordStream; clears the paused tag.
     */
    fun resumeRecordStream() {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "resumeRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            pauseRecordStreamTag = false
            HMViewerSdk.getInstance().streamInstance.resumeStreamWithHandle(mStreamId)
        }
    }

    /**
     * The MP4 result arrives through sdkRecordMp4Listener, which forwards to the listener stored
     * here.
     */
    fun startLocalRecord(
        filePath: String?, listener: IRecordMP4Listener?, onFail: Runnable?
    ) {
        recordMP4Listener = listener
        ZJLog.i(TAG, "startRecord streamId:$mStreamId,filePath:$filePath")
        HMViewerSdk.getInstance().streamInstance.startRecordLiveStreamWithHandle(
            mStreamId,
            filePath
        )

    }

    fun startMute() {
        AudioDevice.getInstance().pauseAudioPlay()
    }

    /**
     * Under the mutex, this closes any open stream, arms the timeout, stores the index, talk
     * callback and listener for switchStream to reuse, and registers the P2P listener.
     * _asyncStopStream and release remove that listener. It then opens with retry allowed and
     * registers the live task.
     */
    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: TalkVolumeCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = -1
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "stopStream in startRealTimeStream")
                    _asyncStopStream()
                }
                startTimeOut()//打开直播流时启用超时检测
                pauseRecordStreamTag = false
                this@YPStreamManager.streamIndex = streamIndex
                this@YPStreamManager.talkVolumeCB = talkVolumeCB
                createStreamListener = onCreateStreamListener
                AudioDevice.getInstance().setTalkVolumeCallback(deviceId, talkVolumeCB)
                ZJLog.i(
                    TAG,
                    "startRealTimeStream deviceId = $deviceId streamIndex = $streamIndex"
                )
                streamType = STREAM_TYPE_REALTIME
                NativeInternal.getInstance().addDeviceP2PStatusListener(deviceP2PListener)
                openStream(streamIndex, true)
                setLiveStream()
                launch(Dispatchers.Main) {
                    streamCreateCB = StreamChannelCreatedCallback { onCreateStreamListener?.onCreateStream(mStreamId) }
                }
            }
        }
    }

    /**
     * Direction is sent as 0 for reverse and 1 for forward. Speed mode starts when frame rate
     * times speed exceeds the loop rate. Example: 25 fps at speed 4 is 100, which is above 40, so
     * cycleCount is ceil(2.5) = 3. At speed 1 (25 fps) speed mode is off and cycleCount keeps its
     * old value.
     */
    fun startStreamPlayScale(isReverse: Boolean, videoSpeed: Double) {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "startStreamPlayScale only support record streaming & cloud streaming")
            return
        }
        if (mStreamId > 0) {
            HmSdk.sdkInstance.streamInstance.setStreamPlayScale(
                mStreamId,
                if (isReverse) 0 else 1,
                videoSpeed
            )
            val videoFr = videoParam?.frameRate ?: 15
            val fps = videoFr * videoSpeed
            startSpeed = fps.toInt() > threadSpeed
            AudioDevice.getInstance().setOpenVideoSpeed(startSpeed)
            if (startSpeed) {
                cycleCount = ceil(fps / threadSpeed).toInt()
            }
        }
    }

    /**
     * Talk-stream states are reported through mediaStreamStateCallback, where the revStreamId
     * checks apply.
     */
    fun startTalk() {
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback)
    }

    fun stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:$mStreamId")
        HMViewerSdk.getInstance().streamInstance.stopRecordLiveStreamWithHandle(mStreamId)
    }

    fun stopMute() {
        AudioDevice.getInstance().resumeAudioPlay()
    }

    /**
     * The check before locking only skips the launch; the actual teardown runs under the mutex.
     * The open timeout also calls this.
     */
    fun stopStream() {
        if (mStreamId <= 0)
            return
        scope.launch {
            mutex.withLock { _asyncStopStream() }

        }
    }

    fun stopTalk() {
        AudioDevice.getInstance().pauseAudioRecord()
    }

    /**
     * The renderer is switched to 420P drawing before the flag is set, so the next soft frames
     * draw as YUV planes; the hardware decoder is released.
     */
    fun switchSoftDecoder() {
        renderer.setRenderDrawType(RenderDrawType.USE_420P)
        useSoftRender = true
        mediaCodeRelease()
        ZJLog.i("YHardDecoder", "switchToSoftDecode")
    }

    /**
     * Reopens a live stream with the new index, reusing the stored talk callback and create
     * listener; startRealTimeStream closes the current handle first, whatever its type.
     */
    fun switchStream(streamIndex: Int) {
        ZJLog.i(TAG, "switchStream streamIndex:$streamIndex")
        if (streamType != STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "switchStream only support realtime streaming")
        }
        startRealTimeStream(streamIndex, talkVolumeCB, createStreamListener)
    }
    /**
     * Values of streamType, matching the documented 0 live, 1 record playback, 2 cloud playback.
     */
    companion object {
        const val STREAM_TYPE_REALTIME = 0
        const val STREAM_TYPE_RECORD = 1
        const val STREAM_TYPE_CLOUD = 2
    }
}
