/*
 * Describes one time-zone entry. Only name is required, and the other fields have defaults.
 */
package com.hm.toolconfig.bean

data class HMTimeZoneModel(
    val pinyin: Char? = null,
    val name: String,
    val area: String = "",
    val timezone: String = ""
)
