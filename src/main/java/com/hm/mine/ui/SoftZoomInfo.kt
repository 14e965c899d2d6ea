/*
 * Holds the soft zoom scale for one player sub-frame index.
 */
package com.hm.mine.ui

data class SoftZoomInfo(
    val index: Int = 0,
    var zoomScale: Float = 1f
)
