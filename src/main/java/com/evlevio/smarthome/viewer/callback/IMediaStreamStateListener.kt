/*
 * Reports a stream's state by stream id and VOD type, and has a separate call to show two videos.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.VODTypeEnum

/**
 * 流媒体状态监听
 */
interface IMediaStreamStateListener {

    fun onMediaStreamState(streamID: Int, vodType: VODTypeEnum)

    fun setTwoVideoVisible()
}
