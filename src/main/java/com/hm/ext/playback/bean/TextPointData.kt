/*
 * Pairs a text string with integer x and y coordinates.
 */
package com.hm.ext.playback.bean

data class TextPointData(
    var text: String,
    var x: Int,
    var y: Int
)
