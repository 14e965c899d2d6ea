/*
 * Pulls encoded video frames for one camera stream from the native stream layer and turns them
 * into pictures, either through a hardware decoder or through YUV420 planes that the SDK fills
 * directly (the soft path). setStreamId comes first, then readyDecode reads the stream description
 * and creates the buffers and the decoder, and after that decodeData is called over and over by
 * the decode loop. Decoded planes are pushed to every registered renderer, or, when hardware data
 * is not shared, the decoder is handed to the decode callbacks instead. Repeated hardware failures
 * move the helper to the soft path, and nothing in this class moves it back. When human tracking
 * is on, a region is read for each frame's timestamp and the renderer translation is animated
 * toward it.
 */
package com.hm.video.player.decode

import android.animation.AnimatorSet
import android.animation.ValueAnimator

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.HumanRegion
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.callback.OnDecodeCallback
import com.evlevio.smarthome.viewer.callback.OnFormatChangedListener
import com.evlevio.smarthome.viewer.callback.OnMergeHorMoveCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.hm.HmSdk
import com.hm.pass.nativeimpl.NativeMedia
import com.hm.pass.nativeimpl.NativeMediaPlayer
import com.hm.utils.delay
import com.hm.video.player.renderer.MediaFormatChangeCallback
import com.hm.video.player.renderer.RenderDrawType
import com.hm.video.player.renderer.YPGLRender
import com.hm.video.player.stream.MSStreamManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 解码工具类
 * 一个摄像机一个
 * 里面包含渲染类, 解码回调
 */
class DecodeFrameHelper(val camId: Int, var sharedHardData: Boolean) {
    private val TAG = "DecodeFrame_$camId"  //日志tag
    private var yuvWidth: Int = 0   //最新有效宽
    private var yuvHeight: Int = 0  //最新有效高
    /**
     * Shared by every fetch method: the native calls overwrite it on each read, and decodeData
     * reads it straight after the fetch; index 3 equal to 1 marks a key frame.
     */
    private var frameInfo = IntArray(4) //帧信息: 时间戳, 长度, 帧序号, 是否关键帧
    /**
     * Compared with frame rate times play speed in startStreamPlayScale to decide whether several
     * frames are read per decode call.
     */
    private var mThreadSpeed: Int = 40 // 解码线程速度, 帧率超过此值时开启快速解码
    private var streamType: Int = 0 //流类型
    /**
     * A failure counts only when a frame arrived but hardware decoding did not return SUCCESS; a
     * frame with no data never touches the counter.
     */
    private val MAX_HARD_FAIL = 40  //允许硬解码失败最大次数, 超过的话转软解
    private var hardDecodeFailCount = 0 //硬解码连续失败次数, 超过MAX_HARD_FAIL会转软解
    private var useSoftRender: Boolean = false //是否使用软解码
    private var videoParam: VideoParamBean? = null //视频参数
    /**
     * Size reported by the native reads or the format listener; 0 means no size is known yet, and
     * checkWH compares it with yuvWidth and yuvHeight.
     */
    private val getWH = IntArray(2) //宽高
    private var yLen: Int = 0   //y 长度
    private var u_vLen: Int = 0 //u或v的长度
    private var uvLen: Int = 0  //uv长度
    private var yuvLen: Int = 0 //总长度
    private var frameData: ByteArray? = null    //待解码的帧数据
    private var yBytes: ByteArray? = ByteArray(0)   //y数据
    private var uBytes: ByteArray? = ByteArray(0)   //u数据
    private var vBytes: ByteArray? = ByteArray(0)   //v数据
    private var uvBytes: ByteArray? = ByteArray(0)  //uv数据
    private val renderList = ArrayList<YPGLRender>() //渲染器列表, 这里是需要更新解码数据的渲染器
    private val decodeCBList = ArrayList<OnDecodeCallback>()    //解码回调, 这里是需要直接使用解码数据的回调
    /**
     * Number of frames read per decode call in speed mode, set by startStreamPlayScale and reset
     * to 1 by readyDecode.
     */
    private var cycleCount = 1  //循环解码次数
    var hardDecoder: MSHardDecoder? = null  //硬解码器
    private var noVideoDataCount = 0    //没有收到有效视频数据的次数, 收到有效数据时归0
    var startSpeed = false  //是否开启快速解码
    private val humanZoom = 0.5f  //人体追踪的缩放比
    /**
     * With a zoom of 0.5 this is (1 - 0.5) / 2 = 0.25, the translation that humanTrackAnim returns
     * to.
     */
    private val defaultHumanWH = (1 - humanZoom) / 2f   //默认位移, 居中
    private var humanRegion: HumanRegion = HumanRegion()    //人体区域
    private var streamId = 0    //流id
    /**
     * Set on the first decode that succeeds and cleared only by closeStreamAndDecode.
     */
    var cacheDecodeSuccess = false  //是否缓存解码成功

