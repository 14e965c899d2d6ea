/*
 * Wraps the native media player, streamer and media singletons behind IHMViewerStream as one
 * shared instance. Most calls go straight to native code, with booleans turned into 1 or 0 and
 * missing transport modes set to 0. The Java-side state is the chosen video encoding and two maps.
 * getStreamDesc creates native video and audio decoders and stores them under streamHandle +
 * stream index. getYUV420DataWithHandle and getAudioDecodedFrame look those decoders up to decode
 * frames, and closeStreamWithHandle destroys and removes them. Call setVideoEncType before
 * getStreamDesc, because that value decides whether a video decoder is created.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.IHMViewerStream;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.constant.AVFlagEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;
import com.hm.pass.nativeimpl.NativeMedia;
import com.hm.pass.nativeimpl.NativeMediaPlayer;
import com.hm.pass.nativeimpl.NativeStreamer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HMViewerStream implements IHMViewerStream {

    // 以 streamHandle + camID 为键保存解码器
    private Map decoderInfos = new ConcurrentHashMap<Integer, DecoderInfo>();
    // 以 streamHandle 为键保存上一次解码得到的长度
    private Map lastFrameIndexes = new ConcurrentHashMap<Integer, Integer>();
    /**
     * Set by setVideoEncType and read only by the getStreamDesc overloads. When it equals JPEG, no
     * video decoder is created, so the stored video handle stays 0. While it is null it counts as
     * not JPEG, so a video decoder is created.
     */
    private VideoEncTypeEnum videoEncType;

    /**
     * Holder class: the JVM builds instance the first time getInstance reads it, so the private
     * constructor runs once per class loader.
     */
    private static class SingleFactory {
        private static final HMViewerStream instance = new HMViewerStream();
    }

    private HMViewerStream() {
    }

    /**
     * Package-private, so only classes in this package can obtain the instance.
     */
    static synchronized HMViewerStream getInstance() {
        return SingleFactory.instance;
    }

    /**
     * Uses stream index 0, so the decoders are stored under key streamHandle alone, which is the
     * key getAudioDecodedFrame looks up.
     */
    @Override
    public StreamDescBean getStreamDesc(int streamHandle) {
        return getStreamDesc(streamHandle, 0);
    }

    /**
     * Lets native code fill a fresh StreamDescBean, creates decoders that match its parameters,
     * and registers them under streamHandle + streamIndex, replacing and destroying any decoders
     * already held there. For example, handle 5 and index 1 are stored under key 6, which
     * closeStreamWithHandle(5, 1) later finds. Call this before the decoding methods, which return
     * -1 until a decoder is registered.
     */
    @Override
    public StreamDescBean getStreamDesc(int streamHandle, int streamIndex) {
        StreamDescBean streamDescBean = new StreamDescBean();
        NativeMediaPlayer.INSTANCE.getStreamDesc(streamIndex, streamHandle, streamDescBean);
        ZJLog.d("ZJViewerStreamImpl", "getStreamDesc streamId = " + streamHandle + " camId = " + streamIndex);
        DecoderInfo decoderInfo = new DecoderInfo();
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            long videoDecoder = NativeMediaPlayer.INSTANCE.initVideoDecoder(streamDescBean.getVideoParam().getEncodeType().intValue());
            decoderInfo.setVideoDecoder(videoDecoder);
        }
        // The bit depth given to the audio decoder is reduced to 16 or 8: a depth of 24 or 32
        // gives 16, and a depth of 8, 12 or 0 gives 8.
        int depth = streamDescBean.getAudioParam().getDepth();
        long audioDecoder = NativeMediaPlayer.INSTANCE.initAudioDecoder(streamDescBean.getAudioParam().getEncType().intValue(), streamDescBean.getAudioParam().getSampleRate(), streamDescBean.getAudioParam().getChannel(), depth >= 16 ? 16 : 8);
        decoderInfo.setAudioDecoder(audioDecoder);

        putDecoderInfo(streamHandle + streamIndex, decoderInfo);
        // The size becomes 640x360 only when both dimensions are 0. A single zero dimension is
        // returned unchanged.
        if (streamDescBean.getVideoParam().getVideoHeight() == 0 && streamDescBean.getVideoParam().getVideoWidth() == 0) {
            streamDescBean.getVideoParam().setVideoHeight(360);
            streamDescBean.getVideoParam().setVideoWidth(640);
        }

        return streamDescBean;
    }

    /**
     * Stores the decoders under key and destroys any decoders the key held before, under the lock
     * that closeStreamWithHandle takes.
     */
    private void putDecoderInfo(int key, DecoderInfo decoderInfo) {
        synchronized (HMViewerStream.class) {
            // put returns the previous value, so calling getStreamDesc again for the same key
            // frees the earlier native decoders rather than dropping their handles.
            DecoderInfo oldInfo = (DecoderInfo) decoderInfos.put(key, decoderInfo);
            if (oldInfo != null) {
                NativeMediaPlayer.INSTANCE.destroyVideoDecoder(oldInfo.getVideoDecoder());
                NativeMediaPlayer.INSTANCE.destroyAudioDecoder(oldInfo.getAudioDecoder());
            }
        }
    }

    /**
     * Takes the same steps and uses the same key as the two-argument overload; streamType is not
     * passed to native code.
     */
    @Override
    public StreamDescBean getStreamDesc(int streamHandle, int streamIndex, int streamType) {
        StreamDescBean streamDescBean = new StreamDescBean();
        NativeMediaPlayer.INSTANCE.getStreamDesc(streamIndex, streamHandle, streamDescBean);
        ZJLog.d("ZJViewerStreamImpl", "getStreamDesc streamId = " + streamHandle + " camId = " + streamIndex);
        DecoderInfo decoderInfo = new DecoderInfo();
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            long videoDecoder = NativeMediaPlayer.INSTANCE.initVideoDecoder(streamDescBean.getVideoParam().getEncodeType().intValue());
            decoderInfo.setVideoDecoder(videoDecoder);
        }
        int depth = streamDescBean.getAudioParam().getDepth();
        long audioDecoder = NativeMediaPlayer.INSTANCE.initAudioDecoder(streamDescBean.getAudioParam().getEncType().intValue(), streamDescBean.getAudioParam().getSampleRate(), streamDescBean.getAudioParam().getChannel(), depth >= 16 ? 16 : 8);
        decoderInfo.setAudioDecoder(audioDecoder);

        putDecoderInfo(streamHandle + streamIndex, decoderInfo);
        if (streamDescBean.getVideoParam().getVideoHeight() == 0 && streamDescBean.getVideoParam().getVideoWidth() == 0) {
            streamDescBean.getVideoParam().setVideoHeight(360);
            streamDescBean.getVideoParam().setVideoWidth(640);
        }

        return streamDescBean;
    }

    /**
     * 获取视频帧数据，camID 为 0
     *
     * @param streamHandle 流句柄
     * @param buf          视频帧数据
     * @param bufLen       视频帧长度
     * @return
     */
    @Override
    public int getVideoDataWithHandle(int streamHandle, byte[] buf, int[] bufLen) {
        return getVideoDataWithHandle(0, streamHandle, buf, bufLen);
    }

    /**
     * 获取视频帧数据
     *
     * @param camID        摄像头ID
     * @param streamHandle 流句柄
     * @param buf          视频帧数据
     * @param bufLen       视频帧长度
     * @return
     */
    @Override
    public int getVideoDataWithHandle(int camID, int streamHandle, byte[] buf, int[] bufLen) {
        // No decoder handle is passed here, unlike getYUV420DataWithHandle, so this path does not
        // need getStreamDesc to have run first.
        return NativeMediaPlayer.INSTANCE.getVideoFrame(camID, streamHandle, buf, bufLen);
    }

    /**
     * 获取视频帧 YUV420格式数据，camID 为 0
     *
     * @param streamHandle 流句柄
     * @param bufLen       视频数据长度
     * @return
     */
    @Override
    public int getYUV420DataWithHandle(int streamHandle, byte[] y, byte[] u, byte[] v, int[] bufLen, int[] outWidthHeight) {
        return getYUV420DataWithHandle(0, streamHandle, y, u, v, bufLen, outWidthHeight);
    }

    /**
     * 获取视频帧 YUV420格式数据
     *
     * @param camID        摄像头ID
     * @param streamHandle 流句柄
     * @param bufLen       视频数据长度
     * @return 未找到解码器时返回 -1
     */
    @Override
    public int getYUV420DataWithHandle(int camID, int streamHandle, byte[] bufY, byte[] bufU, byte[] bufV, int[] bufLen, int[] outWidthHeight) {
        // Holds the class lock across the lookup and the native decode, so closeStreamWithHandle
        // and putDecoderInfo cannot destroy this decoder while it is in use.
        synchronized (HMViewerStream.class) {
            DecoderInfo decoderInfo = (DecoderInfo) decoderInfos.get(camID + streamHandle);
            if (decoderInfo == null) {
                return -1;
            }
            final long videoDecoder = decoderInfo.getVideoDecoder();
            // The value stored after the previous call for this handle is passed back into the
            // native decode. The first call for a handle passes 0.
            Integer lastFrameIndex = (Integer) lastFrameIndexes.get(streamHandle);
            if (lastFrameIndex == null) {
                lastFrameIndex = 0;
            }
            int result = NativeMediaPlayer.INSTANCE.getVideoDecodedFrame(camID, streamHandle, videoDecoder, bufY, bufU, bufV, lastFrameIndex, bufLen, outWidthHeight);
            // bufLen[0], as filled by the native call, is stored whatever result was returned. The
            // key ignores camID, so every camera of one handle shares this entry.
            lastFrameIndexes.put(streamHandle, bufLen[0]);
            return result;
        }
    }

    /**
     * 获取音频帧的数据信息
     *
     * @param streamHandle 流句柄
     * @param buf          音频数据
     * @param bufLen       音频数据长度
     * @return
     */
    @Override
    public int getAudioFrameWithHandle(int streamHandle, byte[] buf, int[] bufLen) {
        // Reads the audio frame without the decoder registered by getStreamDesc.
        // getAudioDecodedFrame is the path that uses that decoder.
        return NativeMediaPlayer.INSTANCE.getAudioFrame(streamHandle, buf, bufLen);
    }

    /**
     * 将PCM数据编码为G711a
     *
     * @param pcm_buf         需要进行编码的数据
     * @param buf             编码结果数据
     * @param isDefEncodeType 以 1/0 传给底层
     * @param pcmLen          长度参数
     * @return
     */
    @Override
    public int encodeG711a(byte[] pcm_buf, byte[] buf, boolean isDefEncodeType, int pcmLen) {
        return NativeStreamer.INSTANCE.encodeG711a(pcm_buf, buf, isDefEncodeType ? 1 : 0, pcmLen);
    }

    /**
     * 将PCM数据编码为G711u
     *
     * @param buf             需要进行编码的数据
     * @param out_buf         编码结果数据
     * @param isDefEncodeType 以 1/0 传给底层
     * @param msLen           长度参数
     * @return
     */
    @Override
    public int encodeG711u(byte[] buf, byte[] out_buf, boolean isDefEncodeType, int msLen) {
        return NativeStreamer.INSTANCE.encodeG711u(buf, out_buf, isDefEncodeType ? 1 : 0, msLen);
    }

    /**
     * 将PCM数据编码为G711a
     *
     * @param buf     需要进行编码的数据
     * @param out_buf 编码结果数据
     * @return
     */
    @Override
    public int encodeG711a(byte[] buf, byte[] out_buf) {
        // Defaults are isDefEncodeType false and length parameter 100; encodeG711u below uses the
        // same defaults.
        return encodeG711a(buf, out_buf, false, 100);
    }

    /**
     * 将PCM数据编码为G711u
     *
     * @param buf     需要进行编码的数据
     * @param out_buf 编码结果数据
     * @return
     */
    @Override
    public int encodeG711u(byte[] buf, byte[] out_buf) {
        return encodeG711u(buf, out_buf, false, 100);
    }

    /**
     * 打开直播流，传输方式为 0
     *
     * @param url        地址
     * @param camID      通道号
     * @param streamType 码流类型
     * @return streamHandle
     */
    @Override
    public int openLiveStream(String url, int camID, int streamType) {
        // Sets trans_mode to 0; the next overload then sets isSD to false, so every live-open path
        // ends in openLiveStreamEx.
        return openLiveStream(url, camID, 0, streamType);
    }

    /**
     * 打开直播流
     *
     * @param url        地址
     * @param camID      通道号
     * @param trans_mode 传输方式
     * @param streamType 码流类型
     * @return streamHandle
     */
    @Override
    public int openLiveStream(String url, int camID, int trans_mode, int streamType) {
        return openLiveStream(url, camID, trans_mode, streamType, false);
    }

    /**
     * 打开直播视频流
     *
     * @param url        地址
     * @param camID      通道号
     * @param trans_mode 传输方式
     * @param streamType 码流类型
     * @return streamHandle
     */
    @Override
    public int openLiveStream(String url, int camID, int trans_mode, int streamType, boolean isSD) {
        // isSD is sent as 1 or 0. The returned int is the handle that the pause, resume, record,
        // close and getStreamDesc methods take.
        return NativeMediaPlayer.INSTANCE.openLiveStreamEx(url, camID, trans_mode, streamType, isSD ? 1 : 0);
    }

    /**
     * 打开已下载的文件
     *
     * @param filePath 文件路径
     * @return 视频流的id
     */
    @Override
    public int openLocalRecordStream(String filePath) {
        return NativeMediaPlayer.INSTANCE.openLocalFileStream(filePath);
    }

    /**
     * 回放流，传输方式为 0
     *
     * @param url               地址
     * @param stream_split_info 流分割信息
     * @return streamHandle
     */
    @Override
    public int openRecordStream(String url, String stream_split_info) {
        return NativeMediaPlayer.INSTANCE.openRecordStream(url, 0, stream_split_info);
    }

    /**
     * 回放流
     *
     * @param url               地址
     * @param trans_mode        传输方式
     * @param stream_split_info 流分割信息
     * @return streamHandle
     */
    @Override
    public int openRecordStream(String url, int trans_mode, String stream_split_info) {
        return NativeMediaPlayer.INSTANCE.openRecordStream(url, trans_mode, stream_split_info);
    }

    /**
     * The cloud, FLV and cloud-or-card variants each call their own native opener. Their
     * two-argument forms set trans_mode to 0, as openRecordStream does.
     */
    @Override
    public int openCloudStream(String url, String stream_split_info) {
        return NativeMediaPlayer.INSTANCE.openCloudStream(url, 0, stream_split_info);
    }

    @Override
    public int openCloudStream(String url, int trans_mode, String stream_split_info) {
        return NativeMediaPlayer.INSTANCE.openCloudStream(url, trans_mode, stream_split_info);
    }

    @Override
    public int openFLVStream(String url) {
        return NativeMediaPlayer.INSTANCE.createFLVStream(url);
    }

    @Override
    public int openCloudOrCardStream(String url, String stream_split_info) {
        return NativeMediaPlayer.INSTANCE.openRecordStreamEx(url, 0, stream_split_info);
    }

    @Override
    public int openCloudOrCardStream(String url, int trans_mode, String stream_split_info) {
        return NativeMediaPlayer.INSTANCE.openRecordStreamEx(url, trans_mode, stream_split_info);
    }

    /**
     * 开启语音对讲推流
     *
     * @param url 地址
     * @return
     */
    @Override
    public int startPushAudioStream(String url) {
        // Differs from startPushVideoStream only in the last native argument, which is -1 here and
        // 0 there.
        return NativeMediaPlayer.INSTANCE.startPushStream(url, 0, -1);
    }

    /**
     * 开启视频对讲推流
     *
     * @param pushUrl 地址
     * @return
     */
    @Override
    public int startPushVideoStream(String pushUrl) {
        return NativeMediaPlayer.INSTANCE.startPushStream(pushUrl, 0, 0);
    }

    /**
     * 设置推音频参数：采样率、声道、位深、编码类型
     *
     * @param param 音频参数，为空时不处理
     */
    @Override
    public void setPushAudioParam(AudioParamBean param) {
        if (param == null) {
            return;
        }
        // getEncType().intValue() throws NullPointerException if the bean carries no encoding
        // type, because the null check above covers only param itself.
        NativeStreamer.INSTANCE.setPushAudioParam(param.getSampleRate(), param.getChannel(), param.getDepth(), param.getEncType().intValue());
    }

    /**
     * 向推流器写入pcm音频数据
     *
     * @param buf    buf数组
     * @param len    buf长度
     * @param byteid 推流器ID
     * @return buf 为空或 len 不大于 0 时返回 -1
     */
    @Override
    public int writePushAudioFrame(short[] buf, int len, boolean isPeek, int byteid) {
        return buf != null && len > 0 ? NativeStreamer.INSTANCE.writePushAudioFrame(buf, len, isPeek ? 1 : 0, byteid) : -1;
    }

    /**
     * 设置视频对讲视频宽高
     *
     * @param videoWidth  视频宽
     * @param videoHeight 视频高
     * @param encodeType  编码类型
     * @return
     */
    @Override
    public int setPushVideoStream(int camID, int videoWidth, int videoHeight, VideoEncTypeEnum encodeType) {
        // Builds a fresh VideoParamBean from the three values and returns the streamer's result.
        // setPushVideoStream(int, VideoParamBean) instead sends a bean built by the caller and
        // discards the result.
        VideoParamBean param = new VideoParamBean();
        param.setVideoHeight(videoHeight);
        param.setVideoWidth(videoWidth);
        param.setEncodeType(encodeType.intValue());
        return NativeStreamer.INSTANCE.setPushVideoParam(camID, param);
    }

    /**
     * 设置推流器流的数量
     *
     * @param cnt 流的数量
     */
    @Override
    public int setVideoStreamCount(int cnt) {
        return NativeStreamer.INSTANCE.setStreamCnt(cnt);
    }

    /**
     * 向推流器写入视频数据
     *
     * @param camID   通道
     * @param buf     buf数据
     * @param len     buf长度
     * @return
     */
    @Override
    public int writePushVideoFrame(int camID, byte[] buf, int len, int seekset) {
        return NativeStreamer.INSTANCE.writePushVideoFrame(camID, buf, len, seekset);
    }

    /**
     * 开始录像视频
     *
     * @param filePath 文件路径
     * @param streamHandle 流句柄
     */
    @Override
    public void startRecordLiveStreamWithHandle(int streamHandle, String filePath) {
        NativeMediaPlayer.INSTANCE.startRecordMP4(streamHandle, filePath);
    }


    /**
     * 停止录像视频
     *
     * @param streamHandle 流句柄
     */
    @Override
    public void stopRecordLiveStreamWithHandle(int streamHandle) {
        NativeMediaPlayer.INSTANCE.stopRecordMP4(streamHandle);
    }

    /**
     * 本地文件跳转
     *
     * @param streamHandle 回放句柄，通过openLocalRecordStream()获得
     * @param position     要跳转的时间偏移
     * @return             true: 跳转成功；false：跳转失败;
     */
    @Override
    public boolean seekLocalFileStream(int streamHandle, int position) {
        // Only a native result of 0 maps to true; any other code gives false.
        return NativeMediaPlayer.INSTANCE.seekLocalFileStream(streamHandle, position) == 0;
    }

    /**
     * 暂停音视频
     *
     * @param streamHandle 流句柄
     */
    @Override
    public void pauseStreamWithHandle(int streamHandle) {
        pauseStreamWithHandle(streamHandle, AVFlagEnum.VIDEO_AUDIO);
    }

    /**
     * 暂停
     *
     * @param streamHandle 流句柄
     * @param avFlagEnum   AVFlagEnum枚举
     */
    @Override
    public void pauseStreamWithHandle(int streamHandle, AVFlagEnum avFlagEnum) {
        NativeMediaPlayer.INSTANCE.pauseStream(streamHandle, avFlagEnum.getType());
    }

    /**
     * 恢复音视频
     *
     * @param streamHandle 流句柄
     */
    @Override
    public void resumeStreamWithHandle(int streamHandle) {
        resumeStreamWithHandle(streamHandle, AVFlagEnum.VIDEO_AUDIO);
    }

    /**
     * 恢复
     *
     * @param streamHandle 流句柄
     * @param avFlagEnum   AVFlagEnum枚举
     */
    @Override
    public void resumeStreamWithHandle(int streamHandle, AVFlagEnum avFlagEnum) {
        NativeMediaPlayer.INSTANCE.resumeStream(streamHandle, avFlagEnum.getType());
    }

    /**
     * 关闭流
     *
     * @param streamHandle 流句柄
     */
    @Override
    public void closeStreamWithHandle(int streamHandle) {
        // Uses camera 0, the only case in which the native stream itself is closed as well.
        closeStreamWithHandle(streamHandle, 0);
    }


    /**
     * 关闭流并释放解码器，camId 为 0 时才关闭底层流
     *
     * @param streamHandle 流句柄
     * @param camId        摄像头ID
     */
    @Override
    public void closeStreamWithHandle(int streamHandle, int camId) {
        // Takes the same class lock as getYUV420DataWithHandle, so a decode already in progress
        // finishes before its decoders are destroyed.
        synchronized (HMViewerStream.class) {
            // Other cameras release only their decoders. For example, closeStreamWithHandle(5, 1)
            // frees key 6 and leaves stream 5 open.
            if (camId == 0) {
                NativeMediaPlayer.INSTANCE.closeStream(streamHandle);
            }
            // The frame-length entry is keyed by handle alone, so closing any camera of a handle
            // clears it, and the next decode for that handle starts again from 0.
            lastFrameIndexes.remove(streamHandle);
            DecoderInfo decoderInfo = (DecoderInfo) decoderInfos.get(streamHandle + camId);
            // Reached when getStreamDesc was never called for this pair. For camId 0 the native
            // stream has still been closed above.
            if (decoderInfo == null) {
                return;
            }
            NativeMediaPlayer.INSTANCE.destroyVideoDecoder(decoderInfo.getVideoDecoder());
            NativeMediaPlayer.INSTANCE.destroyAudioDecoder(decoderInfo.getAudioDecoder());
            decoderInfos.remove(streamHandle + camId);
        }
    }

    /**
     * Affects only later getStreamDesc calls; decoders that already exist keep their type until
     * they are replaced or closed.
     */
    @Override
    public void setVideoEncType(VideoEncTypeEnum videoEncType) {
        this.videoEncType = videoEncType;
    }

    @Override
    public void getLocalFileFirstFrame(String filePath, byte[] o_buf, int i_bufLen) {
        // Rejects a null output buffer in Java with a message before native code is reached.
        if (o_buf == null) {
            throw new NullPointerException("getLocalFileFirstFrame frame can not be null");
        }
        NativeMediaPlayer.INSTANCE.getLocalFileFirstFrame(filePath, o_buf, i_bufLen);
    }

    /**
     * Decodes one audio frame into pcmBuf using the decoder stored under handle alone, which is
     * the key getStreamDesc uses for stream index 0. Returns -1 until such a description has been
     * requested.
     */
    @Override
    public int getAudioDecodedFrame(int handle, short[] pcmBuf) {
        DecoderInfo decoderInfo = (DecoderInfo) decoderInfos.get(handle);
        if (decoderInfo == null) {
            return -1;
        }
        return NativeMediaPlayer.INSTANCE.getAudioDecodedFrameEx(handle, decoderInfo.getAudioDecoder(), pcmBuf);
    }

    /**
     * A native result of 0 maps to true; any other code maps to false.
     */
    @Override
    public boolean formatMp4MJpegToH264(String mJpegMp4, String remuxh264Mp4) {
        return NativeMedia.INSTANCE.formatMp4MJpegToH264(mJpegMp4, remuxh264Mp4) == 0;
    }

    @Override
    public int setStreamPlayScale(int streamHandle, int camID, double rate) {
        return NativeMediaPlayer.INSTANCE.setStreamPlayScale(streamHandle, camID, rate);
    }

    /**
     * Starts a native download and wraps the request id it returns in a BaseTask that carries the
     * caller's callback. The task is registered with NativeInternal under that id. The static
     * downloading flag is set on every call, whatever id came back.
     */
    @Override
    public ITask downloadRecordEx(String url, String fileName, String savePath, int trans_mode, String stream_split_info, IDownloadProgressCallback callback) {
        int requestId = NativeMediaPlayer.INSTANCE.downloadRecordEx(url, trans_mode, fileName, savePath, stream_split_info);
        BaseTask task = new BaseTask(requestId, BaseTask.TASK_TYPE_DOWNLOAD_VIDEO, callback);
        NativeInternal.getInstance().addCallback(requestId, task);
        NativeInternal.downloading = true;
        return task;
    }

    /**
     * Sets trans_mode to 0.
     */
    @Override
    public ITask downloadRecordEx(String url, String fileName, String savePath, String stream_split_info, IDownloadProgressCallback callback) {
        return downloadRecordEx(url, fileName, savePath, 0, stream_split_info, callback);
    }

    @Override
    public LocalFileParam getLocalFileParam(String localPath) {
        return NativeMediaPlayer.INSTANCE.getLocalFileParam(localPath);
    }

    @Override
    public int openMulMediaStream(String url, int trans_mode, int camId, int streamType) {
        return NativeMediaPlayer.INSTANCE.openMulMediaStream(url, trans_mode, camId, streamType);
    }

    @Override
    public void setPushVideoStream(int camID, VideoParamBean params) {
        NativeStreamer.INSTANCE.setPushVideoParam(camID, params);
    }

    @Override
    public int resampleMp4File(String srcFile, int width, int height){
        return NativeMedia.INSTANCE.resampleMp4File(srcFile, width, height);
    }

    /**
     * Checks buf and len itself, then calls the four-argument overload with isPeek true, which
     * repeats the same check.
     */
    @Override
    public int writePushAudioFrame(short[] buf, int len, int cameraIndex) {
        if (buf == null || len <= 0) {
            return -1;
        }
        return writePushAudioFrame(buf, len, true, cameraIndex);
    }

    /**
     * Holds the two native decoder handles stored under one key. A handle that is never set stays
     * 0, as the video handle does when getStreamDesc skips the video decoder for JPEG.
     */
    class DecoderInfo {
        private long videoDecoder;
        private long audioDecoder;

        public long getAudioDecoder() {
            return this.audioDecoder;
        }

        public long getVideoDecoder() {
            return this.videoDecoder;
        }

        public void setAudioDecoder(long audioDecoder) {
            this.audioDecoder = audioDecoder;
        }

        public void setVideoDecoder(long videoDecoder) {
            this.videoDecoder = videoDecoder;
        }

        @Override
        public String toString() {
            return "DecoderInfo{videoDecoder=" + this.videoDecoder + ", audioDecoder=" + this.audioDecoder + '}';
        }
    }

}
