package com.evlevio.smarthome.viewer.ui.playback.data

/** The month a calendar shows has changed (month 1..12). */
interface OnCalendarMonthChangedListener {
    fun onCurMonthChanged(year: Int, month: Int)
}
