/*
 * Holds the current selection with its checked flag, signal strength and optional file id.
 */
package com.hm.toolconfig.bean.leftselected

data class CurrentEntity(
    val wifiName: String,
    var isChecked: Boolean,
    val signalStrength: Int,
    val fileId: String? = null
)
