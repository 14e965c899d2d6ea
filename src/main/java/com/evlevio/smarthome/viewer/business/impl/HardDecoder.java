/*
 * Wraps an Android MediaCodec that decodes H.264 or HEVC frames synchronously and copies each
 * decoded picture's planes into byte arrays the caller supplies. The constructor creates the codec
 * and picks a YUV color format. startDecoder must then configure and start it with the stream size
 * before feedInput or decodeToImage run, and release ends its life. Each decode call queues one
 * input buffer and then polls once for one output buffer, so output can lag input by several
 * calls. The chosen color format decides whether output is read as two planes (Y plus interleaved
 * UV) or three, and that choice is reported through the format-change callback.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.video.player.renderer.MediaFormatChangeCallback;

import java.nio.ByteBuffer;
import java.util.Arrays;

final class HardDecoder extends MediaCodec.Callback {

    private final String tag = "HardDecoder";
    /**
     * Stays null if createCodec failed, and is set to null by release; flush, release and stop
     * check for null, the other methods do not.
     */
    private MediaCodec codec; //硬件解码器
    private String mimeType;

    /**
     * One instance is reused by every dequeueOutputBuffer call, and decodeToImage reads its size
     * after each dequeue.
     */
    private MediaCodec.BufferInfo bufferInfo;
    private boolean isHevc = false;
    /**
     * Running count of frames decodeToImage has copied out, returned as its result; any failure
     * sets it to -1, and the next good frame then counts on from 0.
     */
    private int frameCount = 0;
    /**
     * Chosen in createCodec, sent to the codec in startDecoder, and replaced when the codec
     * reports a different output format.
     */
    private int colorFormat;  //解码后的格式
    /**
     * True selects the two-plane copy in decodeToImage, false the three-plane copy.
     */
    private boolean isSemiPlanarYuv = false; //数据存储格式
    private MediaFormatChangeCallback formatChangeCallback;
    /**
     * Only appears in log messages here, to tell instances apart.
     */
    private boolean isBottom = false;

    HardDecoder(boolean isHevc) {
        this.isHevc = isHevc;
        this.mimeType = isHevc ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
        // Same as the two-argument constructor with isBottom false.
        createCodec(mimeType, false);
    }

    HardDecoder(boolean isHevc, boolean isBottom) {
        this.isHevc = isHevc;
        this.mimeType = isHevc ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
        createCodec(mimeType, isBottom);
    }

    private void createCodec(String mimeType, boolean isBottom) {
        this.isBottom = isBottom;
        try {
            bufferInfo = new MediaCodec.BufferInfo();
            String decodeName;
            // Prefer the named software decoder for this codec type when the platform check allows
            // it and that codec exists; otherwise the system picks any decoder for the MIME type.
            if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType)) {
                decodeName = "OMX.google.hevc.decoder";
            } else {
                decodeName = "OMX.google.h264.decoder";
            }
            boolean isSupportGoogleDecoder = DecoderExtKt.isSupportGoogleDecoder(decodeName);
            if (!DecoderExtKt.isHarmonyOS() && isSupportGoogleDecoder) {
                ZJLog.i("GLRendererHard", "MediaCodec.createByCodecName(decodeName) decodeName = " + decodeName + " isBottom = " + isBottom);
                codec = MediaCodec.createByCodecName(decodeName);
            } else {
                ZJLog.i("GLRendererHard", "MediaCodec.createDecoderByType(mimeType) mimeType = " + mimeType + " isBottom = " + isBottom);
                codec = MediaCodec.createDecoderByType(mimeType);
            }

            // The color format comes from this particular codec's capabilities, so a different
            // codec choice can change which plane layout decodeToImage uses.
            MediaCodecInfo codecInfo = codec.getCodecInfo();
            if (codecInfo != null) {
                colorFormat = selectColorFormat(codecInfo, mimeType);
                isSemiPlanarYuv = isSemiPlanarFormat(colorFormat);
                ZJLog.i("GLRendererHard", "create MediaCodec isBottom = " + isBottom + " codecInfo = " + codecInfo.getName() + " isEncoder = " + codecInfo.isEncoder() + " isSemiPlanarYUV = " + isSemiPlanarYuv + " SupportTypes = " + Arrays.toString(codecInfo.getSupportedTypes()));
            } else {
                ZJLog.i("GLRendererHard", "create MediaCodec codecInfo = null isBottom = " + isBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e("GLRendererHard", "init hard decoder failed:" + e);
        }
    }

    /**
     * Accepts the YUV 4:2:0 formats the plane-copy code can read, plus one vendor value listed as
     * it is; selectColorFormat takes the first match.
     */
    private boolean isUsableColorFormat(int colorFormat) {
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
                || colorFormat == 2141391876) {
            return true;
        }
        return false;
    }

    /**
     * True means U and V share one interleaved plane. This covers the standard semi-planar
     * constants, the vendor semi-planar constants and the listed vendor values. Flexible and the
     * planar formats return false and take the three-plane path.
     */
    private boolean isSemiPlanarFormat(int colorFormat) {
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
            //厂商自定义的半平面格式
            case 2141195776:
            case 2141196032:
            case 2143289346:
            case 2130706433:
            case 2130706434:
            case 2130706435:
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case 2141391873:
            case 2141391874:
            case 2141391875:
            case 2141391876:
            case 2141391877:
                return true;
            default:
                return false;
        }
    }


    /**
     * For the two listed device models, the semi-planar format is forced without asking the codec.
     * Otherwise the codec's formats are sorted ascending and the first usable one wins, so lower
     * constants are preferred: a list of 21 and 19 becomes 19, 21 and yields 19, the planar
     * format. If none is usable, Flexible is returned.
     */
    private int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        int colorFormat;
        String model = Build.MODEL;
        if (model.contains("FLA-AL10") || model.contains("PDNM00")) {
            colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            ZJLog.e("HardDecoder", "use format 21 MODEL:" + model);
            return colorFormat;
        }
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int[] cf = capabilities.colorFormats;
        Arrays.sort(cf);
        for (int i : cf) {
            if (isUsableColorFormat(i)) {
                colorFormat = i;
                return colorFormat;
            }
        }
        ZJLog.e("HardDecoder", "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
    }

    /**
     * Waits up to 100 microseconds for one decoded buffer and hands it back without rendering, so
     * the frame is discarded; it does nothing when no output is ready.
     */
    public void drainOutput() {
        int rb = codec.dequeueOutputBuffer(bufferInfo, 100L);
        if (rb >= 0) {
            codec.releaseOutputBuffer(rb, false);
        }
    }


    /**
     * Queues one frame like decodeToImage but discards any output buffer instead of copying it. A
     * negative size queues end-of-stream instead of data. Returns -2 when no input buffer frees up
     * within one second and -1 in every other case, including success; exceptions are swallowed.
     */
    public int feedInput(byte[] data, int size, long timeUs) {
        try {
            // The timeout is in microseconds, so 1000 * 1000 is one second.
            int index = codec.dequeueInputBuffer(1000 * 1000);
            if (index < 0) {
                ZJLog.e(tag, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return -2;
            }
            ByteBuffer inputBuffer = codec.getInputBuffer(index);
            if (inputBuffer == null) {
                ZJLog.e(tag, "decodeFramesToImage: inputBuffer is null");
                return -1;
            }
            // Resets position and limit before writing, so a buffer reused from an earlier frame
            // is filled from offset 0.
            inputBuffer.clear();
            if (size < 0) {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                // data must hold at least size bytes and size must fit the buffer's capacity, or
                // put throws and the catch below swallows it.
                inputBuffer.put(data, 0, size);
                codec.queueInputBuffer(index, 0, size, timeUs, 0);
            }

            // Polls only 1 ms for output; frames not ready now come out on a later call.
            int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 1000L);
            if (outputBufferId >= 0) {
                codec.releaseOutputBuffer(outputBufferId, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the running frame count after a copied frame, -2 when no input buffer is free within
     * one second, or -1 after an error; on a format change the previous count comes back
     * unchanged. Semi-planar output writes only y and uv, planar output only y, u and v. size
     * receives the crop rectangle's right and bottom edges.
     */
    public int decodeToImage(byte[] h265Buffer, int dataLength, long timeUs, byte[] y, byte[] u, byte[] v, byte[] uv, int[] size) {
        try {
            int index = codec.dequeueInputBuffer(1000 * 1000);
            if (index < 0) {
                ZJLog.e(tag, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return -2;
            }
            ByteBuffer inputBuffer = codec.getInputBuffer(index);
            if (inputBuffer == null) {
                ZJLog.e(tag, "decodeFramesToImage: inputBuffer is null");
                return -1;
            }
            inputBuffer.clear();
            if (dataLength < 0) {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                inputBuffer.put(h265Buffer, 0, dataLength);
                codec.queueInputBuffer(index, 0, dataLength, timeUs, 0);
            }

            int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 1000L);
            if (outputBufferId >= 0) {
                // An empty output buffer, such as one carrying only the end-of-stream flag, is
                // released without copying.
                if (bufferInfo.size > 0) {
                    frameCount++;
                    Image image = codec.getOutputImage(outputBufferId);

                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        if (isSemiPlanarYuv) {  //Y平面 + UV交错平面
                            ByteBuffer yBuffer = planes[0].getBuffer();
                            ByteBuffer uvBuffer = planes[1].getBuffer();

                            // Plane buffers include any row padding, so remaining can exceed width
                            // times height.
                            int ySize = yBuffer.remaining();
                            int uvSize = uvBuffer.remaining();

                            // Copies at most the destination's length. A smaller plane writes only
                            // its bytes and leaves the rest of the array as it was. A larger plane
                            // fills the array and drops the surplus, e.g. 1,000,000 bytes into a
                            // 921,600-byte array copies 921,600.
                            if (ySize < y.length) {
                                yBuffer.get(y, 0, ySize);
                            } else {
                                yBuffer.get(y);
                            }
                            if (uvSize < uv.length) {
                                uvBuffer.get(uv, 0, uvSize);
                            } else {
                                uvBuffer.get(uv);
                            }

                        } else {
                            ByteBuffer yBuffer = planes[0].getBuffer();
                            ByteBuffer uBuffer = planes[1].getBuffer();
                            ByteBuffer vBuffer = planes[2].getBuffer();
                            int ySize = yBuffer.remaining();
                            int uSize = uBuffer.remaining();
                            int vSize = vBuffer.remaining();
                            if (ySize < y.length) {
                                yBuffer.get(y, 0, ySize);
                            } else {
                                yBuffer.get(y);
                            }
                            if (uSize < u.length) {
                                uBuffer.get(u, 0, uSize);
                            } else {
                                uBuffer.get(u);
                            }
                            if (vSize < v.length) {
                                vBuffer.get(v, 0, vSize);
                            } else {
                                vBuffer.get(v);
                            }
                        }

                        // These equal picture width and height when the crop starts at 0,0.
                        size[0] = image.getCropRect().right;
                        size[1] = image.getCropRect().bottom;
                        image.close();
                    } else {
                        ZJLog.e(tag, "decodeFramesToImage: image is null");
                        // -1 tells the caller no picture was produced for this output buffer.
                        frameCount = -1;
                    }
                    codec.releaseOutputBuffer(outputBufferId, bufferInfo.size != 0);
                } else {
                    ZJLog.e(tag, "decodeFramesToImage: bufferInfo.size < 0 ");
                    codec.releaseOutputBuffer(outputBufferId, false);
                }
            } else if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outputBufferId) {
                //输出格式变化时，重新判断数据存储格式并通知回调
                MediaFormat encoderOutputFormat = codec.getOutputFormat();
                // The layout is re-derived only when the format really differs;
                // formatChangeCallback has to be set by then.
                int outColorFormat = encoderOutputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                if (this.colorFormat != outColorFormat) {
                    this.colorFormat = outColorFormat;
                    isSemiPlanarYuv = isSemiPlanarFormat(outColorFormat);
                    formatChangeCallback.onMediaFormatChanged(isSemiPlanarYuv);
                    ZJLog.i(tag, "encoder output format changed: " + encoderOutputFormat + ",isSemiPlanarYUV:" + isSemiPlanarYuv);
                }
            } else {
                //错误
                frameCount = -1;
                // Any other negative id lands here, including the try-again-later code when no
                // frame is ready within 1 ms, so a frame that is merely late also yields -1.
                ZJLog.e(tag, "decodeFramesToImage: err outputBufferId:" + outputBufferId + " isBottom = " + isBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(tag, "decode frame error:" + Arrays.toString(e.getStackTrace()) + " e = " + e.getMessage());
            frameCount = -1;
        }
        return frameCount;
    }

    /**
     * Drops queued input and pending output; buffer indices dequeued earlier are no longer valid.
     */
    public void flush() {
        try {
            if (codec != null) {
                ZJLog.i(tag, "flush mediacodec");
                codec.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run once after construction and before any frame is queued. No output surface is given,
     * so decodeToImage reads frames through getOutputImage. The format asks for colorFormat as
     * chosen at creation.
     */
    public void startDecoder(int width, int height) {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        ZJLog.i("HardDecoder", "format:" + format);
        codec.configure(format, null, null, 0);
        codec.start();
    }

    /**
     * stop comes before release, and codec is then nulled so that later flush and release calls do
     * nothing.
     */
    public void release() {
        try {
            if (codec != null) {
                ZJLog.i(tag, "release mediacodec isBottom = " + isBottom);
                codec.stop();
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the new callback at once with the current layout, so the receiver knows whether to
     * expect two or three planes before the first frame; the argument must not be null.
     */
    public void setFormatChangeCallback(MediaFormatChangeCallback formatChangeCallback) {
        this.formatChangeCallback = formatChangeCallback;
        formatChangeCallback.onMediaFormatChanged(isSemiPlanarYuv);
    }

    public void stop() {
        try {
            if (codec != null) {
                ZJLog.i(tag, "stop mediacodec");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The asynchronous callbacks are left empty; decoding here goes through the synchronous
     * dequeue calls.
     */
    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {

    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {

    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {

    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {

    }

}
