/*
 * Holds a mutable title and speed value, both with default values.
 */
package com.hm.ext.playback.helper

data class SpeedIndexData(var title: String = "", var speed: Double = 0.0)
