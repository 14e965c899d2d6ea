/*
 * Tells recordOpenCB, if set, the mStreamId of the opened stream.
 */
package com.evlevio.smarthome.viewer.ui.gl

import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener

internal suspend fun YPStreamManager.notifyRecordStreamCreated(recordOpenCB: OnCreateStreamListener?) {
    recordOpenCB?.onCreateStream(mStreamId)
}
