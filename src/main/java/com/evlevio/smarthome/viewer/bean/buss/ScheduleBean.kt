package com.evlevio.smarthome.viewer.bean.buss

/**
 * End time 86399 = 24 * 3600 - 1, and week mask 127 = 2^7 - 1, one bit per day
 */
data class ScheduleBean(
    var StartTime: String = "0",
    // Defaults span the whole day (last second) on all seven weekdays (bitmask 127)
    var EndTime: String = "86399",
    var Week: String = "127",
)
