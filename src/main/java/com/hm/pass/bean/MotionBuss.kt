package com.hm.pass.bean

/**
 * Status is a String defaulting to "1" (enabled); compare it as text.
 */
data class MotionBuss (
    // 1:使能 0:去使能 App端获取信息不包含该字段
    var DetectAreaStatus: String = "1",
    var DetectAreaList: List<DetectArea> = arrayListOf()
)
