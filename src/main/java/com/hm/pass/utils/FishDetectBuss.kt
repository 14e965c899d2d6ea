package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.pass.bean.DetectArea

//鱼缸设置
data class FishDetectBuss(
    var FishStatus:Int = 0,//bit0:是否发现鱼；1-发现鱼判定为有效；
    var HighlightStatus:Int = 0,//bit0：1-有人入侵；(白光灯报警)
    var WaterTemperatureStatus:Int = 0,//bit0: 1-水温过高（显示水温、设备报警）;bit1: 1 - 水温过低（显示水温、设备报警;
    var WaterQualityStatus:Int = 0,//bit0：1 - 水质变浑（设备报警）;
    var Sensitive:Int = Sensitivity.LOW.intValue(),//鱼运动检测敏感度
    var FishSpecies:Int = 0,//鱼种类
    var DefFishSpecies:Int = 0,
    var MinWaterTemperature:Int = 0,//最小值
    var MaxWaterTemperature:Int = 0,//最大值
    var ShowUnit:Int = 1,//水温温度单位,0=摄氏度,1=苏拉华氏度
    var DetectAreaStatus:String = "0",//1-启用检测区域
    var DetectAreaList: List<DetectArea> = mutableListOf(),//检测区域
    var FeedSchedule:List<FeedTimeDuration> = mutableListOf()//喂鱼计划表
)
