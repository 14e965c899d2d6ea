/*
 * Holds an hour and minute, giving zero-padded "HH:MM" text and a total in seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

data class DateTimeHM(
    var hour: Int,
    var minute: Int
) {
    /**
     * Computed once at construction, so later changes to hour or minute do not update it.
     */
    var timeText = (if (hour < 10) "0$hour" else hour.toString()) + ":" + (if (minute < 10) "0$minute" else minute.toString())

    fun handleToSecond(): Int {
        return hour * 3600 + minute * 60
    }

    override fun toString(): String {
        return timeText
    }
}
