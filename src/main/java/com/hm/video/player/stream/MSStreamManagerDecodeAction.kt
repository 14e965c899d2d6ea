/*
 * Handles one decoder result: it may forward an angle, stops a stalled stream, and then handles
 * the timestamp for non-realtime streams.
 */
package com.hm.video.player.stream

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.hm.HmSdk
import com.hm.video.player.decode.DecodeResult

internal suspend fun MSStreamManager.decodeAction(decodeResult: DecodeResult) {
    // A result code of -100 makes it read the stream description again for this camId and forward
    // that angle.
    if (decodeResult.resultCode == -100) {
        val descDecoder = HmSdk.sdkInstance.streamInstance.getStreamDesc(mStreamId, decodeResult.camId)
        angleChangedCallback?.onAngleChanged(descDecoder.angle)
    }

    val timeStamp=decodeResult.timeStamp
    val noVideoDataCount=decodeResult.noVideoDataCount

    // Stop the stream when no video data has arrived for too long
    if (!useSaas && noVideoDataCount > MAX_NO_VIDEO_COUNT && !pauseRecordStreamTag && isFirstShow) {
        // The condition needs non-SaaS mode, pauseRecordStreamTag false and isFirstShow set. The
        // listener gets VIDEO_NO_DATA before the stop.
        playCB?.onPlayState(mStreamId, VODTypeEnum.UNKNOWN, ErrorEnum.VIDEO_NO_DATA.intValue())
        ZJLog.i(TAG, "noVideoDataCount > " + MAX_NO_VIDEO_COUNT + " stopStream mStreamId = " + mStreamId)
        stopStream()
    }

    // Realtime streams stop here, so they never check endTimeStamp or report a timestamp.
    if (streamType == MSStreamManager.STREAM_TYPE_REALTIME) {
        return
    }

    if (timeStamp != -1) {
        // A negative endTimeStamp turns this check off. With endTimeStamp 4999 and timeStamp
        // 5000500, 5000500/1000 is 5000, so the stream closes.
        if (endTimeStamp >= 0
            && endTimeStamp < timeStamp / 1000
            && playCB != null
        ) {
            playCB?.onPlayState(mStreamId, VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue())
            ZJLog.i(TAG, "endTimeStamp check stopStream mStreamId = $mStreamId")
            stopStream()
        } else {
            timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(timeStamp))
        }
    }
}
