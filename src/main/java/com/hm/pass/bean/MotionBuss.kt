/*
 * Maps motion detection settings through Gson field names: an area enable flag that defaults to
 * "1", plus a list of detect areas.
 */
package com.hm.pass.bean

import com.google.gson.annotations.SerializedName

data class MotionBuss (
    // 1:使能 0:去使能 App端获取信息不包含该字段
    @SerializedName("DetectAreaStatus") var detectAreaStatus: String = "1",
    @SerializedName("DetectAreaList") var detectAreaList: List<DetectArea> = arrayListOf()
)
