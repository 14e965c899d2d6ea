/*
 * Wraps one Android MediaCodec H.264 or HEVC decoder for a camera and offers three ways to feed a
 * frame: drop the output, render it to a Surface, or copy its planes into caller-supplied byte
 * arrays. Construction creates the codec and picks a YUV colour format. startDecode must configure
 * and start the codec before decodeFrameToSurface or decodeFrameToYUV will decode, because both
 * check the two success flags. Each decode call queues one input buffer and then polls once for
 * one output buffer, so output can trail input by one or more frames. flush, release, startDecode,
 * init and those two decode methods lock on the instance; decodeFrameNotDoRender and
 * clearDecoderOutPutCache do not.
 */
package com.hm.video.player.decode

import android.media.Image
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import android.view.Surface
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.business.impl.isSupportGoogleDecoder
import com.evlevio.smarthome.viewer.callback.OnFormatChangedListener
import com.hm.video.player.renderer.MediaFormatChangeCallback
import java.nio.ByteBuffer
import java.util.Arrays

/**
 * videoWidth and videoHeight are used only to build the MediaFormat in startDecode, and camId only
 * to build TAG.
 */
class MSHardDecoder(
    val isH265: Boolean,
    val videoWidth: Int,
    val videoHeight: Int,
    val camId: Int,
    val onFormatChangedListener: OnFormatChangedListener? = null,
    val mediaFormatChangeCallback: MediaFormatChangeCallback? = null
) {

    private val TAG = "YHardDecoder_$camId"

    /**
     * Shared by every dequeueOutputBuffer call and overwritten on each one, so its size must be
     * read right after the dequeue it belongs to.
     */
    private val bufferInfo = MediaCodec.BufferInfo()
    //第一个等待输入的时间阈值
    private val INPUT_DEFAULT_TIMEOUT_US = 5000000L//5s
    /**
     * 1000 µs is 1 ms, so each decode call waits only briefly for output; a frame not ready by
     * then is picked up by a later call.
     */
    private val OUTPUT_DEFAULT_TIMEOUT_US = 1000L



    /**
     * Also decides which Google decoder name init tries first.
     */
    private val mimeType = if(isH265) MediaFormat.MIMETYPE_VIDEO_HEVC else MediaFormat.MIMETYPE_VIDEO_AVC

    /**
     * Set to null by release; every later call then skips or returns -2.
     */
    private var videoDecoder: MediaCodec? = null
    /**
     * Kept only so that release can release it.
     */
    private var bindSurface: Surface? = null

    /**
     * Set only when the init block finishes without throwing; release does not reset it.
     */
    private var videoDecoderInitSuccess = false
    /**
     * Set only by startDecode after start() returns; release does not reset it, so
     * isDecoderAvailable relies on its null check of videoDecoder afterwards.
     */
    private var videoDecoderConfigureSuccess = false

    /**
     * Starts as the guess from selectColorFormat and is replaced when decodeFrameToYUV sees a new
     * output colour format.
     */
    private var selectColorFormat = 0
    /**
     * Decides whether decodeFrameToYUV reads two planes (Y, UV) or three (Y, U, V).
     */
    private var isSemiPlanarYUV = false

    init {
        // Any exception is swallowed. videoDecoderInitSuccess then stays false, and videoDecoder
        // may be null or may exist without a chosen colour format.
        synchronized(this) {
            try {
                // 解码
                val decoderName =
                    if (mimeType == MediaFormat.MIMETYPE_VIDEO_HEVC) "OMX.google.hevc.decoder" else "OMX.google.h264.decoder"
                // 优先使用 Google 解码器，不支持时按 mimeType 创建
                videoDecoder = if (isSupportGoogleDecoder(decoderName)) {
                    // Used when isSupportGoogleDecoder accepts the name; otherwise the platform
                    // picks a decoder for the type.
                    MediaCodec.createByCodecName(decoderName)
                } else {
                    MediaCodec.createDecoderByType(mimeType)
                }

                // The callback fires synchronously from the constructor with this initial guess.
                val codecInfo = videoDecoder?.codecInfo
                if (codecInfo != null) {
                    selectColorFormat = selectColorFormat(codecInfo, mimeType)
                    isSemiPlanarYUV = isSemiPlanarYUV(selectColorFormat)
                    mediaFormatChangeCallback?.onMediaFormatChanged(isSemiPlanarYUV)
                }

                ZJLog.i(
                    TAG,
                    "codecInfo = ${codecInfo?.name} SupportTypes = ${Arrays.toString(codecInfo?.supportedTypes)} Thread = ${Thread.currentThread()} videoDecoder = $videoDecoder"
                )
                videoDecoderInitSuccess = true

            } catch (e: Exception) {
                e.printStackTrace()
                ZJLog.i(TAG, "initHardDecoder Error e = $e")
            }
        }
    }


    /**
     * Accepts the named semi-planar, planar and flexible 4:2:0 formats plus one raw code;
     * selectColorFormat returns the first supported format that passes.
     */
    private fun isRecognizedFormat(colorFormat: Int): Boolean {
        return when (colorFormat) {
            // semiPlanar
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar, 2141391876,
            // planar
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
            // flexible
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible -> true
            else -> false
        }
    }

    /**
     * 是否是半平面(Y + 交错UV)的YUV格式
     */
    private fun isSemiPlanarYUV(colorFormat: Int): Boolean {
        // Any format not listed, including Planar and Flexible, gives false, so decodeFrameToYUV
        // copies it as three planes.
        return when (colorFormat) {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar, MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar,
            2141195776, 2141196032, 2143289346,
            2130706433, 2130706434, 2130706435,
            2141391872, 2141391873, 2141391874, 2141391875, 2141391876, 2141391877 -> true
            else -> false
        }

    }

    /**
     * For two Build.MODEL substrings this returns SemiPlanar without asking the codec. Otherwise
     * it returns the lowest numeric supported format that isRecognizedFormat accepts, and Flexible
     * if none passes.
     */
    private fun selectColorFormat(codecInfo: MediaCodecInfo, mimeType: String): Int {
        val model = Build.MODEL
        if (model.contains("FLA-AL10") || model.contains("PDNM00")) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
        }

        val capabilities: MediaCodecInfo.CodecCapabilities =
            codecInfo.getCapabilitiesForType(mimeType)

        val colorFormats = capabilities.colorFormats
        // Sorting makes the lowest numeric code win instead of the codec's own order. For example,
        // reported formats [Flexible 2135033992, SemiPlanar 21, Planar 19] sort to 19, 21, … and
        // Planar 19 is returned.
        Arrays.sort(colorFormats)
        for (colorFormat in colorFormats) {
            if (isRecognizedFormat(colorFormat)) {
                return colorFormat
            }
        }
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
    }

    /**
     * Drains at most one output buffer per call, with a 100 µs wait, and drops it without
     * rendering. Negative info codes are ignored, so call it repeatedly to empty the codec.
     */
    fun clearDecoderOutPutCache() {
        val outIndex = videoDecoder?.dequeueOutputBuffer(bufferInfo, 100) ?: -1
        if (outIndex >= 0) {
            videoDecoder?.releaseOutputBuffer(outIndex, false)
        }
    }

    /**
     * Feeds one frame and discards any output that is ready. It returns -2 when no input slot
     * frees within 5 s, including when videoDecoder is null, and -1 on every other path. It checks
     * neither success flag.
     */
    fun decodeFrameNotDoRender(
        h264Frame: ByteArray?,
        length: Int,
        timestamp: Long
    ): Int {
        try {
            val inputBufferId = videoDecoder?.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US) ?: -1
            if (inputBufferId < 0) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!")
                return -2
            }
            val inputBuffer = videoDecoder?.getInputBuffer(inputBufferId)
            if (inputBuffer == null) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null")
                return -1
            }
            inputBuffer.clear()
            // A negative length means end of stream: an empty buffer is queued with the EOS flag.
            // Unlike the other decode methods, this one uses the caller's timestamp.
            if (length < 0) {
                videoDecoder?.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            } else {
                // Throws if the frame is null or shorter than length, or if length exceeds the
                // buffer's capacity; the catch below absorbs it.
                inputBuffer.put(h264Frame, 0, length)
                videoDecoder?.queueInputBuffer(inputBufferId, 0, length, timestamp, 0)
            }
            val outputBufferId = videoDecoder?.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US) ?: -1
            if (outputBufferId >= 0) {
                videoDecoder?.releaseOutputBuffer(outputBufferId, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * Returns 0 once an output buffer has been released for rendering to the surface given to
     * startDecode. It returns -2 when the decoder is not ready or no input slot frees within 5 s,
     * and -1 in every other case, including a format change or no output yet.
     */
    fun decodeFrameToSurface(
        videoFrame: ByteArray,
        length: Int
    ): Int {
        synchronized(this) {
            if (!videoDecoderInitSuccess || !videoDecoderConfigureSuccess || videoDecoder == null) {
                Log.e(
                    TAG,
                    "decodeFrameX cannot decode init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess decoder == null = ${videoDecoder == null}"
                )
                return -2
            }
            try {
                val inputBufferId = videoDecoder?.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US) ?: -1
                if (inputBufferId < 0) {
                    Log.e(TAG, "dequeueInputBuffer error")
                    return -2
                }
                val inputBuffer = videoDecoder?.getInputBuffer(inputBufferId)
                if (inputBuffer == null) {
                    Log.e(TAG, "decodeFramesToImage: inputBuffer is null")
                    return -1
                }
                inputBuffer.clear()
                // A negative length queues an EOS-flagged empty buffer. Presentation times come
                // from System.nanoTime divided by 1000, giving monotonic microseconds.
                if (length >= 0) {
                    inputBuffer.put(videoFrame, 0, length)
                }
                if (length < 0) {
                    videoDecoder?.queueInputBuffer(
                        inputBufferId,
                        0,
                        0,
                        System.nanoTime() / 1000,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    )
                } else {
                    videoDecoder?.queueInputBuffer(
                        inputBufferId,
                        0,
                        length,
                        System.nanoTime() / 1000,
                        0
                    )
                }

                // A single poll. INFO_TRY_AGAIN_LATER lands in the error branch below even though
                // the input was accepted.
                val outputBufferId = videoDecoder!!.dequeueOutputBuffer(
                    bufferInfo,
                    OUTPUT_DEFAULT_TIMEOUT_US
                )
                if (outputBufferId < 0) {
                    if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The ?: 0 fallbacks apply only when videoDecoder is null; getInteger
                        // itself throws if a key is absent, and the catch returns -1.
                        val outputFormat = videoDecoder?.outputFormat //这个格式一定要在INFO_OUTPUT_FORMAT_CHANGED以后才能得到
                        val imgWidth = outputFormat?.getInteger(MediaFormat.KEY_WIDTH) ?: 0
                        val imgHeight = outputFormat?.getInteger(MediaFormat.KEY_HEIGHT) ?: 0
                        onFormatChangedListener?.onWHChanged(imgWidth, imgHeight)
                        return -1
                    }
                    ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:$outputBufferId")
                    return -1
                }

                if (bufferInfo.size >= 0) {
                    // true asks the codec to render this buffer to the configured surface and
                    // hands the buffer back.
                    videoDecoder?.releaseOutputBuffer(outputBufferId, true)
                } else {
                    ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ")
                    return -1
                }
                return 0
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "decode frame error length = $length init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess catch e = ${e.message}")
                return -1
            }
        }
    }

    /**
     * In semi-planar mode this fills y and uv and leaves u and v untouched; otherwise it fills y,
     * u and v and leaves uv untouched. wh receives the crop edges. It returns 0 whenever an output
     * buffer with size > 0 was dequeued, even if no Image came back, -2 when not ready or no input
     * slot frees, and -1 otherwise.
     */
    fun decodeFrameToYUV(
        videoFrame: ByteArray,
        length: Int,
        y: ByteArray,
        u: ByteArray,
        v: ByteArray,
        uv: ByteArray,
        wh: IntArray
    ): Int {
        synchronized(this) {

            if (!videoDecoderInitSuccess || !videoDecoderConfigureSuccess || videoDecoder == null) {
                Log.e(
                    TAG,
                    "decodeFrameX cannot decode init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess decoder == null = ${videoDecoder == null}"
                )
                return -2
            }
            try {
                val inputBufferId = videoDecoder?.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US) ?: -1
                if (inputBufferId >= 0) {
                    val inputBuffer = videoDecoder?.getInputBuffer(inputBufferId)
                    if (inputBuffer != null) {
                        inputBuffer.clear()
                        if (length >= 0) {
                            inputBuffer.put(videoFrame, 0, length)
                        }
                        if (length < 0) {
                            videoDecoder?.queueInputBuffer(
                                inputBufferId,
                                0,
                                0,
                                System.nanoTime() / 1000,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            )
                        } else {
                            videoDecoder?.queueInputBuffer(
                                inputBufferId,
                                0,
                                length,
                                System.nanoTime() / 1000,
                                0
                            )
                        }
                        val outputBufferId = videoDecoder!!.dequeueOutputBuffer(
                            bufferInfo,
                            OUTPUT_DEFAULT_TIMEOUT_US
                        )
                        if (outputBufferId>=0) {
                            if (bufferInfo.size > 0) {
                                val outputImage: Image? = videoDecoder?.getOutputImage(outputBufferId)
                                if (outputImage != null) {

                                    val planes = outputImage.planes
                                    // The arrays receive plane bytes as stored, so their layout
                                    // follows each plane's row and pixel stride.
                                    if (isSemiPlanarYUV) {
                                        val bufferY: ByteBuffer = planes[0].buffer
                                        val bufferUV: ByteBuffer = planes[1].buffer

                                        // 数据不足时只拷贝可用部分
                                        val yRemaining: Int = bufferY.remaining()
                                        val uvRemaining: Int = bufferUV.remaining()

                                        // Copies min(remaining, array size). A 1280x720 Y plane
                                        // holds 921600 bytes: into a 921600-byte array it fills
                                        // exactly, and into a larger array the tail keeps its old
                                        // contents.
                                        if (yRemaining < y.size) {
                                            bufferY[y, 0, yRemaining]
                                        } else {
                                            bufferY[y]
                                        }
                                        if (uvRemaining < uv.size) {
                                            bufferUV[uv, 0, uvRemaining]
                                        } else {
                                            bufferUV[uv]
                                        }
                                    } else {

                                        val bufferY: ByteBuffer = planes[0].buffer
                                        val bufferU: ByteBuffer = planes[1].buffer
                                        val bufferV: ByteBuffer = planes[2].buffer

                                        // 数据不足时只拷贝可用部分
                                        val yRemaining: Int = bufferY.remaining()
                                        val uRemaining: Int = bufferU.remaining()
                                        val vRemaining: Int = bufferV.remaining()

                                        if (yRemaining < y.size) {
                                            bufferY[y, 0, yRemaining]
                                        } else {
                                            bufferY[y]
                                        }
                                        if (uRemaining < u.size) {
                                            bufferU[u, 0, uRemaining]
                                        } else {
                                            bufferU[u]
                                        }
                                        if (vRemaining < v.size) {
                                            bufferV[v, 0, vRemaining]
                                        } else {
                                            bufferV[v]
                                        }

                                    }

                                    // cropRect right and bottom are exclusive edges, so a crop of
                                    // (0, 0, 1280, 720) gives wh = [1280, 720].
                                    wh[0] = outputImage.cropRect.right
                                    wh[1] = outputImage.cropRect.bottom
                                    // The Image is closed before its output buffer is returned to
                                    // the codec.
                                    outputImage.close()
                                } else {
                                    ZJLog.e(TAG, "decodeFramesToImage: image is null")
                                }
                                // Released without rendering; 0 is returned even when the Image
                                // was null.
                                videoDecoder?.releaseOutputBuffer(outputBufferId, false)
                                return 0
                            } else {
                                    // A zero-size buffer, such as the end-of-stream one, is
                                    // returned to the codec and the method falls through to -1.
                                    ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ")
                                    videoDecoder?.releaseOutputBuffer(outputBufferId, false)
                            }
                        }  else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The plane count used for later frames follows the new colour format,
                            // and mediaFormatChangeCallback is told only when the format differs
                            // from the current one.
                            val outputFormat = videoDecoder?.outputFormat //这个格式一定要在INFO_OUTPUT_FORMAT_CHANGED以后才能得到
                            if (outputFormat != null) {
                                val imgWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH)
                                val imgHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT)
                                onFormatChangedListener?.onWHChanged(imgWidth, imgHeight)

                                val outColorFormatNew = outputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT)
                                if (selectColorFormat != outColorFormatNew) {
                                    selectColorFormat = outColorFormatNew
                                    isSemiPlanarYUV = isSemiPlanarYUV(outColorFormatNew)
                                    mediaFormatChangeCallback?.onMediaFormatChanged(isSemiPlanarYUV)

                                    ZJLog.i(
                                        TAG,
                                        "encoder output format changed: $outputFormat,isSemiPlanarYUV:$isSemiPlanarYUV"
                                    )
                                }
                            }
                        } else {
                            // Other negative codes, such as INFO_TRY_AGAIN_LATER, are only logged
                            // and end in -1.
                            ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:$outputBufferId")

                        }
                    } else {
                        Log.e(TAG, "decodeFramesToImage: inputBuffer is null")
                    }
                } else {
                    Log.e(TAG, "dequeueInputBuffer error")
                    return -2
                }
            } catch (e: Exception) {
                // Exceptions, including a missing format key, are swallowed and end in -1.
                e.printStackTrace()
            }
            return -1
        }
    }

    /**
     * Calls MediaCodec.flush only when both flags are set, which drops all queued input and
     * pending output; exceptions are logged and swallowed.
     */
    fun flush() {
        synchronized(this) {
            try {
                ZJLog.i(
                    TAG,
                    "flush MediaCodeC --- init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess Thread = ${Thread.currentThread()}"
                )
                if (videoDecoderInitSuccess && videoDecoderConfigureSuccess) {
                    videoDecoder?.flush()
                }
            } catch (e: Exception) {
                ZJLog.i(
                    TAG,
                    "flush MediaCodeC --- e = ${e.message} Thread = ${Thread.currentThread()}"
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * True only after both construction and startDecode succeeded, and until release.
     */
    val isDecoderAvailable: Boolean
        get() = videoDecoderInitSuccess && videoDecoderConfigureSuccess && videoDecoder != null

    /**
     * stop and release each sit in their own try, so a failure in stop does not skip release, and
     * the finally blocks null both fields regardless. Afterwards the decode methods return -2
     * through the null check.
     */
    fun release() {
        synchronized(this) {
            try {
                ZJLog.i(TAG, "release MediaCodeC Thread = ${Thread.currentThread()}")
                videoDecoder?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                videoDecoder?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                videoDecoder = null
            }

            try {
                // Releases the Surface passed to startDecode, so the caller cannot use it after
                // this.
                bindSurface?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                bindSurface = null
            }
            ZJLog.i(TAG, "release MediaCodeC return Thread = ${Thread.currentThread()}")
        }
    }

    /**
     * A null surface leaves output in buffers, which decodeFrameToYUV needs for getOutputImage. A
     * non-null surface suits decodeFrameToSurface.
     */
    fun startDecode(surface: Surface? = null) {
        synchronized(this) {
            try {
                ZJLog.i(
                    TAG,
                    "startDecode -- configure surface isValid = ${surface?.isValid} Thread = ${Thread.currentThread()}"
                )
                bindSurface = surface
                val format = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight)
                // Flags 0 configure a decoder. If construction left videoDecoder null, these
                // null-checked calls do nothing, yet the flag below is still set;
                // isDecoderAvailable still reports false through its null check.
                videoDecoder?.configure(format, surface, null, 0)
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