    private var humanTrackMiddleJob: Job? = null //人体移动几秒后自动回中间
    var needReqHumanTrack = false   //是否需要请求人体移动数据
    private val humanTrackRenderList = ArrayList<YPGLRender>()  //人体移动的渲染列表, 里面会动态移动

    private var mergeHorMultiStream = false //是否是合并横屏的子流
    private var mergeHorMoveCallback: OnMergeHorMoveCallback? = null    //合并横屏画面移动回调

    /**
     * Set by the decoder's format callback; it chooses between update420spYUV and update420pYUV in
     * decodeData and the draw type in addRender.
     */
    private var isSemiPlanarYUV: Boolean = false   //数据是否是semi_planar yuv格式（nv12或nv21）

    /**
     * 检测软解数据并更新渲染
     */
    private fun checkSoftFrame(): Boolean {
        // When the size has just changed, the planes were reallocated, so this frame is dropped
        // rather than drawn from buffers of the wrong size.
        if (!checkWH()) {
            return false
        }
        renderList.forEach {
            it.update420pYUV(yBytes, uBytes, vBytes)
        }
        return true
    }

    /**
     * 检查有效的宽高
     */
    private fun checkWH(): Boolean {
        // A zero side means the last read gave no valid size, as parseVideoDataWithHardDecoder
        // sets when no data arrives.
        if (getWH[0] == 0 || getWH[1] == 0) {
            return false
        }
        // Fast path: the size is unchanged and the buffers already match it, so nothing is
        // reallocated.
        if (!(getWH[0] > 0 && getWH[0] != yuvWidth) &&
            !(getWH[1] > 0 && getWH[1] != yuvHeight) &&
            yLen == yuvWidth * yuvHeight
        ) {
            return true
        }
        ZJLog.i(TAG, "reCheckWH getWH = ${getWH.contentToString()}")
        yuvWidth = getWH[0]
        yuvHeight = getWH[1]
        // Plane sizes for YUV420, for example 1280x720 gives yLen 921600, U and V 230400 each,
        // interleaved UV 460800 and a total of 1382400.
        yLen = yuvWidth * yuvHeight
        u_vLen = yLen / 4
        uvLen = yLen / 2
        yuvLen = yLen * 3 / 2
        yBytes = ByteArray(yLen)
        uBytes = ByteArray(u_vLen)
        vBytes = ByteArray(u_vLen)
        uvBytes = ByteArray(uvLen)
        // Callbacks and renderers learn the new size before the next frame is written into the new
        // planes.
        if (decodeCBList.isNotEmpty()) {
            decodeCBList.forEach {
                it.onWHChanged(yuvWidth, yuvHeight)
            }
        }
        renderList.forEach {
            it.updateVideoWH(yuvWidth, yuvHeight)
        }
        // Returns false even after the new size is applied, so the caller skips the current frame.
        return false
    }

