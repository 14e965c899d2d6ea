/*
 * Wraps one Android MediaCodec video decoder for H.265 or H.264 data, picked by the isH265 flag.
 * The codec is created in init, but frames can only be fed after startDecode configures it against
 * a Surface and starts it. decodeFrameX then takes one frame per call, waits briefly for one
 * decoded buffer, renders it to that surface and reports size changes through the listener.
 * release stops and frees both codec and surface. Most state-changing calls lock on the instance,
 * and two flags record whether creation and configuration succeeded.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.business.impl.isHarmonyOS
import com.evlevio.smarthome.viewer.business.impl.isSupportGoogleDecoder
import com.evlevio.smarthome.viewer.callback.OnFormatChangedListener
import java.util.Arrays

//解码类
class YHardDecoder constructor(
    val isH265: Boolean,
    val videoWidth: Int,
    val videoHeight: Int,
    val onFormatChangedListener: OnFormatChangedListener? = null
) {
    private val TAG = "YHardDecoder"
    /**
     * Shared by every dequeueOutputBuffer call and overwritten each time, so it only describes the
     * buffer most recently dequeued.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    /**
     * 5,000,000 µs, so a feed call can block up to five seconds waiting for a free input slot
     * before it reports failure.
     */
    private val INPUT_DEFAULT_TIMEOUT_US = 5000000L
    /**
     * 1,000 µs, so each call only collects output that is already ready; a frame that finishes
     * later is picked up by a later call.
     */
    private val OUTPUT_DEFAULT_TIMEOUT_US = 1000L
    private val mimeType = if (isH265) MediaFormat.MIMETYPE_VIDEO_HEVC else MediaFormat.MIMETYPE_VIDEO_AVC
    private var videoDecoder: MediaCodec? = null
    private var bindSurface: Surface? = null
    /**
     * Both flags must be true before decodeFrameX, flush or isDecoderAvailable act; release leaves
     * them set but nulls videoDecoder, which those checks also test.
     */
    private var videoDecoderInitSuccess = false
    private var videoDecoderConfigureSuccess = false

    init {
        synchronized(this) {
            try {
                val decodecName = if (isH265) "OMX.google.hevc.decoder" else "OMX.google.h264.decoder"
                val codecSupport = isSupportGoogleDecoder(decodecName)
                // The named codec is used only off HarmonyOS and when isSupportGoogleDecoder
                // accepts it; otherwise the platform's default decoder for mimeType is created.
                videoDecoder  = if (!isHarmonyOS() && codecSupport) {
                    MediaCodec.createByCodecName(decodecName)
                }else{
                    MediaCodec.createDecoderByType(mimeType)
                }
                ZJLog.i(
                    TAG,
                    "codecInfo = ${videoDecoder?.codecInfo?.name} SupportTypes = ${Arrays.toString(videoDecoder?.codecInfo?.supportedTypes)} Thread = ${Thread.currentThread()}"
                )
                videoDecoderInitSuccess = true
            } catch (e: Exception) {
                // Failure is only logged, leaving videoDecoder null and videoDecoderInitSuccess
                // false, so callers must check isDecoderAvailable rather than rely on an
                // exception.
                e.printStackTrace()
                ZJLog.i(TAG, "initHardDecoder Error e = $e")
            }
        }
    }

    /**
     * Takes at most one output buffer per call, waiting 100 µs, and drops it without rendering;
     * call repeatedly to drain more. It does not lock the instance.
     */
    fun clearDecoderOutPutCache() {
        val dequeueOutputBuffer = videoDecoder?.dequeueOutputBuffer(bufferInfo, 100) ?: MediaCodec.INFO_TRY_AGAIN_LATER
        if (dequeueOutputBuffer >= 0) {
            videoDecoder?.releaseOutputBuffer(dequeueOutputBuffer, false)
        }
    }

    /**
     * @return
     * -2: cant decode, need switch soft decoder
     * -1: otherwise
     *
     */
    fun decodeFrameNotDoRender(
        h264Frame: ByteArray?,
        length: Int,
        timeStamp: Long
    ): Int {
        try {
            // Neither flag is checked here and the instance is not locked; a null decoder yields
            // index -1 and so the -2 result.
            val inputBufferIndex = videoDecoder?.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US) ?: -1
            if (inputBufferIndex < 0) {
                ZJLog.e(
                    TAG,
                    "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!"
                )
                return -2
            }
            val inputBuffer = videoDecoder?.getInputBuffer(inputBufferIndex)
            if (inputBuffer == null) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null")
                return -1
            }
            inputBuffer.clear()
            // A negative length queues an empty end-of-stream buffer; a length larger than the
            // array makes put throw, which the catch below turns into -1.
            if (length >= 0) {
                inputBuffer.put(h264Frame, 0, length)
            }
            if (length < 0) { // end frame
                videoDecoder?.queueInputBuffer(
                    inputBufferIndex, 0, 0,
                    0, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                )
            } else {
                videoDecoder?.queueInputBuffer(
                    inputBufferIndex, 0, length,
                    timeStamp, 0
                )
            }
            // Output is released with render false, so nothing is shown, and the method returns -1
            // on every path that gets this far.
            val dequeueOutputBuffer = videoDecoder?.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US) ?: MediaCodec.INFO_TRY_AGAIN_LATER
            if (dequeueOutputBuffer >= 0) {
                videoDecoder?.releaseOutputBuffer(dequeueOutputBuffer, false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * @return
     * 0: success
     * -1: can not to render
     * -2: cant decode
     *
     */
    fun decodeFrameX(
        videoFrame: ByteArray,
        length: Int
    ): Int {
        // The lock is held for the whole call, including the input wait of up to five seconds, so
        // flush, release and startDecode on other threads wait until it returns.
        synchronized(this@YHardDecoder) {
            if (videoDecoderInitSuccess && videoDecoderConfigureSuccess && videoDecoder != null) {
                try {
                    if (videoDecoder != null) {
                        val inputBufferIndex = videoDecoder?.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US) ?: -1
                        if (inputBufferIndex < 0) {
                            Log.e(TAG, "dequeueInputBuffer error")
                            return -2
                        }
                        val inputBuffer = videoDecoder?.getInputBuffer(inputBufferIndex)
                        if (inputBuffer == null) {
                            Log.e(TAG, "decodeFramesToImage: inputBuffer is null")
                            return  -1
                        }
                        inputBuffer.clear()
                        if (length >= 0) {
                            inputBuffer.put(videoFrame, 0, length)
                        }
                        if (length < 0) { // end frame
                            // Presentation time is the monotonic clock in microseconds, not a
                            // stream timestamp; for example, nanoTime 2,000,000,000 gives
                            // 2,000,000.
                            videoDecoder?.queueInputBuffer(
                                inputBufferIndex,
                                0,
                                0,
                                System.nanoTime() / 1000,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            )
                        } else {
                            videoDecoder?.queueInputBuffer(
                                inputBufferIndex, 0, length,
                                System.nanoTime() / 1000, 0
                            )
                        }
                        val dequeueOutputBuffer =
                            videoDecoder!!.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US)
                        if (dequeueOutputBuffer >= 0) {
                            if (bufferInfo.size >= 0) {
                                // Passing true renders this buffer to the Surface given to
                                // startDecode; only this path returns 0.
                                videoDecoder?.releaseOutputBuffer(dequeueOutputBuffer, true)
                                return 0
                            }
                        } else if (dequeueOutputBuffer == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            val format = videoDecoder?.outputFormat
                            val width = format?.getInteger(MediaFormat.KEY_WIDTH) ?: 0
                            val height = format?.getInteger(MediaFormat.KEY_HEIGHT) ?: 0
                            onFormatChangedListener?.onWHChanged(width, height)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "decode frame error length = $length init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess catch e = ${e.message}")
                    return -1
                }
            } else {
                Log.e(
                    TAG,
                    "decodeFrameX cannot decode init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess decoder == null = ${videoDecoder == null}"
                )
                return -2
            }
        }
        // Reached when no output was ready or the format changed, so -1 here means nothing was
        // rendered this call rather than a failure.
        return -1
    }

    fun flush() {
        synchronized(this@YHardDecoder) {
            try {
                ZJLog.i(
                    TAG,
                    "flush MediaCodeC --- init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess Thread = ${Thread.currentThread()}"
                )
                // Skipped unless the codec was both created and started; flushing discards all
                // queued input and pending output.
                if (videoDecoderInitSuccess && videoDecoderConfigureSuccess) {
                    videoDecoder?.flush()
                }
            } catch (e: java.lang.Exception) {
                ZJLog.i(
                    TAG,
                    "flush MediaCodeC --- e = ${e.message} Thread = ${Thread.currentThread()}"
                )
                e.printStackTrace()
            }
        }
    }

    fun isDecoderAvailable(): Boolean {
        // Reads the flags without taking the lock, so the result can be stale while another thread
        // is inside release or startDecode.
        return videoDecoderInitSuccess && videoDecoderConfigureSuccess && videoDecoder != null
    }

    fun release() {
        synchronized(this@YHardDecoder) {
            try {
                ZJLog.i(TAG, "release MediaCodeC Thread = ${Thread.currentThread()}")
                // Stop, codec release and surface release each sit in their own try, so a failure
                // in one step still lets the later steps run and the references get nulled.
                videoDecoder?.stop()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                videoDecoder?.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                videoDecoder = null
            }
            try {
                // The Surface handed to startDecode is released here, so the caller must not keep
                // using it after release.
                bindSurface?.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                bindSurface = null
            }
            ZJLog.i(TAG, "release MediaCodeC return Thread = ${Thread.currentThread()}")
        }
    }

    fun startDecode(surface: Surface) {
        synchronized(this@YHardDecoder) {
            try {
                ZJLog.i(TAG, "startDecode -- configure surface isValid = ${surface.isValid} Thread = ${Thread.currentThread()}")
                // The surface is stored before configure, so release frees it even when
                // configuration throws.
                bindSurface = surface
                val decodecFormat = MediaFormat.createVideoFormat(
                    mimeType,
                    videoWidth, videoHeight
                )
                // Width and height come from the constructor; if configure or start throws, the
                // error is only logged and videoDecoderConfigureSuccess keeps its earlier value.
                videoDecoder?.configure(decodecFormat, surface, null, 0)
                videoDecoder?.start()
                videoDecoderConfigureSuccess = true
                ZJLog.i(TAG, "startDecode -- configure surface finish")
            } catch (e: Exception) {
                e.printStackTrace()
                ZJLog.i(TAG, "videoDecoder.configure Error e = ${e.message}")
            }
        }
    }
}
