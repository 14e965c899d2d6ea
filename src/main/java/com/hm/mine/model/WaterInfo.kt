/*
 * Mutable pair of temperature and quality text, both empty by default.
 */
package com.hm.mine.model

data class WaterInfo(
    var temperature: String = "",
    var quality: String = "",
)
