/*
 * For stored (non-realtime) streams, checks each decoded timestamp against endTimeStamp, stopping
 * the stream through playCB once it is passed, and otherwise forwards the unsigned timestamp to
 * timeStampChangedCallback.
 */
package com.evlevio.smarthome.viewer.ui.gl

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum

internal suspend fun YPStreamManager.decodeTimeStampTask(timeStamp: Int) {
    if (streamType == YPStreamManager.STREAM_TYPE_REALTIME) {
        return
    }
    if (timeStamp != -1) {
        // Integer division, so 125999 gives 125; a negative endTimeStamp turns the check off.
        val captureTime = timeStamp / 1000
        // Stop the stream once playback has passed the configured end time
        if (endTimeStamp >= 0 && endTimeStamp < captureTime) {
            // With no playCB the stream keeps running and the timestamp is still forwarded.
            if (playCB != null) {
                playCB?.onPlayState(mStreamId, VODTypeEnum.CLOSE, ErrorEnum.ERR.intValue())
                ZJLog.i(TAG, "endTimeStamp check stopStream mStreamId = $mStreamId")
                stopStream()
                return
            }
        }
        if (startSpeed && streamType == YPStreamManager.STREAM_TYPE_RECORD && !useSoftRender) {
            // Both values must be positive, so the first frame in this mode only seeds
            // lastTimeStamp.
            if (lastTimeStamp > 0 && timeStamp > 0) {
                timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(timeStamp))
            }
            lastTimeStamp = timeStamp
        } else {
            timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(timeStamp))
        }
    }
}
