/*
 * Decodes H.264 or HEVC video through Android MediaCodec and copies each decoded picture's planes
 * into caller-supplied byte arrays. The constructor picks a decoder by platform and model checks
 * and derives a color format from it; init then configures and starts the codec, each decode call
 * queues one input buffer and reads output synchronously, and release stops and frees it. The
 * semiPlanarYuv flag, derived from the color format, decides whether Y plus interleaved UV or
 * separate Y, U and V arrays are filled, and changes are pushed to the MediaFormatChangeCallback,
 * which must be registered before decoding.
 */
package com.evlevio.smarthome.viewer.api.player;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hm.video.player.renderer.MediaFormatChangeCallback;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(21)
final class HardDecoder extends MediaCodec.Callback {

    /**
     * Set once in the constructor from the hevc flag and reused by init and getSupportCodec.
     */
    private String mimeType;

    private final String TAG = "HardDecoder";

    /**
     * Stays null if codec creation threw, and release sets it back to null; decode calls on a null
     * codec land in their catch blocks and return -1.
     */
    private MediaCodec codec;
    /**
     * Reused for every dequeueOutputBuffer call, which overwrites its size and flags.
     */
    private MediaCodec.BufferInfo bufferInfo;

    /**
     * True selects the two-plane copy (Y, then interleaved UV into dst_uv); false selects the
     * three-plane copy into dst_y, dst_u and dst_v.
     */
    private boolean semiPlanarYuv;
    /**
     * Chosen when the codec is created, passed to configure in init, and replaced when the codec
     * reports a different output color format.
     */
    private int colorFormat;

    private MediaFormatChangeCallback formatChangeCallback;


    private boolean hevc;

    /**
     * Only read by log messages; the constructor's call always passes false.
     */
    private boolean isBottom;

    public static boolean IS_OTT_DEVICE = false;

    /**
     * Running count of frames with output in decodeFramesToImage and also its return value; error
     * paths set it to -1, so after an error the next good frame returns 0, not the earlier count
     * plus one.
     */
    private int frameCount;

    HardDecoder(boolean hevc) {
        this.hevc = hevc;
        mimeType = hevc ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
        initCodec(mimeType, false);
    }