    /**
     * 如果是硬解使用MediaCodec, 如果是软解转成YUV420格式图数据
     */
    private fun createDecoder(videoParam: VideoParamBean) {
        this.videoParam = videoParam
        getWH[0] = videoParam.getVideoWidth()
        getWH[1] = videoParam.getVideoHeight()
        // Allocates the planes for the described size before any frame is read.
        checkWH()
        //重置硬解失败次数
        hardDecodeFailCount = 0
        // Once the soft path is chosen, no frame buffer or hardware decoder is created, and
        // decodeData reads planes only.
        if (!useSoftRender) {   //如果需要使用软解,那么就不需要硬解
            var dataLen =
                videoParam.getVideoWidth() * videoParam.getVideoHeight()
            // The buffer holds at least a 1920x1080 YUV420 frame (3110400 bytes); 2560x1440 would
            // give 3686400 * 3 / 2 = 5529600.
            if (dataLen <= 1920 * 1080) {
                dataLen = 1920 * 1080
            }
            frameData = null
            //按YUV420大小分配帧数据缓存
            frameData = ByteArray(dataLen * 3 / 2)
            // A Boolean that is true only for H265; it is passed as the first constructor argument
            // of MSHardDecoder.
            val mime =
                videoParam.getEncodeType() == VideoEncTypeEnum.H265
            // Any previous decoder is flushed and released before the new one is built.
            mediaCodeRelease()
            if (hardDecoder == null) {
                hardDecoder = MSHardDecoder(
                    mime,
                    videoParam.getVideoWidth(),
                    videoParam.getVideoHeight(),
                    camId,
                    object : OnFormatChangedListener {
                        // The decoder's own size report goes through checkWH, so the planes and
                        // renderers are resized just as for soft data.
                        override fun onWHChanged(w: Int, h: Int) {
                            ZJLog.i(TAG, "hard onWHChanged width = $w height = $h")
                            getWH[0] = w
                            getWH[1] = h
                            //重新检查宽高
                            checkWH()
                        }
                    },
                    object : MediaFormatChangeCallback {
                        override fun onMediaFormatChanged(isSemiPlanarYUV: Boolean) {
                            this@DecodeFrameHelper.isSemiPlanarYUV = isSemiPlanarYUV
                            // Renderers draw from YUV planes only when hardware data is shared;
                            // otherwise their draw type stays as addRender set it.
                            if (!sharedHardData) {
                                return
                            }
                            renderList.forEach {
                                it.setRenderDrawType(if (isSemiPlanarYUV) RenderDrawType.USE_420SP else RenderDrawType.USE_420P)
                            }
                        }
                    }
                )
                // In shared mode decoding starts with a null argument; otherwise each decode
                // callback receives the decoder through hardDecodeBeReady.
                if (sharedHardData) {
                    hardDecoder?.startDecode(null)
                } else {
                    if (decodeCBList.isNotEmpty()) {
                        for (cb in decodeCBList) {
                            cb.hardDecodeBeReady(hardDecoder!!)
                        }
                    }
                }
                //如果硬解不可用, 切换到软解
                if (hardDecoder == null || !hardDecoder!!.isDecoderAvailable) {
                    ZJLog.i(TAG, "switchToSoftDecode By Create Decoder Fail")
                    // 切换到软解
                    switchSoftDecoder()
                }
            }
        }
    }

    /**
     * 人体移动动画
     */
    private fun humanTrackAnim(humanXEnd: Float, humanYEnd: Float) {
        // Each tracked renderer has its running animation cleared and gets a new set that moves X
        // and Y from the current translation to the target together over 200 ms.
        humanTrackRenderList.forEach {
            it.clearAnimSet()
            it.humanTrackAnimSet = AnimatorSet()
            val animX = ValueAnimator()
            animX.setFloatValues(it.getCurrTranX(), humanXEnd)
            animX.addUpdateListener { animation: ValueAnimator ->
                it.setTranX((animation.animatedValue as Float))
            }
            val animY = ValueAnimator()
            animY.setFloatValues(it.getCurrTranY(), humanYEnd)
            animY.addUpdateListener { animation: ValueAnimator ->
                it.setTranY((animation.animatedValue as Float))
            }
            it.humanTrackAnimSet?.let { animSet ->
                animSet.removeAllListeners()
                animSet.playTogether(animX, animY)
                animSet.duration = 200L
                animSet.start()
            }
        }
    }

    /**
     * 人体移动逻辑
     */
    private fun humanTrackingVideo(currentTimeStamp: Int) {
        // The region is zeroed first so that a failed lookup cannot leave the previous frame's
        // region behind.
        humanRegion.humanRegionH = 0
        humanRegion.humanRegionW = 0
        humanRegion.humanRegionX = 0
        humanRegion.humanRegionY = 0
        // Tracking goes on only when the lookup returns 0 and the region has a positive width and
        // height.
        if (!(NativeMediaPlayer.getStreamRegionInfByTimeStamp(
                streamId,
                currentTimeStamp,
                humanRegion
            ) == 0 && humanRegion.humanRegionW > 0 && humanRegion.humanRegionH > 0)
        ) {
            return
        }
        // In a horizontally merged stream only the left edge is passed on, scaled by 1/100, and
        // the move goes through the callback instead of the renderers.
        if (mergeHorMultiStream) {
            // 横屏合并视频,人体移动只有横向
            val x = humanRegion.humanRegionX / 100f
            CoroutineScope(Dispatchers.Main).launch {
                mergeHorMoveCallback?.onXMove(x, false)
            }
            return
        }
        // Region values are scaled by 1/100; for example X = 30 and W = 30 give (30 + 10) / 100 =
        // 0.4.
        val xEnd = (humanRegion.humanRegionX + humanRegion.humanRegionW / (3 * 1f)) / 100f
        val yEnd = (humanRegion.humanRegionY + humanRegion.humanRegionH / (3 * 1f)) / 100f
        // Each new region restarts the return-to-centre timer, so the view is recentred only after
        // regions stop arriving.
        resetHumanTrackMiddle()
        CoroutineScope(Dispatchers.Main).launch {
            humanTrackAnim(xEnd, yEnd)
        }
    }

