/*
 * Opens the given stream through openStream, always passing false as the flag.
 */
package com.evlevio.smarthome.viewer.ui.gl

internal suspend fun YPStreamManager.openStreamTask(
    it: Int,
) {
    openStream(it, false)
}
