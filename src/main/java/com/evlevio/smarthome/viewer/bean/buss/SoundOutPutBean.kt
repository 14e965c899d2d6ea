/*
 * Holds a sound output's name and loop count, both as strings.
 */
package com.evlevio.smarthome.viewer.bean.buss

data class SoundOutPutBean (
        var LoopCnt: String = "1",
        var SoundName:String = "")
    : BaseOutPutParams()
