/*
 * Holds an hour, minute and second, giving zero-padded "HH:MM:SS" text and a total in seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

data class DateTimeHMS(
    var hour: Int,
    var minute: Int,
    var second: Int
) {
    /**
     * Evaluated once at construction, so setting hour, minute or second afterwards leaves this
     * text unchanged.
     */
    var timeText = (if (hour < 10) "0$hour" else hour.toString()) + ":" + (if (minute < 10) "0$minute" else minute.toString()) + ":" + (if (second < 10) "0$second" else second.toString())

    fun handleToSecond(): Int {
        // For 01:02:03, the total is 3600 + 120 + 3 = 3723.
        return hour * 3600 + minute * 60 + second
    }

    override fun toString(): String {
        return timeText
    }
}
