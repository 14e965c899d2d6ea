/*
 * Stores one point's coordinates as strings, both defaulting to "0".
 */
package com.evlevio.smarthome.viewer.bean.buss

data class AiFencePointBean(
    var x: String = "0",
    var y: String = "0",
)
