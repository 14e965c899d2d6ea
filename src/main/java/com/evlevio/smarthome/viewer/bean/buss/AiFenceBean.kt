/*
 * Describes one region by its ID and its ordered list of points.
 */
package com.evlevio.smarthome.viewer.bean.buss

data class AiFenceBean(
    var RegionID: String = "",
    var RegionPoints: MutableList<AiFencePointBean> = mutableListOf(),
)
