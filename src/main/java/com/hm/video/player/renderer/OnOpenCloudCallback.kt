package com.hm.video.player.renderer

interface OnOpenCloudCallback {
    /** The user asked to open cloud storage from the playback screen. */
    fun clickOpenCloud()
}
