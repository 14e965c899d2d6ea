/*
 * Hosts an OpenGL surface inside a FrameLayout and forwards playback, talk, recording and snapshot
 * commands to a stream manager. The init block builds a chain: the surface view, a YPGLRender
 * drawing onto it, and a YPStreamManager given that renderer. When the manager reports a hardware
 * decoder ready, the view hands the decoder a Surface backed by the renderer's texture. Most
 * public methods are one-line delegations to the manager or renderer. destroy() pauses the
 * surface, sets a flag that refuses later decoder hand-offs, then releases the manager before the
 * renderer.
 */
package com.evlevio.smarthome.viewer.ui.gl

import android.app.Application
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.FrameLayout

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.callback.HMMediaStatus
import com.evlevio.smarthome.viewer.callback.IHMMediaCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener
import com.evlevio.smarthome.viewer.callback.OnHardDecodeBeReadyCallback
import com.evlevio.smarthome.viewer.callback.VideoRateLisener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.ui.optimize.YHardDecoder
import com.hm.video.player.renderer.OnCaptureBitmapCallback
import com.hm.video.player.renderer.YPGLRender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GLPlayerView : FrameLayout {
    private val TAG = "GLPlayerView"

    private val surfaceView: CusGLSurfaceView
    private val glRender: YPGLRender
    private val streamManager: YPStreamManager
    /**
     * Set only by destroy(); the hardware-decoder callback checks it so no decoder is started on a
     * released renderer.
     */
    private var isRelease = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        surfaceView = CusGLSurfaceView(context)
        // Built before the stream manager because the manager takes this renderer in its
        // constructor.
        glRender = YPGLRender(surfaceView, false)
        streamManager = YPStreamManager(glRender)

        surfaceView.holder.setSizeFromLayout()
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, so this order must be kept.
        surfaceView.setEGLContextClientVersion(2)
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil buffer.
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        surfaceView.setRenderer(glRender)
        // Set after setRenderer, as GLSurfaceView requires; frames are drawn only when a render is
        // requested, not in a continuous loop.
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        // Keeps the surface behind the window, so views added over it in this layout stay visible.
        surfaceView.setZOrderOnTop(false)
        surfaceView.setZOrderMediaOverlay(false)
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        })

        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Returns false without touching the decoder once released; otherwise returns true even
        // when the renderer has no texture yet, in which case the decoder is not started.
        streamManager.hardDecoderBeReadyCallback = (object : OnHardDecodeBeReadyCallback {
            override fun hardDecodeBeReady(hardDecoder: YHardDecoder): Boolean {
                if (isRelease) {
                    ZJLog.i(TAG, "hardDecodeBeReady isRelease")
                    return false
                }

                val hardSurfaceTexture = glRender.getHardSurfaceTexture()
                ZJLog.i(TAG, "hardSurface is NULL = ${hardSurfaceTexture == null}")

                hardSurfaceTexture?.let {
                    // The decoder writes its output into a Surface built on the renderer's
                    // texture.
                    hardDecoder.startDecode(Surface(it))
                }

                return true
            }
        })
    }

    fun initStream(deviceId: String,
                   streamCreateCB: HMMediaRenderView.StreamChannelCreatedCallback?,
                   firstFrameShowCB: HMMediaRenderView.FirstVideoFrameShowCallback?,
                   playCB: HMMediaRenderView.PlayCallback?) {
        // Defaults: 15000 ms timeout and a thread speed of 40.
        initStream(deviceId, 15000, 40, streamCreateCB, firstFrameShowCB, playCB)
    }

    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        streamCreateCB: HMMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: HMMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: HMMediaRenderView.PlayCallback?
    ) {
        streamManager.initStream(deviceId, timeoutMillSec, threadSpeed, streamCreateCB, firstFrameShowCB, playCB)
    }

    fun initStream(deviceId: String, mediaCallBack: IHMMediaCallback) {
        // Same defaults as the callback-triple overload: 15000 ms and 40.
        initStream(deviceId, 15000, 40, mediaCallBack)
    }

    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        mediaCallback: IHMMediaCallback?
    ) {
        // Adapts one IHMMediaCallback to the manager's three callbacks; the first two run on
        // whatever thread the manager calls them.
        streamManager.initStream(deviceId, timeoutMillSec, threadSpeed,
            { mediaCallback?.onStreamChannelCreated() },
            { mediaCallback?.onFirstVideoFrameShow() },
            { streamId, vodType, error ->
                CoroutineScope(Dispatchers.Main).launch {
                    mediaCallback?.let {
                        // Order matters: CLOSE wins over any error code, so a close with a timeout
                        // reports PLAY_END. TEARDOWN with TIME_OUT reports CONNECT_FAIL, not
                        // PLAY_ERROR. A SUCCESS code with any other vodType reports nothing.
                        when {
                            vodType == VODTypeEnum.CLOSE -> it.onMediaStatus(streamId, HMMediaStatus.PLAY_END)
                            error == ErrorEnum.TIME_OUT.intValue() -> it.onMediaStatus(streamId, HMMediaStatus.CONNECT_FAIL)
                            error == ErrorEnum.ERR_FULL.intValue() -> it.onMediaStatus(streamId, HMMediaStatus.EXCEED_LIMIT)
                            error == ErrorEnum.TOKEN_INVALID.intValue() -> it.onMediaStatus(streamId, HMMediaStatus.TOKEN_INVALID)
                            // Catch-all for error codes without a dedicated status, and for
                            // TEARDOWN when the code is SUCCESS.
                            error != ErrorEnum.SUCCESS.intValue() ||
                                    vodType == VODTypeEnum.TEARDOWN -> it.onMediaStatus(streamId, HMMediaStatus.PLAY_ERROR)
                        }
                    }
                }
        })
    }

    fun captureBitmap(bitmapCallback: OnCaptureBitmapCallback) {
        glRender.captureBitmap(bitmapCallback)
    }

    fun setRenderType(renderType: GLRenderTypeEnum) {
        glRender.setRenderType(renderType)
    }

    fun activateVoice(application: Application) {
        streamManager.activateVoice(application)
    }

    fun getCurrStreamId(): Int {
        // Reads the manager's current stream id directly; no caching in this view.
        return streamManager.mStreamId
    }

    fun startTalk() {
        streamManager.startTalk()
    }

    fun stopTalk() {
        streamManager.stopTalk()
    }

    fun startRealTimeStream(
        streamIndex: Int,
        talkVolumeCB: HMMediaRenderView.TalkVolumeCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        streamManager.startRealTimeStream(streamIndex, talkVolumeCB, onCreateStreamListener)
    }

    fun startRecordStream(
        startTime: String,
        timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        // Delegates to the two-time overload with an empty end time.
        startRecordStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    fun startRecordStream(
        startTime: String,
        endTime: String,
        timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        streamManager.startRecordStream(startTime, endTime, timeStampChangedCallback, onCreateStreamListener)
    }

    fun startCloudStream(
        startTime: String,
        timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        // Delegates to the two-time overload with an empty end time.
        startCloudStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    fun startCloudStream(
        startTime: String,
        endTime: String,
        timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        streamManager.startCloudStream(startTime, endTime, timeStampChangedCallback, onCreateStreamListener)
    }

    fun startCloudOrCardStream(
        startTime: String,
        timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        // Delegates to the two-time overload with an empty end time.
        startCloudOrCardStream(startTime, "", timeStampChangedCallback, onCreateStreamListener)
    }

    fun startCloudOrCardStream(
        startTime: String,
        endTime: String,
        timeStampChangedCallback: HMMediaRenderView.TimeStampChangedCallback?,
        onCreateStreamListener: OnCreateStreamListener?
    ) {
        streamManager.startCloudOrCardStream(startTime, endTime, timeStampChangedCallback, onCreateStreamListener)
    }

    fun pauseRecordStream() {
        streamManager.pauseRecordStream()
    }

    fun resumeRecordStream() {
        streamManager.resumeRecordStream()
    }

    fun switchStream(streamIndex: Int) {
        streamManager.switchStream(streamIndex)
    }

    /**
     * @param isReverse 是否倒放
     * @param videoSpeed 播放速度
     */
    fun startStreamPlayScale(isReverse: Boolean, videoSpeed: Double) {
        streamManager.startStreamPlayScale(isReverse, videoSpeed)
    }

    /**
     * 设置码率监听
     * @param videoRateListener 码率回调.
     */
    fun setVideoRateListener(videoRateListener: VideoRateLisener) {
        // Replaces any listener set earlier; only one is held at a time.
        streamManager.videoRateListener = videoRateListener
    }

    //切换为软解码
    fun useSoftDecode() {
        streamManager.switchSoftDecoder()
    }

    //开启录像
    fun startLocalRecord(filePath: String?, onSuccess: IRecordMP4Listener?, onFail: Runnable?) {
        streamManager.startLocalRecord(filePath, onSuccess, onFail)
    }

    fun stopLocalRecord() {
        streamManager.stopLocalRecord()
    }

    fun stopStream() {
        streamManager.stopStream()
    }

    /**
     * 释放渲染与拉流资源
     */
    fun destroy() {
        // Set before onPause on the custom surface view.
        surfaceView.canDetach = true
        // Pauses the GL thread; GLSurfaceView releases its EGL context here.
        surfaceView.onPause()
        // Raised before the manager is released, so a decoder-ready callback that arrives during
        // or after release returns false.
        isRelease = true
        // The manager is released before the renderer it draws into.
        streamManager.release()
        glRender.release()
    }

    fun startMute() {
        streamManager.startMute()
    }

    fun stopMute() {
        streamManager.stopMute()
    }

    //释放mediaCodec
    fun mediaCodeRelease() {
        streamManager.mediaCodeRelease()
    }
}
