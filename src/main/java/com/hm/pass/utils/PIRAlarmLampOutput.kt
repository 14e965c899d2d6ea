/*
 * Lamp output settings Gson maps to CtrlType and Duration, which defaults to 15.
 */
package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

data class PIRAlarmLampOutput(
    @SerializedName("CtrlType") var ctrlType: Int = 0,
    @SerializedName("Duration") var duration: Int = 15,
)