    private fun mediaCodeRelease() {
        hardDecoder?.flush()
        hardDecoder?.release()
        hardDecoder = null
    }

    /**
     * Returns -100 when there is no decoder, -99 when no frame was read, -1 for a frame fed to the
     * decoder without rendering, and otherwise the decoder's result.
     */
    private fun parseVideoDataWithHardDecoder(mediaStreamId: Int, doRender: Boolean) : Int{
        if(hardDecoder == null) return -100
        val ret = HmSdk.sdkInstance.getStreamInstance().getVideoDataWithHandle(0, mediaStreamId, frameData, frameInfo)
        val dataLen = frameInfo[1]
        val hasVideoData  = dataLen > 0 && ret == 0
        if (hasVideoData) {
            val isKeyFrame = if(frameInfo[3] == 1) 1 else 0
            //需要渲染或为关键帧时正常解码
            if(doRender || isKeyFrame == 1){
                return if(sharedHardData && yBytes != null && uBytes != null && vBytes != null) {
                    hardDecoder?.decodeFrameToYUV(frameData!!, dataLen,yBytes!!,uBytes!!,vBytes!!,uvBytes!!,getWH) ?: -1
                } else{
                    hardDecoder?.decodeFrameToSurface(frameData!!, dataLen) ?: -1
                }
            }
            //不渲染合帧处理
            hardDecoder?.decodeFrameNotDoRender(frameData, dataLen, frameInfo[0].toLong())
            return -1
        }
        // Clearing the size makes checkWH fail until a later read reports a valid one.
        getWH[0] = 0
        getWH[1] = 0
        return -99
    }

    /**
     * 延迟5秒回到中间
     */
    private fun resetHumanTrackMiddle() {
        humanTrackMiddleJob?.cancel()
        // Cancelling the earlier job means only the latest region schedules the return to centre.
        humanTrackMiddleJob = CoroutineScope(Dispatchers.IO).delay(5000) {
            humanTrackAnim(defaultHumanWH, defaultHumanWH)
        }
    }

    private fun switchSoftDecoder() {
        // Renderers switch to planar drawing because the soft path delivers separate Y, U and V
        // planes.
        renderList.forEach {
            it.setRenderDrawType(RenderDrawType.USE_420P)
        }
        //转为软解
        useSoftRender = true
        mediaCodeRelease()
    }

    fun addRender(glRender: YPGLRender, callback: OnDecodeCallback) {
        glRender.bindDecodeFrameHelper(this)
        // Shared hardware data is drawn from YUV planes that match the decoder output; otherwise
        // the renderer is set to USE_OES.
        if (sharedHardData) {
            glRender.setRenderDrawType(if (isSemiPlanarYUV) RenderDrawType.USE_420SP else RenderDrawType.USE_420P)
        } else {
            glRender.setRenderDrawType(RenderDrawType.USE_OES)
        }
        renderList.add(glRender)
        decodeCBList.add(callback)
        // Only renderers that have human tracking turned on when they are added receive the
        // tracking animation.
        if (glRender.openHumanTrack) {
            humanTrackRenderList.add(glRender)
        }
    }


    fun closeStreamAndDecode() {
        cacheDecodeSuccess = false
        noVideoDataCount = 0
        ZJLog.i(TAG, "closeStreamAndDecode mStreamId = $streamId camId = $camId")
        if (streamId > 0) {
            HMViewerSdk.getInstance().streamInstance
                .closeStreamWithHandle(streamId, camId)
        }
        // The field is cleared before release, so a decodeData call that runs at the same time
        // sees a null decoder and returns -1 instead of using a decoder that is being released.
        val oldDecoder = hardDecoder
        hardDecoder = null
        CoroutineScope(Dispatchers.Main).launch {
            oldDecoder?.flush()
            oldDecoder?.release()
        }
    }

