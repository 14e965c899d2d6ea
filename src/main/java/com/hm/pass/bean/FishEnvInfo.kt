/*
 * Holds current water quality and water temperature, each defaulting to zero.
 */
package com.hm.pass.bean

data class FishEnvInfo(
    var CurWaterQuality: Int = 0,
    var CurWaterTemperature: Double = 0.0
)
