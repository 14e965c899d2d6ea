/*
 * Holds integer ability and current-state values plus a list of BulbModel entries, defaulting to
 * zero and empty.
 */
package com.hm.pass.bean

/**
 * Each instance gets its own new mutable list.
 */
data class BulbInfo(
    var supportFlag: Int = 0,
    var brightnessAbility: Int = 0,
    var colorTempAbility: Int = 0,
    var fullColorNode: Int = 0,
    var curModeID: Int = 0,
    var curBrightness: Int = 0,
    var curColorTemp: Int = 0,
    var bulbModelList: MutableList<BulbModel> = mutableListOf()
)
