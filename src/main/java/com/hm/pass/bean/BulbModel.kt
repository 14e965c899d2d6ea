/*
 * One model entry pairing an ID and name with brightness and colour temperature.
 */
package com.hm.pass.bean

data class BulbModel(
    var modelID: Int = 0,
    var modelName: String = "",
    var brightness: Int = 0,
    var colorTemp: Int = 0
)
