/*
 * Holds buzzer settings; Volume defaults to 100, the other fields to zero or empty.
 */
package com.hm.pass.bean

data class BuzzerBuss(
    var Duration: Int = 0,
    /** 文件名 */
    var FileName: String = "",
    var IgnoreEvent: MutableList<Int> = mutableListOf(),
    var LampFlag: Int = 0,
    /** 音量 */
    var Volume: Int = 100
)
