package com.hm.pass.bean

import com.google.gson.annotations.SerializedName

/**
 * 监测区域,默认RegionID设置为'1'
 */
data class DetectArea(
        @SerializedName("RegionID") var regionID: String = "1", @SerializedName("RegionPoints") var regionPoints: MutableList<DetectPoint> = mutableListOf()
)
