package com.hm.pass.utils

/**
 * Defaults are CtrlType 0 and Duration 15; nothing checks ranges when either is set.
 */
data class PIRAlarmLampOutput(
    var CtrlType: Int = 0,
    var Duration: Int = 15,
)
