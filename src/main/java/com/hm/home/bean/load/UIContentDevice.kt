/*
 * Holds a device's type and id as strings, with value-based equality.
 */
package com.hm.home.bean.load

data class UIContentDevice(val type: String,val id: String)
