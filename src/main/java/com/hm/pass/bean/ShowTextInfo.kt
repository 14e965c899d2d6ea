/*
 * Text display settings whose defaults give mode 0, position 0 and empty content unless the caller
 * sets them.
 */
package com.hm.pass.bean

data class ShowTextInfo(
    /**
     * 0-显示时长，显示时长由CountTimes字段来表示
     * 1-恒显，恒显时CountTimes为0
     * 2-清屏
     */
    var uiDisplayMode: Int = 0,
    /**
     * 显示位置，默认保持0
     */
    var uiDisplayPosition: Int = 0,
    /**
     * 文本显示内容，12个中文汉字或24个ASCLL码字符，0结束
     */
    var aucContent: String = ""
)
