package com.hm.hmsettingmodule.ui

/**
 * At most one item is built with isSelected true: the one matching the device's current frequency.
 */
data class AntiFlickerData(
    var title: String = "",
    val value: Int,//频率  50HZ  60HZ
    var isSelected: Boolean = false
)
