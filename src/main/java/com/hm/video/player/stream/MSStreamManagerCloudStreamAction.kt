/*
 * Hands mStreamId to the optional creation listener; a null listener is skipped.
 */
package com.hm.video.player.stream

import com.evlevio.smarthome.viewer.callback.OnCreateStreamListener

internal suspend fun MSStreamManager.cloudStreamCreatedAction(listener: OnCreateStreamListener?) {
    listener?.onCreateStream(mStreamId)
}