    /**
     * 解码数据, 根据软硬解码调用不同方法
     */
    fun decodeData(): DecodeResult {
        // The soft path comes first; otherwise a frame is fetched when the frame buffer exists,
        // and in speed mode the fetch also decodes.
        val dataLen = if (useSoftRender && yBytes != null && uBytes != null && vBytes != null) {
            getSoftData()
        } else if (frameData != null) {
            if (startSpeed) {
                getSpeedHardData()
            } else {
                HMViewerSdk.getInstance().streamInstance.getVideoDataWithHandle(
                    camId,
                    streamId, frameData, frameInfo
                )
            }
        } else {
            -1
        }
        val currTimeStamp = frameInfo[0]
        val frameLen = frameInfo[1]
        // A frame counts as received only when its length is positive and the fetch returned
        // SUCCESS; anything else falls through to the no-data result.
        if (frameLen > 0 && dataLen == ErrorEnum.SUCCESS.intValue()) {
            var decodeOk = false
            if (useSoftRender) {
                // 软解数据检查并渲染
                decodeOk = checkSoftFrame()
            } else {
                if (frameData != null) {
                    // In speed mode getSpeedHardData has already decoded the frame, so its return
                    // value is the decode result.
                    val hardDecodeRet = if (startSpeed) {
                        dataLen
                    } else if (sharedHardData && yBytes != null && uBytes != null && vBytes != null) {
                        hardDecoder?.decodeFrameToYUV(
                            frameData!!,
                            frameLen,
                            yBytes!!,
                            uBytes!!,
                            vBytes!!,
                            uvBytes!!,
                            getWH
                        ) ?: -1
                    } else {
                        hardDecoder?.decodeFrameToSurface(frameData!!, frameLen) ?: -1
                    }
                    decodeOk = hardDecodeRet == ErrorEnum.SUCCESS.intValue()
                    // In shared mode the planes written by decodeFrameToYUV are pushed to every
                    // renderer, as interleaved UV or as separate U and V depending on the
                    // decoder's output format.
                    if (decodeOk && sharedHardData) {
                        //共享硬解数据, 更新渲染
                        if (isSemiPlanarYUV) {
                            renderList.forEach {
                                it.update420spYUV(yBytes, uvBytes)
                            }
                        } else {
                            renderList.forEach {
                                it.update420pYUV(yBytes, uBytes, vBytes)
                            }
                        }
                    }
                    if (decodeOk) {
                        //重置错误次数
                        hardDecodeFailCount = 0
                        // Tracking runs only after a frame has decoded successfully, using that
                        // frame's timestamp.
                        if (needReqHumanTrack || mergeHorMultiStream) {
                            // 发起人体追踪请求
                            humanTrackingVideo(currTimeStamp)
                        }
                    } else {
                        ++hardDecodeFailCount
                        // The 41st failure in a row switches to the soft path, because the counter
                        // must exceed MAX_HARD_FAIL (40), and any success resets it.
                        if (hardDecodeFailCount > MAX_HARD_FAIL) {
                            ZJLog.i(TAG, "switchToSoftDecode By Hard Decode Fail > $MAX_HARD_FAIL")
                            // 切换到软解
                            switchSoftDecoder()
                        }
                    }
                }
            }
            if (!cacheDecodeSuccess && decodeOk) {
                cacheDecodeSuccess = true
            }
            noVideoDataCount = 0
            return DecodeResult(
                dataLen,
                camId,
                true,
                decodeOk,
                currTimeStamp,
                frameLen,
                frameInfo[3] == 1,
                frameInfo[2],
                startSpeed = startSpeed
            )
        }
        //没有收到有效数据, 统计次数
        if (!NativeMedia.USE_SAAS) {
            ++noVideoDataCount
        }
        // Timestamp, key frame and sequence are left at their defaults because no valid frame
        // arrived.
        return DecodeResult(dataLen, camId, false, false)
    }

