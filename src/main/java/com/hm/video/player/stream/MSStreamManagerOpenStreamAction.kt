package com.hm.video.player.stream

/**
 * Opens the given stream index through openStream, always passing false.
 */
internal suspend fun MSStreamManager.openStreamAction(streamIndex: Int) {
    openStream(streamIndex, false)
}
