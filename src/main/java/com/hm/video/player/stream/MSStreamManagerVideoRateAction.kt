/*
 * Reports videoRate plus AudioDevice audioLen, then calls clearAudioLen and zeroes videoRate, even
 * when there is no listener.
 */
package com.hm.video.player.stream

import com.evlevio.smarthome.viewer.business.impl.AudioDevice

internal suspend fun MSStreamManager.videoRateAction() {
    videoRateListener?.onVideoRate(videoRate + AudioDevice.getInstance().audioLen)
    AudioDevice.getInstance().clearAudioLen()
    videoRate = 0
}
