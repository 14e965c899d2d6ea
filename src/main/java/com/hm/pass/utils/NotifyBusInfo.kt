package com.hm.pass.utils

/**
 * Every field is a String, including numeric-looking defaults, so callers must pass text.
 */
data class NotifyBusInfo(
    var EndTime: String = "86400",
    var Interval: String = "1",
    var PushFlag: String = "7",
    var SMSFlag: String = "1",
    var StartTime: String = "0",
    var Week: String = "127"
)
