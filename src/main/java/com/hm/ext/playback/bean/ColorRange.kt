/*
 * Mutable pair of float bounds, left and right, held as one value.
 */
package com.hm.ext.playback.bean

data class ColorRange(
    var left: Float,
    var right: Float
)
