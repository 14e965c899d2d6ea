/*
 * Exposes a singleton of JNI entry points for media playback: downloading and cancelling record
 * downloads, opening live, recorded, cloud, multi-path, local-file and FLV streams, reading raw
 * and decoded audio and video frames, and MP4 recording. Stream calls pass and return Int values.
 * The two decoder init calls return a Long, the type that the decode and destroy-decoder calls
 * take as their handle. Every function is implemented in native code and has no Kotlin body.
 */
package com.hm.pass.nativeimpl

import com.evlevio.smarthome.viewer.bean.HumanRegion
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean

object NativeMediaPlayer {
    /**
     * These const vals are fixed at false and inlined into callers at compile time, so changing
     * one only takes effect once those callers are recompiled.
     */
    const val VIDEO_264_RECORD_FLAG = false
    const val VIDEO_265_RECORD_FLAG = false
    const val VIDEO_AUDIO_RECORD_FLAG = false

    const val AudioVol = 70

    external fun downloadCloudRecord(
        deviceId: String,
        camId: Int,
        startTime: String,
        endTime: String,
        downloadPath: String
    ): Int

//云存存读


    external fun downloadLocalRecord(
        deviceId: String,
        camId: Int,
        startTime: String,
        endTime: String,
        downloadPath: String
    ): Int
//本地存储读


    external fun downloadRecordEx(
        deviceId: String,
        cameraId: Int,
        startTime: String,
        endTime: String,
        downloadPath: String
    ): Int
//直连存储读


    external fun cancelDownloadRecord(downloadId: Int): Int

    external fun destroy(): Int

    external fun closeStream(hPlayID: Int): Int

    external fun getAudioDecodedFrameEx(
        mediaStreamId: Int,
        decoderHandle: Long,
        audioData: ShortArray?
    ): Int


    /**
     * JNI passes arrays as the same JVM objects, so native code can write into audioData and
     * frameInfo in place; the caller allocates and sizes both.
     */
    external fun getAudioFrame(streamId: Int, audioData: ByteArray, frameInfo: IntArray): Int


    external fun getLocalFileFirstFrame(
        fileName: String,
        frame: ByteArray,
        size: Int
    ): Int

    external fun getLocalFileParam(pucFileName: String): LocalFileParam

    external fun getStreamDesc(camId: Int, streamId: Int, mediaDesc: StreamDescBean):
            Int

    external fun getStreamRegionInfByTimeStamp(
        hPlayID: Int,
        uiTimeStamp: Int,
        humanRegion: HumanRegion
    ): Int

    /**
     * The y, u and v planes and the two IntArrays are nullable here, unlike the non-null buffers
     * that getVideoFrame takes.
     */
    external fun getVideoDecodedFrame(
        camid: Int,
        mediaStreamId: Int,
        decoderHandle: Long,
        y: ByteArray?,
        u: ByteArray?,
        v: ByteArray?,
        lastWidth: Int,
        width_height: IntArray?,
        frameInfo: IntArray?
    ): Int

    external fun getVideoFrame(camId: Int, streamId: Int, videoData: ByteArray, frameInfo: IntArray) : Int

    external fun init(): Int

    external fun initAudioDecoder(
        audio_type: Int,
        sampleRate: Int,
        channel: Int,
        depth: Int
    ): Long

    external fun initVideoDecoder(video_type: Int): Long

    external fun openCloudStream(
        peerId: String,
        iCameraId: Int,
        pucStartTime: String
    ): Int
//创建直连云存回看流


    external fun openLiveStreamEx(
        peerId: String,
        iAudioFlag: Int,
        iCameraId: Int,
        streamIndex: Int,
        iAutoFlag: Int
    ): Int
//打开直连实时流


    external fun openLocalFileStream(pucFileName: String): Int
//打开本地文件流


    external fun openMulMediaStream(
        peerId: String,
        iAudioFlag: Int,
        iCameraId: Int,
        iStreamId: Int
    ): Int
//打开多路媒体流


    external fun openRecordStream(
        peerId: String,
        iCameraId: Int,
        pucStartTime: String
    ): Int
//创建本地存储回看流


    external fun openRecordStreamEx(
        peerId: String,
        iCameraId: Int,
        pucStartTime: String
    ): Int
//创建直连回看流


    external fun pauseStream(hPlayID: Int, uiAvFlag: Int): Int
//设置停止/播放


    external fun resumeStream(hPlayID: Int, uiAvFlag: Int): Int
//设置停止/播放


    external fun seekLocalFileStream(hPlayID: Int, uiSeekStamp: Int): Int
//设置流seek


    external fun startPushStream(
        pucPeerId: String,
        iCamId: Int,
        iStreamId: Int
    ): Int

    external fun createFLVStream(flvStreamUrl: String): Int


    external fun startRecordMP4(hPlayID: Int, pucFileName: String): Int
//启动录像


    external fun stopRecordMP4(hPlayID: Int): Int
//停止录像


    external fun setStreamPlayScale(hPlayID: Int, iScale: Int, dPlaySpeed: Double): Int;

    external fun setStreamReginModelOpenFlag(
        hPlayID: Int,
        uiOpenFlag: Int
    ): Int

    /*
     * JNI接口-销毁音频解码器
     */

    external fun destroyAudioDecoder(handle: Long): Int

    /*
     * JNI接口-销毁视频解码器
     */

    external fun destroyVideoDecoder(handle: Long): Int
}
