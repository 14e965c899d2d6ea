package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.pass.bean.DetectArea

//鱼缸设置
data class FishDetectBuss(
    @SerializedName("FishStatus") var fishStatus:Int = 0,//bit0:是否发现鱼；1-发现鱼判定为有效；
    @SerializedName("HighlightStatus") var highlightStatus:Int = 0,//bit0：1-有人入侵；(白光灯报警)
    @SerializedName("WaterTemperatureStatus") var waterTemperatureStatus:Int = 0,//bit0: 1-水温过高（显示水温、设备报警）;bit1: 1 - 水温过低（显示水温、设备报警;
    @SerializedName("WaterQualityStatus") var waterQualityStatus:Int = 0,//bit0：1 - 水质变浑（设备报警）;
    @SerializedName("Sensitive") var sensitive:Int = Sensitivity.LOW.intValue(),//鱼运动检测敏感度
    @SerializedName("FishSpecies") var fishSpecies:Int = 0,//鱼种类
    @SerializedName("DefFishSpecies") var defFishSpecies:Int = 0,
    @SerializedName("MinWaterTemperature") var minWaterTemperature:Int = 0,//最小值
    @SerializedName("MaxWaterTemperature") var maxWaterTemperature:Int = 0,//最大值
    @SerializedName("ShowUnit") var showUnit:Int = 1,//水温温度单位,0=摄氏度,1=苏拉华氏度
    @SerializedName("DetectAreaStatus") var detectAreaStatus:String = "0",//1-启用检测区域
    @SerializedName("DetectAreaList") var detectAreaList: List<DetectArea> = mutableListOf(),//检测区域
    @SerializedName("FeedSchedule") var feedSchedule:MutableList<FeedTimeDuration> = mutableListOf()//喂鱼计划表
)
