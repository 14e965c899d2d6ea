/*
 * Pairs a start and an end TimeBean, both fields kept mutable.
 */
package com.hm.ext.playback.bean

import com.evlevio.smarthome.viewer.bean.config.TimeBean

data class TimeData(
    var startTime: TimeBean,
    var endTime: TimeBean
)
