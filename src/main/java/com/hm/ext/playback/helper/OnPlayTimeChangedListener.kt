/*
 * Listener with two callbacks: a DateTimeHMS play time and a duration string.
 */
package com.hm.ext.playback.helper

import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS

interface OnPlayTimeChangedListener {

  // 回调 playTime
  fun whenUpTimeChanged(currHMS: DateTimeHMS)

  fun onDownloadDuration(duration: String)

}
