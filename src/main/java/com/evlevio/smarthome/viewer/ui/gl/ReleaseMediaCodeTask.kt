/*
 * Wraps mediaCodeRelease so it can run as a suspendable task.
 */
package com.evlevio.smarthome.viewer.ui.gl

internal suspend fun YPStreamManager.releaseMediaCodeTask(
) {
    mediaCodeRelease()
}
