/*
 * Buzzer output settings for Gson, defaulting to zero control type and count and an empty sound
 * name.
 */
package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

data class PIRBuzzerOutput(
    @SerializedName("CtrlType") var ctrlType:Int=0,
    @SerializedName("LoopCnt") var loopCnt:Int=0,
    @SerializedName("SoundName") var soundName:String=""
)
