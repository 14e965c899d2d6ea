/*
 * Opens and plays one device's media stream: live, card-record or cloud streams are opened through
 * the viewer SDK, and a coroutine loop then pulls decoded frames from one DecodeFrameHelper per
 * camera. The loop reports timestamps, the first shown frame and the bitrate back to the UI. Every
 * start, stop and release runs in scope under one Mutex, so a new start tears down any open stream
 * via _asyncStopStream before opening the next. initStream must run first, and decode helpers only
 * come from setSurfaceList. Decoding starts when the SDK reports a CREATE success for a new stream
 * id, which runs readyDecode, createDecoder and startDecode in that order, while a timeout job
 * stops the stream if no first frame shows in time.
 */
package com.hm.video.player.stream

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.evlevio.smarthome.viewer.callback.VideoRateLisener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.util.handleTimeToStamp
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativeMedia
import com.hm.pass.nativeimpl.NativeMediaPlayer
import com.hm.utils.startTimer
import com.hm.video.player.SingleGLSurfaceView
import com.hm.video.player.decode.DecodeFrameHelper
import com.hm.video.player.decode.DecodeResult
import com.hm.video.player.renderer.OnAngleChangedCallback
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
 * Public calls such as pauseRecordStream, startStreamPlayScale and startLocalRecord read mStreamId
 * without the mutex, while starts and stops change it inside scope coroutines. A call made right
 * after a start may therefore still see the previous id or 0.
 */
class MSStreamManager {
    internal val TAG = "MSStream"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later start, stop and
     * release calls can still launch; IO keeps the native open calls off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Every start, stop, release, readyDecode and live open retry takes this lock, so stream state
     * changes never interleave.
     */
    private val mutex = Mutex()

    private var deviceId: String = ""
    /**
     * initStream overwrites this; startTimeOut waits this long for a first frame before reporting
     * TIME_OUT and stopping.
     */
    private var timeoutMillSec = 15000L
    /**
     * Decode loop passes per second: startDecode sleeps 1000 / threadSpeed ms by default, so 40
     * gives 25 ms. The value must be above 0, since that division uses it.
     */
    private var threadSpeed = 40

    /**
     * Handle of the open stream; 0 means none is open, and openStream treats -1 as a failed open
     * and retries.
     */
    var mStreamId = 0

    var streamCreateCB: HMMediaRenderView.StreamChannelCreatedCallback? = null
    var firstFrameShowCB: HMMediaRenderView.FirstVideoFrameShowCallback? = null
    var playCB: HMMediaRenderView.PlayCallback? = null
    var talkVolumeCB: HMMediaRenderView.TalkVolumeCallback? = null
    private var createStreamListener: OnCreateStreamListener? = null
    var mediaCallBack: IHMMediaCallback? = null
    internal var timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback? = null

    //录像
    private var recordMP4Listener: IRecordMP4Listener? = null
    /**
     * One adapter is registered with NativeInternal in init and removed in release; it forwards to
     * whichever recordMP4Listener startLocalRecord set last, so the target can change without
     * registering again.
     */
    private val sdkRecordMp4Listener = IRecordMP4Listener { resultCode, filePath ->
        this.recordMP4Listener?.onRecordResult(resultCode, filePath)
    }

    //当前处理的stream id以作校验
    private var currStreamId = 0

    /**
     * Sum of frameLen of decoded frames since the last reset; the one-second timer reports it and
     * sets it back to 0.
     */
    internal var videoRate = 0L
    var videoRateListener: VideoRateLisener? = null
    private var videoRateTimer: Job? = null

    //每个openStream最大等待超时，超过立即停止
    private var openStreamTimeOut: Job? = null

    //当前对讲流
    private var liveStreamTask: BaseTask? = null

    /**
     * Set by pauseRecordStream and cleared by resume and by every start; while it is true the
     * decode loop sends no timestamps.
     */
    internal var pauseRecordStreamTag = false

    internal var useSaas = NativeMedia.USE_SAAS

    //流类型 0实时，1录像，2云录 通过startRecordStream startCloudStream startRealTimeStream方法设置
    internal var streamType = STREAM_TYPE_REALTIME

    //实时流索引，startRealTimeStream startRealTimeStream暂时使用
    private var streamIndex = 0

    //仅保存下视频参数，考虑可能有平滑情况
    private var videoParam: VideoParamBean? = null

    //云录历史流
    internal var endTimeStamp = -1

    var smoothMode = true
    private var smoothSleepMS = 0
    /**
     * Sanitized copy of the stream's frame rate, set by readyDecode and read by
     * getSmoothModeSleepMS.
     */
    private var frameRate = 16
    /**
     * Timestamp of the previous live frame, used to measure frame spacing; 0 means no frame has
     * been seen yet.
     */
    private var decodeLastTsp = 0L

