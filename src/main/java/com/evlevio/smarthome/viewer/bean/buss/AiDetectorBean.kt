/*
 * Holds a detector's settings as strings, plus lists of schedules, actions and detection areas.
 */
package com.evlevio.smarthome.viewer.bean.buss

data class AiDetectorBean(
    var Status: String = "0",
    var Sensitive: String = "50",
    var Interval: String = "60",
    var Schedule: MutableList<ScheduleBean> = mutableListOf(),
    var Action: MutableList<AiAction> = mutableListOf(),
    var DetectAreaList: MutableList<AiFenceBean> = mutableListOf(),
)