    fun getSoftData(): Int {
        // In cloud speed mode up to cycleCount frames are read into the same planes, stopping
        // early at a key frame that reads successfully; the last read is always returned. With
        // cycleCount 3, a key frame on the second read ends the loop, and otherwise the third
        // read's result is returned.
        return if (startSpeed && streamType == MSStreamManager.STREAM_TYPE_CLOUD) {
            var result = -1
            for (i in 0 until cycleCount) {
                if (i == cycleCount - 1) {
                    result = HmSdk.sdkInstance.getStreamInstance().getYUV420DataWithHandle(
                        0,
                        streamId, yBytes, uBytes, vBytes, getWH, frameInfo
                    )
                } else {
                    val checkResult = HmSdk.sdkInstance.getStreamInstance().getYUV420DataWithHandle(
                        0,
                        streamId, yBytes, uBytes, vBytes, getWH, frameInfo
                    )
                    if (checkResult == ErrorEnum.SUCCESS.intValue() && frameInfo[3] == 1) {
                        result = checkResult
                        break
                    }
                }
            }
            result
        } else {
            HMViewerSdk.getInstance().streamInstance.getYUV420DataWithHandle(
                0,
                streamId, yBytes, uBytes, vBytes, getWH, frameInfo
            )
        }
    }

    fun getSpeedHardData(): Int {
        // Cloud streams in speed mode read cycleCount frames per call; the first read is rendered
        // and later ones are rendered only when they are key frames.
        return if (streamType == MSStreamManager.STREAM_TYPE_CLOUD) {
            var result = -1
            val tmpFramInfo = IntArray(4)
            val tmpWH = IntArray(2)
            for (i in 0 until cycleCount) {
                // The first read, or any read after a negative result, is decoded with rendering,
                // and its frame info and size are saved.
                if (i == 0 || result < 0) {
                    result = parseVideoDataWithHardDecoder(streamId,true)
                    System.arraycopy(frameInfo, 0, tmpFramInfo, 0, frameInfo.size)
                    System.arraycopy(getWH, 0, tmpWH, 0, getWH.size)
                } else {
                    val checkValue = parseVideoDataWithHardDecoder(streamId,false)
                    // A later read replaces the saved result only when it is a key frame with a
                    // positive return value.
                    if (frameInfo[3] == 1 && checkValue > 0) {
                        result = checkValue
                        System.arraycopy(frameInfo, 0, tmpFramInfo, 0, frameInfo.size)
                        System.arraycopy(getWH, 0, tmpWH, 0, getWH.size)
                    }
                }
            }
            //恢复所选帧的帧信息和宽高
            System.arraycopy(tmpFramInfo, 0, frameInfo, 0, frameInfo.size)
            System.arraycopy(tmpWH, 0, getWH, 0, getWH.size)
            result
        } else {
            parseVideoDataWithHardDecoder(streamId,true)
        }
    }

    fun readyDecode(threadSpeed: Int, streamType: Int): StreamDescBean? {
        // Speed mode is turned off here, and startStreamPlayScale must be called again to turn it
        // back on.
        noVideoDataCount = 0
        mThreadSpeed = threadSpeed
        this.streamType = streamType
        startSpeed = false
        cycleCount = 1
        val streamDesc = HMViewerSdk.getInstance().streamInstance.getStreamDesc(
            streamId,
            camId
        )
        // With no stream description nothing is created and null is returned, so decodeData keeps
        // returning no-data results.
        if (streamDesc != null) {
            val videoParam = streamDesc.getVideoParam()
            createDecoder(videoParam)
        }
        return streamDesc
    }

    fun release() {
        // Stops any pending return to centre before the stream and decoder are closed.
        humanTrackMiddleJob?.cancel()
        closeStreamAndDecode()
        frameData = null
        yBytes = null
        uBytes = null
        vBytes = null
        renderList.clear()
        decodeCBList.clear()
    }

    fun setMergeHorCB(callback: OnMergeHorMoveCallback?) {
        // The merged flag is set even when the callback is null, so tracking lookups still run but
        // no move is reported.
        mergeHorMultiStream = true
        mergeHorMoveCallback = callback
    }

    fun setStreamId(streamId: Int) {
        this.streamId = streamId
    }

    /**
     * 流播放缩放
     */
    fun startStreamPlayScale(videoSpeed: Double) {
        // Falls back to 15 fps when no video parameters are known yet.
        val frameRate = videoParam?.getFrameRate() ?: 15
        val realFrameRate = (frameRate * videoSpeed).toInt()
        // For example 25 fps at speed 4 gives 100, which is above 40, so speed mode turns on with
        // cycleCount = ceil(100 / 40) = 3. At speed 1, 25 is not above 40, so speed mode turns off
        // and cycleCount keeps its old value.
        startSpeed = realFrameRate > mThreadSpeed
        if (startSpeed) {
            cycleCount = Math.ceil(((frameRate * videoSpeed) / mThreadSpeed) * 1.0).toInt()
        }
    }
}
