/*
 * Holds five integer settings, each defaulting to zero.
 */
package com.hm.pass.bean

data class DnSetInfo(
    var uiSupportFlag: Int = 0,
    var uiIrCutType: Int = 0,
    var iIDRMax: Int = 0,
    var iIDRDay: Int = 0,
    var iIDRNight: Int = 0
)