    /**
     * Reset by startDecode and set once every helper has decoded, so the first-frame callbacks
     * fire once per decode run.
     */
    internal var isFirstShow = false

    //提供一些耗时任务的job
    private val mJobs = arrayListOf<Job>()

    /**
     * Each instance registers its adapter once here; only release removes it.
     */
    init {
        NativeInternal.getInstance().addRecordMP4Listener(sdkRecordMp4Listener)
    }

    /**
     * Attached to each stream's BaseTask and also handed to AudioDevice for talk. onSuccess is the
     * only path that starts decoding.
     */
    private val mediaStreamStateCallback = object : IMediaStreamStateCallback {
        override fun onError(errorCode: Int) {
        }

        // Errors change no state here; they are forwarded to playCB with the stream id, vodType
        // and code the SDK gave.
        override fun onError(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
            ZJLog.i(TAG, "onMediaStreamState onError errorCode:$errorCode vodType = $vodType streamId = $streamID")
            if (streamID == AudioDevice.getInstance().revStreamId && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode || ErrorEnum.ERR_FULL.intValue() == errorCode)) {
                playCB?.onPlayState(streamID, vodType, errorCode)
            } else {
                playCB?.onPlayState(streamID, vodType, errorCode)
            }
        }

        override fun onSuccess(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
            // Events for AudioDevice's revStreamId still reach playCB, but they never start
            // decoding or change currStreamId.
            val revStreamId = AudioDevice.getInstance().revStreamId
            val isRevStream = streamID == revStreamId
            ZJLog.i(TAG, "onMediaStreamState onSuccess code:$errorCode vodType = $vodType mStreamId = $mStreamId currStreamId = $currStreamId streamID = $streamID revStreamId = $revStreamId isRevStream = $isRevStream")
            // currStreamId makes decoding start once per new stream id. For example, stream 7's
            // CREATE success sets currStreamId to 7 and calls readyDecode, while a repeated
            // success for 7 only reaches playCB.
            if (currStreamId != streamID && !isRevStream) {
                currStreamId = streamID
                if (vodType == VODTypeEnum.CREATE) {
                    streamCreateCB?.onStreamChannelCreated()
                    mediaCallBack?.onStreamChannelCreated()
                    readyDecode()
                }
            }
            if (isRevStream && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode || ErrorEnum.ERR_FULL.intValue() == errorCode)) {
                playCB?.onPlayState(streamID, vodType, errorCode)
            } else {
                playCB?.onPlayState(streamID, vodType, errorCode)
            }
        }
    }

    /**
     * Only status 20001 or 20020 for this manager's own deviceId is reported, as UNKNOWN type with
     * mStreamId; startRealTimeStream registers this listener, and stop and release remove it.
     */
    private val deviceP2PListener = IDeviceP2PStatusListener { p2pDeviceId, _, status ->
        if (!TextUtils.isEmpty(p2pDeviceId) && p2pDeviceId == deviceId && (status == 20001 || status == 20020 && playCB != null)) {
            playCB?.onPlayState(mStreamId, VODTypeEnum.UNKNOWN, status)
        }
    }

    /**
     * Must run before any start. It stores the device and callbacks, caps threadSpeed and reads
     * the encode type from the first streamer in the device's camera info. It throws
     * IllegalArgumentException when that type is JPEG, so the caller must handle that for such
     * devices.
     */
    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        streamCreateCB: HMMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: HMMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: HMMediaRenderView.PlayCallback?
    ) {
        this.deviceId = deviceId
        this.timeoutMillSec = timeoutMillSec
        this.threadSpeed = threadSpeed
        this.streamCreateCB = streamCreateCB
        this.firstFrameShowCB = firstFrameShowCB
        this.playCB = playCB
        // For example, 100 becomes 60, which gives a 16 ms loop because 1000 / 60 is truncated.
        if (threadSpeed > 60) {
            this.threadSpeed = 60
        }
        // A type known from config here lets checkEncType and readyDecode skip their own lookups;
        // UNKNOWN leaves the query to the opened stream.
        videoEncType = getVideoEncType()
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            throw IllegalArgumentException("\u6b64\u64ad\u653e\u5668\u73b0\u5728\u4e0d\u652f\u6301JPEG\u6d41")
        }
    }

    //云录，卡录
    fun startCloudOrCardStream(startTime: String, timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        // The overloads without an end time pass an empty string to the four-argument versions.
        startCloudOrCardStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    //云录
    fun startCloudStream(startTime: String, timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        startCloudStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    //卡录
    fun startRecordStream(startTime: String, timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        startRecordStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    /**
     * All four start methods share one sequence under the lock: stop the old stream, arm the
     * timeout, clear the pause flag, open, pass the id to the helpers, register a BaseTask and the
     * id with AudioDevice, then report the id on Main. The call returns at once, and decoding only
     * begins when the CREATE success reaches mediaStreamStateCallback.
     */
    fun startCloudOrCardStream(startTime: String, endTime: String, timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = handleTimeToStamp(endTime)
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "startCloudOrCardStream stopStream mStreamId = $mStreamId")
                    _asyncStopStream()
                }
                // Armed before opening so a hanging open also times out; a timeout that is still
                // running is kept rather than restarted.
                startTimeOut()
                pauseRecordStreamTag = false
                this@MSStreamManager.timeStampChangedCallback = timeStampChangedCallback
                // Card-or-cloud playback shares STREAM_TYPE_RECORD with card playback, so pause,
                // resume and scale treat both alike.
                streamType = STREAM_TYPE_RECORD
                // The camera flag is fixed at 0 here, while the record and cloud opens use
                // getOpenCameraFlag.
                mStreamId = HMViewerSdk.getInstance().getStreamInstance().openCloudOrCardStream(deviceId, 0, startTime)
                decodeHelperSetStreamId()
                ZJLog.i(TAG, "startCloudOrCardStream deviceId = $deviceId mStreamId = $mStreamId startTime = $startTime endTimeStamp = $endTimeStamp")
                val baseTask = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
                NativeInternal.getInstance().addCallback(mStreamId, baseTask)
                AudioDevice.getInstance().addStreamId(mStreamId)
                // This child coroutine runs on Main after the lock has been released, since
                // withLock does not wait for it.
                launch(Dispatchers.Main) {
                    onCreateStreamListener?.onCreateStream(mStreamId)
                }
            }
        }
    }

    fun startCloudStream(startTime: String, endTime: String, timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = handleTimeToStamp(endTime)
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "startCloudStream stopStream mStreamId = $mStreamId")
                    _asyncStopStream()
                }
                startTimeOut()
                pauseRecordStreamTag = false
                this@MSStreamManager.timeStampChangedCallback = timeStampChangedCallback
                streamType = STREAM_TYPE_CLOUD
                mStreamId = HMViewerSdk.getInstance().getStreamInstance().openCloudStream(deviceId, getOpenCameraFlag(), startTime)
                decodeHelperSetStreamId()
                ZJLog.i(TAG, "startCloudStream deviceId = $deviceId mStreamId = $mStreamId startTime = $startTime endTimeStamp = $endTimeStamp")
                // Only the cloud path checks the encode type right after opening; its result is
                // not used here, and readyDecode resolves the type again.
                checkEncType(mStreamId, 0)
                val baseTask = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
                NativeInternal.getInstance().addCallback(mStreamId, baseTask)
                AudioDevice.getInstance().addStreamId(mStreamId)
                launch(Dispatchers.Main) {
                    onCreateStreamListener?.onCreateStream(mStreamId)
                }
            }
        }
    }

    fun startRecordStream(startTime: String, endTime: String, timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        scope.launch {
            mutex.withLock {
                endTimeStamp = handleTimeToStamp(endTime)
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "startRecordStream stopStream mStreamId = $mStreamId")
                    _asyncStopStream()
                }
                startTimeOut()
                pauseRecordStreamTag = false
                this@MSStreamManager.timeStampChangedCallback = timeStampChangedCallback
                streamType = STREAM_TYPE_RECORD
                mStreamId = HMViewerSdk.getInstance().getStreamInstance().openRecordStream(deviceId, getOpenCameraFlag(), startTime)
                decodeHelperSetStreamId()
                ZJLog.i(TAG, "startRecordStream deviceId = $deviceId mStreamId = $mStreamId startTime = $startTime endTimeStamp = $endTimeStamp")
                val baseTask = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
                NativeInternal.getInstance().addCallback(mStreamId, baseTask)
                AudioDevice.getInstance().addStreamId(mStreamId)
                launch(Dispatchers.Main) {
                    onCreateStreamListener?.onCreateStream(mStreamId)
                }
            }
        }
    }

    /**
     * Live path: it also saves streamIndex, the talk callback and the listener so switchStream can
     * reopen with them, and it registers the P2P listener. openStream may leave mStreamId at -1
     * and schedule retries, and setLiveStream still registers the id it holds.
     */
    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: HMMediaRenderView.TalkVolumeCallback?, onCreateStreamListener: OnCreateStreamListener?) {
        scope.launch {
            mutex.withLock {
                // Clears any end time left by an earlier history stream.
                endTimeStamp = -1
                if (mStreamId > 0) {
                    ZJLog.i(TAG, "stopStream in startRealTimeStream")
                    _asyncStopStream()
                }
                startTimeOut()
                pauseRecordStreamTag = false
                this@MSStreamManager.streamIndex = streamIndex
                this@MSStreamManager.talkVolumeCB = talkVolumeCB
                createStreamListener = onCreateStreamListener
                AudioDevice.getInstance().setTalkVolumeCallback(deviceId, talkVolumeCB)
                ZJLog.i(TAG, "startRealTimeStream deviceId = $deviceId streamIndex = $streamIndex")
                streamType = STREAM_TYPE_REALTIME
                NativeInternal.getInstance().addDeviceP2PStatusListener(deviceP2PListener)
                // needReload true turns on the one-second retry loop in openStream.
                openStream(streamIndex, true)
                setLiveStream()
                launch(Dispatchers.Main) {
                    onCreateStreamListener?.onCreateStream(mStreamId)
                }
            }
        }
    }

    /**
     * Before a new task for mStreamId is registered, the old task's id is removed from AudioDevice
     * and its request is cancelled. This way a retry that obtained a new id does not leave the old
     * one registered with AudioDevice.
     */
    private fun setLiveStream() {
        if (liveStreamTask != null) {
            AudioDevice.getInstance().removeStreamId(liveStreamTask!!.taskId)
            liveStreamTask!!.cancelRequest()
        }
        liveStreamTask = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    /**
     * Returns at once when no stream is open; otherwise the stop happens later under the lock, so
     * mStreamId is still set right after this call returns.
     */
    fun stopStream() {
        if (mStreamId <= 0)
            return
        scope.launch {
            mutex.withLock {
                _asyncStopStream()
            }
        }
    }

    /**
     * Caller must already hold mutex. Mutex is not reentrant, so the start methods call this
     * directly rather than stopStream, which would launch a coroutine that waits for the lock.
     * Decode helpers are closed but stay in decodeHelperMap for the next stream; pending retry
     * jobs in mJobs are cancelled. mStreamId is reset last because the log above reads it.
     */
    private fun _asyncStopStream() {
        if (mStreamId <= 0)
            return
        // This also zeroes videoRate, so the next stream's rate starts from 0.
        stopVideoRateTimer()
        decodeTimer?.cancel()
        decodeTimer = null
        openStreamTimeOut?.cancel()
        openStreamTimeOut = null
        mJobs.forEach { it.cancel() }
        mJobs.clear()
        NativeInternal.getInstance().removeCallback(mStreamId)
        NativeInternal.getInstance().removeDeviceP2PStatusListener(deviceP2PListener)
        AudioDevice.getInstance().removeStreamId(mStreamId)
        // Only releaseAudio runs here; destroyAudio is left to release.
        AudioDevice.getInstance().releaseAudio()
        val keys = decodeHelperMap.size()
        for (index in 0 until keys) {
            val key = decodeHelperMap.keyAt(index)
            val decodeHelper = decodeHelperMap[key]
            decodeHelper.closeStreamAndDecode()
        }
        ZJLog.i(TAG, "_asyncStopStream mStreamId = $mStreamId")
        mStreamId = 0
    }

    /**
     * Unlike a stop, this also unregisters the MP4 listener added in init,
     * releases and drops every decode helper, and clears all callbacks. scope itself stays usable.
     */
    fun release() {
        scope.launch {
            mutex.withLock {
                stopVideoRateTimer()
                // cancelAndJoin waits for the loop's current pass to end, and decodeData does not
                // suspend. No decodeData call can therefore run on a helper after release below;
                // the stop path only cancels.
                decodeTimer?.cancelAndJoin()
                decodeTimer = null
                openStreamTimeOut?.cancel()
                openStreamTimeOut = null
                NativeInternal.getInstance().removeRecordMP4Listener(sdkRecordMp4Listener)
                NativeInternal.getInstance().removeCallback(mStreamId)
                NativeInternal.getInstance().removeDeviceP2PStatusListener(deviceP2PListener)
                AudioDevice.getInstance().removeStreamId(mStreamId)
                AudioDevice.getInstance().releaseAudio()
                AudioDevice.getInstance().destroyAudio()
                // Cancels each job and removes it through the iterator, leaving mJobs empty.
                mJobs.iterator().apply { 
                    while (hasNext()) {
                        next().cancel()
                        remove()
                    }
                }
                val keys = decodeHelperMap.size()
                for (index in 0 until keys) {
                    val key = decodeHelperMap.keyAt(index)
                    val decodeHelper = decodeHelperMap[key]
                    decodeHelper.release()
                }
                // With the map cleared, setSurfaceList must be called again before this manager
                // can decode.
                decodeHelperMap.clear()
                mStreamId = 0
                streamCreateCB = null
                firstFrameShowCB = null
                playCB = null
                mediaCallBack = null
                talkVolumeCB = null
                timeStampChangedCallback = null
                recordMP4Listener = null
                ZJLog.i(TAG, "release")
            }
        }
    }

    /**
     * 历史流时暂停流，仅录像流、云录支持，实时流不支持
     */
    fun pauseRecordStream() {
        // Pausing applies to history streams only and does nothing when no stream is open; the
        // flag is set before the SDK call so timestamps stop at once.
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "pauseRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "pauseRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            pauseRecordStreamTag = true
            HMViewerSdk.getInstance().getStreamInstance().pauseStreamWithHandle(mStreamId)
        }
    }

    /**
     * 历史流时恢复流，仅录像流、云录支持，实时流不支持
     */
    fun resumeRecordStream() {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "resumeRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            pauseRecordStreamTag = false
            HMViewerSdk.getInstance().getStreamInstance().resumeStreamWithHandle(mStreamId)
        }
    }

    /**
     * reverse maps to direction -1 and forward to 1. For example, (true, 2.0) calls
     * setStreamPlayScale(id, -1, 2.0), and each helper also receives 2.0 so its decode pacing
     * follows. Speeds of 0 or below are rejected.
     */
    fun startStreamPlayScale(reverse: Boolean, videoSpeed: Double) {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "startStreamPlayScale only support record streaming & cloud streaming")
            return
        }
        if (videoSpeed <= 0.0) {
            ZJLog.i(TAG, "startStreamPlayScale videoSpeed can not <= 0")
            return
        }
        if (mStreamId > 0) {
            HmSdk.getSdkInstance().getStreamInstance().setStreamPlayScale(mStreamId, if (reverse) -1 else 1, videoSpeed)
            val keys = decodeHelperMap.size()
            for (index in 0 until keys) {
                val decodeHelper = decodeHelperMap[decodeHelperMap.keyAt(index)]
                decodeHelper.startStreamPlayScale(videoSpeed)
            }
        }
    }

    fun activateVoice(application: Application) {
        // Uses the current mStreamId, so call it only once a stream id exists; talkVolumeCB is
        // handed to AudioDevice as well.
        AudioDevice.getInstance().activateVoice(application, deviceId, mStreamId)
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCB)
    }

    fun startTalk() {
        // Gives AudioDevice the same state callback the streams use, so the state it reports goes
        // through onError and onSuccess to playCB.
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback)
    }

    fun stopTalk() {
        AudioDevice.getInstance().pauseAudioRecord()
    }

    fun startMute() {
        // Muting pauses audio playback, and stopMute resumes it.
        AudioDevice.getInstance().pauseAudioPlay()
    }

    fun stopMute() {
        AudioDevice.getInstance().resumeAudioPlay()
    }

    fun startLocalRecord(filePath: String?, listener: IRecordMP4Listener?, onFail: Runnable?) {
        // The result arrives through sdkRecordMp4Listener, which forwards it to this listener;
        // recording targets the current mStreamId.
        recordMP4Listener = listener
        ZJLog.i(TAG, "startRecord streamId:$mStreamId,filePath:$filePath")
        HMViewerSdk.getInstance().getStreamInstance().startRecordLiveStreamWithHandle(mStreamId, filePath)
    }

    fun stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:$mStreamId")
        HMViewerSdk.getInstance().getStreamInstance().stopRecordLiveStreamWithHandle(mStreamId)
    }

    /**
     * Fills videoEncType from camId's stream description, falling back to the device config, and
     * returns whether a type is now known. A known type is not queried again for later streams.
     */
    private fun checkEncType(streamId: Int, camId: Int): Boolean {
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            val streamDecBean = StreamDescBean()
            NativeMediaPlayer.getStreamDesc(camId, streamId, streamDecBean)
            videoEncType = streamDecBean.videoParam.encodeType
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                videoEncType = getVideoEncType()
            }
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN
    }

    /**
     * Reads only the first streamer entry in the device's camera info. It returns UNKNOWN when the
     * list is null or empty or when that first entry is null.
     */
    private fun getVideoEncType(): VideoEncTypeEnum {
        val streamerList = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId).streamerList
        if (!streamerList.isNullOrEmpty()) {
            val streamBean = streamerList[0] ?: return VideoEncTypeEnum.UNKNOWN
            return streamBean.videoParam.encodeType
        }
        return VideoEncTypeEnum.UNKNOWN
    }

    private var decodeTimer: Job? = null
    /**
     * Only its size is read here: with exactly one surface, createDecoder forwards the helper's
     * angle.
     */
    private var mSurfaceList: List<SingleGLSurfaceView> = arrayListOf()
    /**
     * Prepares every helper with threadSpeed and streamType. A non-null result's angle goes to
     * angleChangedCallback on Main only in the single-surface layout.
     */
    private fun createDecoder() {
        val keys = decodeHelperMap.size()
        for (index in 0 until keys) {
            val decodeHelper = decodeHelperMap[decodeHelperMap.keyAt(index)]
            val decodeResult = decodeHelper.readyDecode(threadSpeed, streamType)
            if (mSurfaceList.size == 1 && decodeResult != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    angleChangedCallback?.onAngleChanged(decodeResult.angle)
                }
            }
        }
    }

    /**
     * One decode step for each helper. Camera 0's result is returned, and a helper whose cached
     * decode has not yet succeeded sets timeStamp to -1 and blocks the first show. SparseArray
     * visits keys in ascending order, so, for example, with cameras 0 and 1 where 1 lags, camera
     * 0's result comes back with -1. With no helpers, allCompleted stays true.
     */
    private fun decodeData(): DecodeResult {
        var returnResult = DecodeResult()
        var allCompleted = true
        val keys = decodeHelperMap.size()
        for (index in 0 until keys) {
            val dataKey = decodeHelperMap.keyAt(index)
            val decodeHelper = decodeHelperMap.get(dataKey)
            val decodeResult = decodeHelper.decodeData()
            if (dataKey == 0) {
                returnResult = decodeResult
            }
            if (decodeResult.hasData) {
                // Accumulated on the IO loop and read and zeroed on Main by the rate timer.
                videoRate += decodeResult.frameLen.toLong()
            }
            if (!decodeHelper.cacheDecodeSuccess) {
                returnResult.timeStamp = -1
                allCompleted = false
            }
        }
        if (!isFirstShow && allCompleted) {
            isFirstShow = true
            CoroutineScope(Dispatchers.Main).launch {
                firstFrameShowCB?.onFirstVideoFrameShow()
                mediaCallBack?.onFirstVideoFrameShow()
                startVideoRateTimer()
            }
            // Once a frame has shown, the open timeout is cancelled, so it never stops a stream
            // that displayed.
            openStreamTimeOut?.cancel()
        }
        return returnResult
    }

    private fun getOpenCameraFlag(): Int {
        val deviceConfig = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraConfig(deviceId)
        //多个摄像头且cameraWorkType为0时读取所有摄像头数据
        return if (deviceConfig.cameraCount > 1 && deviceConfig.cameraWorkType == 0)
            65535
        else
            0
    }

    /**
     * Shared by all streams of this manager; stop and release do not reset it.
     */
    private var videoEncType = VideoEncTypeEnum.UNKNOWN

    /**
     * Opens a live stream only when none is open, so a call after a stop opens a new one. If the
     * id comes back -1 or the encode type is still unknown, it retries every second under
     * mutex. Each retry job is kept in mJobs, which a stop or release cancels.
     */
    internal fun openStream(index: Int, needReload: Boolean) {
        if (mStreamId <= 0) {
            val openCameraFlag = getOpenCameraFlag()
            mStreamId = HMViewerSdk.getInstance().getStreamInstance().openLiveStream(deviceId, 1, openCameraFlag, index)
            decodeHelperSetStreamId()
            ZJLog.i(TAG, "openStream streamId = $mStreamId openCameraFlag = $openCameraFlag")
        }
        // The encode check uses the camera id from getCameraID(deviceId, true).
        val currentCameraId = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraID(deviceId, true)
        // With needReload false, nothing retries, whatever the id or type.
        if ((mStreamId == -1 || !checkEncType(mStreamId, currentCameraId)) && needReload) {
            //addJob to loop open job
            if (mStreamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN) { //once streamId error, check it again.
                // The retry runs in its own CoroutineScope rather than scope, so only its entry in
                // mJobs lets a stop or release cancel it.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000L)
                    mutex.withLock {
                        // Callbacks are registered again only when the retry produced a new
                        // positive id. For example, -1 followed by 12 calls setLiveStream for 12,
                        // while 12 with a still unknown type just retries again.
                        val lastStreamId = mStreamId
                        openStream(index, true)
                        if (mStreamId > 0 && mStreamId != lastStreamId) {
                            setLiveStream()
                        }
                    }
                }.also { 
                    mJobs.add(it)
                }
            }
        }

    }

    /**
     * Runs under the lock after a CREATE success. It fetches the stream description for the talk
     * camera, resolves the encode type and passes it to the SDK. Only when a description exists
     * does it set the frame rate, prepare the helpers, set the audio parameters and start the
     * loop. With a null description nothing decodes.
     */
    private fun readyDecode() {
        scope.launch {
            mutex.withLock {
                val currentTalkCameraId = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraID(deviceId, true)
                val streamInstance = HMViewerSdk.getInstance().getStreamInstance()
                val streamDescBean = streamInstance.getStreamDesc(mStreamId, currentTalkCameraId)
                if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                    videoEncType = streamDescBean?.videoParam?.encodeType ?: VideoEncTypeEnum.UNKNOWN
                    if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                        videoEncType = getVideoEncType()
                    }
                }
                streamInstance.setVideoEncType(videoEncType)
                ZJLog.i(TAG, "readyDecode videoEncType:${videoEncType} " + " streamDesc = $streamDescBean " + " mStreamId = $mStreamId")
                if (streamDescBean != null) {
                    videoParam = streamDescBean.videoParam
                    var frameRate = videoParam?.frameRate ?: 15
                    // For example, 0 or 60 become 15, while 25 is kept and gives smoothSleepMS 40.
                    if (frameRate == 0 || frameRate > 50) {
                        frameRate = 15
                    }
                    this@MSStreamManager.frameRate = frameRate
                    smoothSleepMS = 1000 / this@MSStreamManager.frameRate
                    createDecoder()

                    val audioParam = streamDescBean.audioParam
                    AudioDevice.getInstance().setAudioParam(audioParam)
                    startDecode()
                }
            }
        }
    }

    /**
     * Called right after each open so the helpers read the new id; a -1 id is passed along too.
     */
    private fun decodeHelperSetStreamId() {
        val keys = decodeHelperMap.size()
        for (index in 0 until keys) {
            val decodeHelper = decodeHelperMap[decodeHelperMap.keyAt(index)]
            decodeHelper.setStreamId(mStreamId)
        }
    }

    /**
     * Only one loop runs at a time. Each pass decodes, posts the timestamp to Main, then sleeps
     * either the fixed interval or the smooth-mode value.
     */
    private fun startDecode() {
        decodeTimer?.cancel()
        decodeTimer = null
        //init head
        isFirstShow = false
        val repeatMillSec = (1000 / threadSpeed).toLong()
        ZJLog.i(TAG, "startDecode thread repeatMill = $repeatMillSec")
        decodeTimer = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                val beforeDecodeMS = System.currentTimeMillis()
                val decodeResult = decodeData()

                CoroutineScope(Dispatchers.Main).launch {
                    // A timestamp is sent only for an unpaused history stream and only when every
                    // helper decoded; it is widened to unsigned first.
                    if (decodeResult.timeStamp != -1 && streamType != STREAM_TYPE_REALTIME && !pauseRecordStreamTag) {
                        timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(decodeResult.timeStamp))
                    }
                }
                var afterSleep = repeatMillSec
                val smoothMS = getSmoothModeSleepMS(decodeResult, beforeDecodeMS)
                // A smooth value of 0 keeps the fixed interval.
                if (smoothMS > 0) {
                    afterSleep = smoothMS
                }
                delay(afterSleep)
            }
        }
    }

    /**
     * A running timer is left alone. On expiry it reports TIME_OUT with CREATE type and calls
     * stopStream, outside the lock, reading mStreamId at that moment. A first shown frame, a stop
     * and release each cancel it.
     */
    private fun startTimeOut() {
        if (openStreamTimeOut?.isActive == true) {
            return
        }
        openStreamTimeOut?.cancel()
        openStreamTimeOut = CoroutineScope(Dispatchers.IO).launch {
            delay(timeoutMillSec)
            playCB?.onPlayState(mStreamId, VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue())
            ZJLog.i(TAG, "TIME_OUT stopStream mStreamId = $mStreamId")
            stopStream()
        }
    }

    /**
     * Applies only to live streams that are not in speed mode, have a valid timestamp and have a
     * videoParam. The base interval 1000 / frameRate is raised to the measured frame spacing, then
     * shortened by backlog; the time already spent decoding is subtracted. A result of 0 means the
     * fixed interval is used.
     */
    private fun getSmoothModeSleepMS(decodeResult: DecodeResult, beforeDecodeMS: Long): Long {
        if (streamType == STREAM_TYPE_REALTIME && !decodeResult.startSpeed && decodeResult.timeStamp != -1) {
            if (videoParam != null) {
                var tsp = 1000 / frameRate.toLong()
                val remainFrameCount = decodeResult.remainFrameCount
                val currentTsp = decodeResult.timeStamp
                val currentTimeMillis = System.currentTimeMillis()
                val diff = currentTimeMillis - beforeDecodeMS
                var oneFrameTsp = 0L
                if (decodeLastTsp != 0L) {
                    oneFrameTsp = currentTsp - decodeLastTsp
                    // Spacing is capped at 200 so a long gap between frames cannot stretch the
                    // sleep further.
                    if (oneFrameTsp > 200) {
                        oneFrameTsp = 200
                    }
                }
                decodeLastTsp = currentTsp.toLong()
                if (tsp < oneFrameTsp) {
                    tsp = oneFrameTsp
                }
                // For example, with frameRate 15 and spacing 100, tsp is 100. A backlog of 15
                // frames gives 25, 8 gives 45, 5 gives 65 and 4 keeps 100; with 15 queued and 5 ms
                // spent decoding, the sleep is 20 ms.
                if (remainFrameCount >= frameRate) {
                    tsp /= 4
                } else if (remainFrameCount >= frameRate / 2) {
                    tsp = (tsp.toFloat() * 0.45f).toLong()
                } else if (remainFrameCount >= frameRate / 3) {
                    tsp = (tsp.toFloat() * 0.65f).toLong()
                }
                if (tsp > diff) {
                    return tsp - diff
                }
            }
        }
        return 0
    }

    //按无符号数读取int
    internal fun getUnsignedInt(data: Int): Long {
        // For example, Int -2147483648 becomes 2147483648, so a timestamp past the signed range
        // stays positive.
        return data.toLong() and 0xffffffffL
    }

    private fun stopVideoRateTimer() {
        videoRate = 0
        videoRateTimer?.cancel()
        videoRateTimer = null
    }

    /**
     * Started from decodeData's first show; each tick posts to Main, reports videoRate and zeroes
     * it.
     */
    private fun startVideoRateTimer() {
        stopVideoRateTimer()
        videoRateTimer = CoroutineScope(Dispatchers.IO).startTimer(1000L) {
            CoroutineScope(Dispatchers.Main).launch {
                videoRateListener?.onVideoRate(videoRate)
                videoRate = 0
            }
        }
    }

    /**
     * Keeps one helper per camera id, so several surfaces with the same currCamId share a helper
     * and each adds its render. The human-track and drag flags only switch features on; a later
     * call never switches them off.
     */
    fun setSurfaceList(surfaceList: List<SingleGLSurfaceView>) {
        mSurfaceList = surfaceList
        surfaceList.forEach {
            val yuvRender = it.mRender
            val camId = it.currCamId
            val decodeHelper = decodeHelperMap[camId]
            if (decodeHelper == null) {
                val curDecodeHelper = DecodeFrameHelper(camId, it.sharedHardData)
                curDecodeHelper.addRender(yuvRender, it.decodeCallback)
                if (it.mHumanTrackFlag) {
                    curDecodeHelper.needReqHumanTrack = true
                }
                if (it.enableDragTrackBlock) {
                    curDecodeHelper.setMergeHorCB(it.onXStartChanged)
                }

                decodeHelperMap.put(camId, curDecodeHelper)
            } else {
                decodeHelper.addRender(yuvRender, it.decodeCallback)
                if (it.mHumanTrackFlag) {
                    decodeHelper.needReqHumanTrack = true
                }
                if (it.enableDragTrackBlock) {
                    decodeHelper.setMergeHorCB(it.onXStartChanged)
                }
            }
        }
    }

    /**
     * Reuses the talk callback and listener saved by the last startRealTimeStream; that start
     * stops the current stream under the lock before opening the new index.
     */
    fun switchStream(streamIndex: Int) {
        ZJLog.i(TAG, "switchStream streamIndex:$streamIndex")
        if (streamType != STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "switchStream only support realtime streaming")
        }
        startRealTimeStream(streamIndex, talkVolumeCB, createStreamListener)
    }

    internal val MAX_NO_VIDEO_COUNT = 20 * 8

    /**
     * Keyed by camera id; decodeData returns the result for key 0.
     */
    private var decodeHelperMap = SparseArray<DecodeFrameHelper>()

    var angleChangedCallback : OnAngleChangedCallback? = null

    companion object {
        const val STREAM_TYPE_CLOUD = 2
        const val STREAM_TYPE_REALTIME = 0
        const val STREAM_TYPE_RECORD = 1
    }
}
