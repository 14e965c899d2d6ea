/*
 * Declares JNI entry points for pushing media: G.711 A-law and µ-law encoding, audio and
 * per-stream video push parameters, stream count, and writing audio and video frames.
 */
package com.hm.pass.nativeimpl

import com.evlevio.smarthome.viewer.bean.config.VideoParamBean

object NativeStreamer {
    /**
     * outFrame is a caller-allocated array that native code can fill in place, since JNI passes
     * the same array object.
     */
    external fun encodeG711a(
        inFrame: ByteArray,
        outFrame: ByteArray,
        volumeFlag: Int,
        volume: Int
    ): Int

    external fun encodeG711u(
        inFrame: ByteArray,
        outFrame: ByteArray,
        volumeFlag: Int,
        volume: Int
    ): Int

    external fun setPushAudioParam(
        sampleRate: Int,
        channel: Int,
        depth: Int,
        audioType: Int
    ): Int

    external fun setPushVideoParam(iStreamID: Int, videoParamBean: VideoParamBean): Int

    external fun setStreamCnt(uiStreamCnt: Int): Int
//设置推流数量


    external fun writePushAudioFrame(
        pucFrame: ShortArray,
        uiFrameLen: Int,
        volumFlag: Int,
        volume: Int
    ): Int

    external fun writePushVideoFrame(
        revStreamId: Int,
        pucFrame: ByteArray,
        uiFrameLen: Int,
        uiFrameType: Int
    ): Int
    //写视频帧
}
