/*
 * Reports video bytes plus buffered audio length, then resets both counters so each report covers
 * one interval.
 */
package com.evlevio.smarthome.viewer.ui.gl

import com.evlevio.smarthome.viewer.business.impl.AudioDevice

internal suspend fun YPStreamManager.videoRateTimerTask() {
    videoRateListener?.onVideoRate(videoRate + AudioDevice.getInstance().audioLen)
    AudioDevice.getInstance().clearAudioLen()
    videoRate = 0L
}