    /**
     * Tries decoders in order: the platform default when HarmonyOS is detected; the named vendor
     * decoder on model TFY-AN00 when the device lists it; the named Google software decoder when
     * listed; otherwise the platform default for the MIME type. Any exception is logged, not
     * rethrown; if creation itself failed, codec stays null.
     */
    private void initCodec(String mimeType, boolean bottom) {
        isBottom = bottom;
        try {
            bufferInfo = new MediaCodec.BufferInfo();
            //创建 MediaCodec 实例
            String decodeName = MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType) ?
                    "OMX.google.hevc.decoder" : "OMX.google.h264.decoder";
            String tfyDecodeName = MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mimeType) ?
                    "OMX.MTK.VIDEO.DECODER.HEVC"
                    : "OMX.MTK.VIDEO.DECODER.AVC";
            if (isHarmonyOS()) {
                codec = MediaCodec.createDecoderByType(mimeType);
            } else {
                if (isSpecialTFYOS() && isSupportDecoder(tfyDecodeName)) {
                    ZJLog.i(TAG, "MediaCodec.createByCodecName(decodeName) TFY-AN00 tfyDecodeName = " + tfyDecodeName + " isBottom = " + isBottom);
                    codec = MediaCodec.createByCodecName(tfyDecodeName);
                } else if (isSupportDecoder(decodeName)) {
                    ZJLog.i(TAG, "MediaCodec.createByCodecName(decodeName) decodeName = " + decodeName + " isBottom = " + isBottom);
                    codec = MediaCodec.createByCodecName(decodeName);
                } else {
                    ZJLog.i(TAG, "MediaCodec.createDecoderByType(mimeType) mimeType = " + mimeType + " isBottom = " + isBottom);
                    codec = MediaCodec.createDecoderByType(mimeType);
                }
            }
            // Color format and plane layout come from the created codec's capabilities; if it
            // reports no info both keep their defaults, 0 and false, and init configures with 0.
            MediaCodecInfo mediaCodecInfo = codec.getCodecInfo();
            if (mediaCodecInfo != null) {
                colorFormat = selectColorFormat(mediaCodecInfo, mimeType);
                semiPlanarYuv = isSemiPlanarFormat(colorFormat);

                ZJLog.i(TAG, "create MediaCodec isBottom = " + isBottom
                        + " codecInfo = " + mediaCodecInfo.getName()
                        + " isEncoder = " + mediaCodecInfo.isEncoder()
                        + " isSemiPlanarYUV = " + semiPlanarYuv
                        + " SupportTypes = " + Arrays.toString(mediaCodecInfo.getSupportedTypes()));
            } else {
                ZJLog.i(TAG, "create MediaCodec codecInfo = null"
                        + " isBottom = " + isBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "init hard decoder failed:" + e);
        }
    }

    /**
     * 是否支持颜色格式？
     *
     * @param colorFormat 颜色格式.
     * @return 是否支持.
     */
    private boolean isSupportedColorFormat(int colorFormat) {
        // Accepts the standard planar, semi-planar and flexible YUV 4:2:0 constants plus one extra
        // numeric code; selectColorFormat returns the first value that passes.
        return colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
                || colorFormat == 2141391876;
    }

    /**
     * 颜色格式是否是半平面格式.
     *
     * @param colorFormat 颜色格式.
     * @return 是否是半平面格式.
     */
    private boolean isSemiPlanarFormat(int colorFormat) {
        // Anything not listed, including the planar and flexible formats, counts as three-plane;
        // the numeric cases are matched as raw values.
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
            case 2141195776:
            case 2141196032:
            case 2143289346:
            case 2130706433:
            case 2130706434:
            case 2130706435:
            case 2141391872:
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
     * 从解码器支持的颜色格式中，找到一个众所周知的格式。
     * 如果没有，返回 COLOR_FormatYUV420Flexible；部分机型直接使用格式 21.
     */
    private int selectColorFormat(MediaCodecInfo codecInfo,
                                  String mimeType) {
        // On these two models the capability query is skipped and 21 is returned; contains means
        // any model string holding either text matches.
        if (android.os.Build.MODEL.contains("FLA-AL10") || android.os.Build.MODEL.contains("PDNM00")) {
            ZJLog.e(TAG, "use format 21 MODEL:" + android.os.Build.MODEL);
            return 21;
        }

        // getCapabilitiesForType throws if the codec does not support the MIME type, and
        // initCodec's catch then logs it.
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int[] colorFormats = capabilities.colorFormats;
        // Sorting ascending makes the lowest accepted value win instead of the codec's own listing
        // order; for example a list {21, 19} is scanned as 19 then 21, so 19 is returned if both
        // pass.
        Arrays.sort(colorFormats);
        for (int colorFormat : colorFormats) {
            if (isSupportedColorFormat(colorFormat)) {
                return colorFormat;
            }
        }
        ZJLog.e(TAG,
                "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
        // With this fallback isSemiPlanarFormat returns false, so decoding copies three planes.
        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;  // 在这不是一个好的默认。
    }


    /**
     * Uses reflection so it runs without the vendor class present: true only if the class loads,
     * its loader has no parent, and getOsBrand returns "harmony"; any reflection failure yields
     * false.
     */
    public static boolean isHarmonyOS() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            ClassLoader loader = buildExClass.getClassLoader();
            if (null != getOsBrand && null != loader && loader.getParent() == null) {
                return "harmony".equals(getOsBrand.invoke(buildExClass));
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Case-insensitive exact match against every codec name the platform lists, encoders included;
     * a partial name does not match.
     */
    public static boolean isSupportDecoder(String decoderName) {
        String name = decoderName.toLowerCase();
        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; ++i) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.getName().toLowerCase().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The asynchronous MediaCodec.Callback hooks are left empty; decoding here polls the codec
     * synchronously.
     */
    @Override
    public void onInputBufferAvailable(MediaCodec mediaCodec, int bufferId) {

    }

    @Override
    public void onOutputBufferAvailable(MediaCodec mediaCodec, int bufferID, MediaCodec.BufferInfo info) {

    }

    @Override
    public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {

    }

    @Override
    public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {

    }

    /**
     * One round per call: waits up to 5 s (5,000,000 µs) for an input buffer, queues the data,
     * then waits only 1 ms for output, so a frame may appear on a later call than the one that fed
     * it. Returns frameCount, -1 on errors or when no output is ready, or -2 when no input buffer
     * was free.
     */
    public int decodeFramesToImage(byte[] data, int len, long timestamp, byte[] dst_y, byte[] dst_u, byte[] dst_v, byte[] dst_uv, int[] src_width_height) {
        try {
            int inputBufferId = codec.dequeueInputBuffer(5000000);
            if (inputBufferId >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
                if (inputBuffer != null) {
                    // clear resets position and limit so the copy below starts at offset 0.
                    inputBuffer.clear();
                } else {
                    ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                    return -1;
                }
                if (len >= 0) {
                    // Throws BufferOverflowException if len exceeds the buffer's capacity; the
                    // outer catch turns that into -1.
                    inputBuffer.put(data, 0, len);
                }
                //送入硬解
                if (len < 0) {
                    // A negative len queues an empty end-of-stream buffer at time 0; no data was
                    // copied above.
                    codec.queueInputBuffer(
                            inputBufferId,
                            0,
                            0,
                            0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    );
                } else {
                    // The caller's timestamp is passed through as presentation time in
                    // microseconds.
                    codec.queueInputBuffer(
                            inputBufferId,
                            0,//偏移量
                            len,
                            timestamp,
                            0
                    );
                }
                //获取输出数据
                int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 1000);
                // Output waits 1,000 µs; INFO_TRY_AGAIN_LATER falls into the final else and sets
                // frameCount to -1.
                if (outputBufferId >= 0) {
                    if (bufferInfo.size > 0) {
                        frameCount++;
                        Image image = codec.getOutputImage(outputBufferId);
                        if (image != null) {
                            Image.Plane[] planes = image.getPlanes();
                            // Plane bytes are copied as laid out in the Image, so row padding from
                            // a row stride wider than the picture is carried into the destination.
                            if (semiPlanarYuv) {
                                ByteBuffer bufferY = planes[0].getBuffer();
                                ByteBuffer bufferUV = planes[1].getBuffer();
                                int sizeY = bufferY.remaining();
                                int sizeUV = bufferUV.remaining();
                                // Copies the smaller of plane and array: a plane larger than dst_y
                                // fills the array and the rest is dropped, e.g. 1,000 plane bytes
                                // into a 600-byte array copies 600.
                                if (sizeY < dst_y.length) {
                                    bufferY.get(dst_y, 0, sizeY);
                                } else {
                                    bufferY.get(dst_y);
                                }
                                if (sizeUV < dst_uv.length) {
                                    bufferUV.get(dst_uv, 0, sizeUV);
                                } else {
                                    bufferUV.get(dst_uv);
                                }
                            } else {
                                ByteBuffer bufferY = planes[0].getBuffer();
                                ByteBuffer bufferU = planes[1].getBuffer();
                                ByteBuffer bufferV = planes[2].getBuffer();
                                int sizeY = bufferY.remaining();
                                int sizeU = bufferU.remaining();
                                int sizeV = bufferV.remaining();
                                if (sizeY < dst_y.length) {
                                    bufferY.get(dst_y, 0, sizeY);
                                } else {
                                    bufferY.get(dst_y);
                                }
                                if (sizeU < dst_u.length) {
                                    bufferU.get(dst_u, 0, sizeU);
                                } else {
                                    bufferU.get(dst_u);
                                }
                                if (sizeV < dst_v.length) {
                                    bufferV.get(dst_v, 0, sizeV);
                                } else {
                                    bufferV.get(dst_v);
                                }
                            }
                            // The crop rectangle's right and bottom edges are reported as width
                            // and height, which match them only when the crop starts at the
                            // origin.
                            src_width_height[0] = image.getCropRect().right;
                            src_width_height[1] = image.getCropRect().bottom;
                            image.close();
                        } else {
                            ZJLog.e(TAG, "decodeFramesToImage: image is null");
                            // A non-empty buffer without an Image counts as an error, and the
                            // buffer is still released below.
                            frameCount = -1;
                        }
                        boolean render = bufferInfo.size != 0;
                        // Every dequeued output buffer must go back to the codec, otherwise it
                        // runs out of output buffers.
                        codec.releaseOutputBuffer(outputBufferId, render);
                    } else {
                        ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ");
                        codec.releaseOutputBuffer(outputBufferId, false);
                    }
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // A format change yields no picture; the method returns the unchanged
                    // frameCount after re-deriving the plane layout and notifying the callback,
                    // which must already be registered.
                    MediaFormat outFormat = codec.getOutputFormat();
                    int colorFormat0 = outFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                    if (this.colorFormat != colorFormat0) {
                        this.colorFormat = colorFormat0;
                        semiPlanarYuv = isSemiPlanarFormat(colorFormat0);
                        formatChangeCallback.onMediaFormatChanged(semiPlanarYuv);
                        ZJLog.i(TAG, "encoder output format changed: " + outFormat + ",isSemiPlanarYUV:" + semiPlanarYuv);
                    }
                } else {
                    frameCount = -1;
                    ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:" + outputBufferId + " isBottom = " + isBottom);
                }
            } else {
                //没有可用的输入缓冲区，返回 -2 以切换软解
                ZJLog.e(TAG, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return -2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "decode frame error:" + Arrays.toString(e.getStackTrace()) + " e = " + e.getMessage());
            // Any exception, including one from a null codec, resets the count to -1.
            frameCount = -1;
        }
        return frameCount;
    }

    /**
     * Unlike decodeFramesToImage, ignores the timestamp argument and stamps input with
     * System.nanoTime()/1000 microseconds, then drains every ready output buffer until none
     * arrives within 1 ms or end of stream is seen. Each copied frame overwrites the previous one
     * in the same arrays, so they end up holding the last; returns 1 if any frame was copied, -1
     * otherwise, and -2 when no input buffer was free.
     */
    public int decodeFrame(byte[] data, int len, long timestamp, byte[] dst_y, byte[] dst_u, byte[] dst_v, byte[] dst_uv, int[] src_width_height) {
        boolean ret = false;
        try {
            //解码数据
            int inputBufferId = codec.dequeueInputBuffer(5000000);
            if (inputBufferId >= 0) {
                ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
                if (inputBuffer != null) {
                    inputBuffer.clear();
                } else {
                    ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                    return -1;
                }
                if (len >= 0) {
                    inputBuffer.put(data, 0, len);
                }
                //送入硬解
                if (len < 0) {
                    codec.queueInputBuffer(
                            inputBufferId,
                            0,
                            0,
                            System.nanoTime() / 1000,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    );
                } else {
                    codec.queueInputBuffer(
                            inputBufferId,
                            0,//偏移量
                            len,
                            System.nanoTime() / 1000,
                            0
                    );
                }
            } else {
                //没有可用的输入缓冲区
                return -2;
            }

            //获取输出数据
            while (true) {
                int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 1000);
                // No output ready within 1 ms ends the drain.
                if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    break;
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Output is read through getOutputImage, so a changed buffer set needs nothing
                    // refreshed.
                    continue;
                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Same re-derivation as decodeFramesToImage, without the log line, after which
                    // the drain continues.
                    MediaFormat outFormat = codec.getOutputFormat();
                    int colorFormat0 = outFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                    if (this.colorFormat != colorFormat0) {
                        this.colorFormat = colorFormat0;
                        semiPlanarYuv = isSemiPlanarFormat(colorFormat0);
                        formatChangeCallback.onMediaFormatChanged(semiPlanarYuv);
                    }
                    continue;
                } else if (outputBufferId < 0) {
                    continue;
                }

                // Codec-config buffers carry stream setup data, not a picture, so forcing size to
                // 0 skips the copy while the buffer is still released.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size > 0) {
                    //处理数据
                    Image image = codec.getOutputImage(outputBufferId);
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        if (semiPlanarYuv) {
                            ByteBuffer bufferY = planes[0].getBuffer();
                            ByteBuffer bufferUV = planes[1].getBuffer();
                            int sizeY = bufferY.remaining();
                            int sizeUV = bufferUV.remaining();
                            if (sizeY < dst_y.length) {
                                bufferY.get(dst_y, 0, sizeY);
                            } else {
                                bufferY.get(dst_y);
                            }

                            if (sizeUV < dst_uv.length) {
                                bufferUV.get(dst_uv, 0, sizeUV);
                            } else {
                                bufferUV.get(dst_uv);
                            }
                        } else {
                            ByteBuffer bufferY = planes[0].getBuffer();
                            ByteBuffer bufferU = planes[1].getBuffer();
                            ByteBuffer bufferV = planes[2].getBuffer();
                            int sizeY = bufferY.remaining();
                            int sizeU = bufferU.remaining();
                            int sizeV = bufferV.remaining();

                            if (sizeY < dst_y.length) {
                                bufferY.get(dst_y, 0, sizeY);
                            } else {
                                bufferY.get(dst_y);
                            }
                            if (sizeU < dst_u.length) {
                                bufferU.get(dst_u, 0, sizeU);
                            } else {
                                bufferU.get(dst_u);
                            }
                            if (sizeV < dst_v.length) {
                                bufferV.get(dst_v, 0, sizeV);
                            } else {
                                bufferV.get(dst_v);
                            }
                        }
                        src_width_height[0] = image.getCropRect().right;
                        src_width_height[1] = image.getCropRect().bottom;
                        image.close();
                        ret = true;
                    }
                }
                // Released without rendering because the codec was configured with no output
                // surface.
                codec.releaseOutputBuffer(outputBufferId, false);
                // The end-of-stream flag, produced after a negative len was queued, stops the
                // loop.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return ret ? 1 : -1;
    }

    /**
     * Discards queued input and pending output; exceptions are printed and swallowed, as in start,
     * stop and release.
     */
    public void flush() {
        try {
            if (codec != null) {
                ZJLog.i(TAG, "flush mediacodec");
                codec.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, such as calling start with the codec in the wrong state, is printed and not
     * rethrown.
     */
    public void start() {
        try {
            if (codec != null) {
                ZJLog.i(TAG, "start mediacodec");
                codec.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs; the codec is actually stopped in release.
     */
    public void stop() {
        try {
            if (codec != null) {
                ZJLog.i(TAG, "stop mediacodec");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops, releases and nulls the codec, so later flush, start, stop and release calls do
     * nothing and decode calls return -1 from their catch blocks.
     */
    public void release() {
        try {
            if (codec != null) {
                ZJLog.i(TAG, "release mediacodec isBottom = " + isBottom);
                codec.stop();
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects decoders whose supported types contain mimeType as a substring, logs each, and
     * returns the name of the first Google software decoder matching the hevc flag, or an empty
     * string if none; it does not change which codec this instance uses.
     */
    public String getSupportCodec() {
        List<MediaCodecInfo> codecInfos = new ArrayList<>();
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] mediaCodecInfos = codecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : mediaCodecInfos) {
            if (!codecInfo.isEncoder()) {
                String[] supportedTypes = codecInfo.getSupportedTypes();
                for (String supportedType : supportedTypes) {
                    if (supportedType.contains(mimeType)) {
                        codecInfos.add(codecInfo);
                        break;
                    }
                }
            }
        }

        for (MediaCodecInfo codecInfo : codecInfos) {
            ZJLog.i("OTTSupportCodec", "CodecInfoInstance codecInfo " + codecInfo.getName() + " encoder = " + codecInfo.isEncoder() + " SupportTypes = " + Arrays.toString(codecInfo.getSupportedTypes()));
            if ((this.hevc && codecInfo.getName().contains("OMX.google.hevc.decoder"))
                    || (!this.hevc && codecInfo.getName().contains("OMX.google.h264.decoder"))) {
                return codecInfo.getName();
            }
        }
        return "";
    }

    /**
     * Must run after construction and before any decode call: configures with no output surface,
     * so frames are only reachable through getOutputImage, then starts the codec. Unlike the other
     * lifecycle methods it catches nothing, so a null codec or rejected format reaches the caller.
     */
    public void init(int width, int height) {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat); //格式
        ZJLog.i(TAG, "format:" + mediaFormat);
        codec.configure(mediaFormat, null, null, 0);
        codec.start();
    }

    /**
     * Reports the current layout at once, so the listener is in step before the first format
     * change.
     */
    public void setMediaFormatChangeCallback(MediaFormatChangeCallback formatChangeCallback) {
        this.formatChangeCallback = formatChangeCallback;
        formatChangeCallback.onMediaFormatChanged(semiPlanarYuv);
    }

    /**
     * Exact model match, unlike the contains checks in selectColorFormat.
     */
    public boolean isSpecialTFYOS() {
        return TextUtils.equals(Build.MODEL, "TFY-AN00");
    }
}
