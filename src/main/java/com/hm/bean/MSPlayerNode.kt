/*
 * Per-camera player capabilities: lenses, ability and combine flags, and zoom range, defaulting to
 * zero, empty or 1.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.bean.config.LensBean

data class MSPlayerNode(
    val camID: Int,
    val humanRgnAbility: Int = 0,
    val lens: List<LensBean> = mutableListOf(),
    val positionAbility: Int = 0,
    val combineFlag: Int = 0,
    val ptzAbility: Int = 0,
    val maxZoomValue:Float = 1f,
    val minZoomValue:Float = 1f
)
