/*
 * Listener for time changes with an actionUP flag, for download-range scrolling with its offset
 * and bounds, and for touch state.
 */
package com.hm.ext.playback.helper

import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS

interface OnTimePickerListener {

  fun onTimeChange(timeHms: DateTimeHMS, actionUP: Boolean)

  fun onDownloadScroll(
    scrollX: Int, downloadStartTime: DateTimeHMS, downloadEndTime: DateTimeHMS
  )

  fun onUserTouchTimeLine(userTouch: Boolean)

}
