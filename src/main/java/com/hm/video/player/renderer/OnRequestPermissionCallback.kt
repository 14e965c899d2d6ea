/*
 * Asks the host for write permission, then runs the success or failure callback.
 */
package com.hm.video.player.renderer

interface OnRequestPermissionCallback {
    fun requestWritePermission(onSuccess: Runnable, onFailure: Runnable)
}
