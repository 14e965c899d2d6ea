/*
 * Single-method listener that receives a scale level as a descriptive string.
 */
package com.hm.ext.playback.helper

interface OnScaleLevelListener {
  fun onScaleLevel(levelDesc: String)
}
