package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.bean.AlarmTimeDuration
import com.hm.pass.bean.DetectArea

/**
 * Each instance gets fresh default lists, but copy() is shallow, so copies share them.
 */
data class PirDetectBuss(
    var Status: Int = 0,
    var Sensitive: Int = SensitivityFiveRange.LOW.intValue(),
    var Trace: Int = 0,
    var Interval: Int = 0,
    var ReletEvent: MutableList<ReletEvent> = arrayListOf(),
    var Schedule: MutableList<AlarmTimeDuration> = arrayListOf(),
    var DetectAreaStatus: String = "0",
    var DetectAreaList: MutableList<DetectArea> = arrayListOf()
)
