package com.hm.pass.bean

/**
 * 监测区域,默认RegionID设置为'1'
 */
data class DetectArea(
        var RegionID: String = "1", var RegionPoints: MutableList<DetectPoint> = mutableListOf()
)
