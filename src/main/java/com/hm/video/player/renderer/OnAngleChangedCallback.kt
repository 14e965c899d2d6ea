/*
 * Notifies listeners with the new rotation angle whenever it changes.
 */
package com.hm.video.player.renderer

/**
 * 角度变化回调
 */
interface OnAngleChangedCallback {
    fun onAngleChanged(angle: Int)
}
