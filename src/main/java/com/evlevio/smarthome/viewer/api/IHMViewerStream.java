/*
 * The open calls return an int, the type that the streamHandle parameters of the read, pause,
 * resume, seek, record and close calls take. Several calls also take a camera id for devices with
 * more than one. Frame reads fill caller-supplied arrays: int[] parameters are arrays, so an
 * implementation can write lengths or sizes back into them. The two downloadRecordEx overloads are
 * the only calls here that return an ITask that can be cancelled.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.constant.AVFlagEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Streams of the devices (live, record, cloud, local file): the calls of HMViewerStream, which implements it.
 */
public interface IHMViewerStream {
    /**
     * The overloads add a stream index and then a stream type to the handle.
     */
    StreamDescBean getStreamDesc(int streamHandle);

    StreamDescBean getStreamDesc(int streamHandle, int streamIndex);

    StreamDescBean getStreamDesc(int streamHandle, int streamIndex, int streamType);

    int getVideoDataWithHandle(int streamHandle, byte[] buf, int[] bufLen);

    /**
     * This differs from the call above only by the leading camera id.
     */
    int getVideoDataWithHandle(int camID, int streamHandle, byte[] buf, int[] bufLen);

    /**
     * The Y, U and V planes go to three separate buffers; outWidthHeight is an array the
     * implementation can write the frame size into.
     */
    int getYUV420DataWithHandle(int streamHandle, byte[] y, byte[] u, byte[] v, int[] bufLen, int[] outWidthHeight);

    int getYUV420DataWithHandle(int camID, int streamHandle, byte[] bufY, byte[] bufU, byte[] bufV, int[] bufLen, int[] outWidthHeight);

    int getAudioFrameWithHandle(int streamHandle, byte[] buf, int[] bufLen);

    /**
     * These overloads take a boolean and a length besides the in and out buffers; the two-argument
     * forms below take buffers only.
     */
    int encodeG711a(byte[] pcm_buf, byte[] buf, boolean isDefEncodeType, int pcmLen);

    int encodeG711u(byte[] buf, byte[] out_buf, boolean isDefEncodeType, int msLen);

    int encodeG711a(byte[] buf, byte[] out_buf);

    int encodeG711u(byte[] buf, byte[] out_buf);

    /**
     * The overloads add, in turn, a transport mode and a flag passed as isSD.
     */
    int openLiveStream(String url, int camID, int streamType);

    int openLiveStream(String url, int camID, int trans_mode, int streamType);

    int openLiveStream(String url, int camID, int trans_mode, int streamType, boolean isSD);

    int openLocalRecordStream(String filePath);

    /**
     * Record, cloud and combined cloud-or-card streams each take a split-info string, with an
     * optional transport mode.
     */
    int openRecordStream(String url, String stream_split_info);

    int openRecordStream(String url, int trans_mode, String stream_split_info);

    int openCloudStream(String url, String stream_split_info);

    int openCloudStream(String url, int trans_mode, String stream_split_info);

    int openFLVStream(String url);

    int openCloudOrCardStream(String url, String stream_split_info);

    int openCloudOrCardStream(String url, int trans_mode, String stream_split_info);

    int startPushAudioStream(String url);

    int startPushVideoStream(String pushUrl);

    void setPushAudioParam(AudioParamBean param);

    /**
     * Samples are Java shorts, that is, 16-bit values.
     */
    int writePushAudioFrame(short[] buf, int len, boolean isPeek, int byteid);

    int setPushVideoStream(int camID, int videoWidth, int videoHeight, VideoEncTypeEnum encodeType);

    int setVideoStreamCount(int cnt);

    /**
     * The video frame is raw bytes with its length and an int seekset, pushed per camera id.
     */
    int writePushVideoFrame(int camID, byte[] buf, int len, int seekset);

    void startRecordLiveStreamWithHandle(int streamHandle, String filePath);

    void stopRecordLiveStreamWithHandle(int streamHandle);

    /**
     * This seeks by an int position on a handle and returns a boolean.
     */
    boolean seekLocalFileStream(int streamHandle, int position);

    void pauseStreamWithHandle(int streamHandle);

    /**
     * The AVFlagEnum overloads of pause and resume take a flag besides the handle.
     */
    void pauseStreamWithHandle(int streamHandle, AVFlagEnum avFlagEnum);

    void resumeStreamWithHandle(int streamHandle);

    void resumeStreamWithHandle(int streamHandle, AVFlagEnum avFlagEnum);

    void closeStreamWithHandle(int streamHandle);

    void closeStreamWithHandle(int streamHandle, int camId);

    void setVideoEncType(VideoEncTypeEnum videoEncType);

    /**
     * The first frame is written into the caller's buffer, limited by the length passed with it.
     */
    void getLocalFileFirstFrame(String filePath, byte[] o_buf, int i_bufLen);

    /**
     * The decoded samples go into the caller's short array, and the int returned is the call's
     * result.
     */
    int getAudioDecodedFrame(int handle, short[] pcmBuf);

    boolean formatMp4MJpegToH264(String mJpegMp4, String remuxh264Mp4);

    /**
     * The rate is a double and applies per handle and camera id.
     */
    int setStreamPlayScale(int streamHandle, int camID, double rate);

    /**
     * Unlike the open calls, this reports through a progress callback and hands back a task.
     */
    ITask downloadRecordEx(String url, String fileName, String savePath, int trans_mode, String stream_split_info, IDownloadProgressCallback callback);

    ITask downloadRecordEx(String url, String fileName, String savePath, String stream_split_info, IDownloadProgressCallback callback);

    LocalFileParam getLocalFileParam(String localPath);

    int openMulMediaStream(String url, int trans_mode, int camId, int streamType);

    /**
     * The video parameters come as one bean here, instead of the width, height and encoding that
     * setPushVideoStream's other form takes.
     */
    void setPushVideoStream(int camID, VideoParamBean params);

    int resampleMp4File(String srcFile, int width, int height);

    /**
     * This overload picks a camera index in place of the peek flag and the int passed as byteid.
     */
    int writePushAudioFrame(short[] buf, int len, int cameraIndex);
}
