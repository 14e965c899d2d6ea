package com.hm.pass.utils

/**
 * SoundName defaults to empty; nothing ties it to CtrlType or LoopCnt.
 */
data class PIRBuzzerOutput(
    var CtrlType:Int=0,
    var LoopCnt:Int=0,
    var SoundName:String=""
)
