package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.Sensitivity

/**
 * 鱼儿检测设置点击监听器
 */
interface FishDetectListener {

    /*--------------------点击跳转事件回调----------------------*/

    // 检测区域
    fun jumpToDetectArea(position: Int)

    // 鱼儿种类
    fun jumpToFishSpecies(position: Int)

    // 投喂时机
    fun jumpToTimeFeed(position: Int)

    // 温度单位
    fun jumpToTemperatureUnit(position: Int)

    /*--------------------状态修改保存----------------------*/

    // 灵敏度
    fun saveSensitivity(sensitivity:Sensitivity)

    // 鱼儿检测
    fun saveFishStatus(openFlag: Boolean)

    // 灯光秀设置
    fun saveHighlightStatus(openFlag:Boolean)
}
