/*
 * Mutable device filter row: id, name and selection flag, all defaulted.
 */
package com.hm.message.processor

data class FilterDeviceBean(
    var deviceId: String = "",
    var deviceName: String = "",
    var isSelected: Boolean = false
)
