/*
 * Immutable value for one setting button: its label, color text and numeric button type.
 */
package com.hm.hmsettingmodule.bean

data class SettingButtonEntity(
    val textView: String,
    val btnColor: String,
    val btnType: Int,
)
