/*
 * Builds the rows of the fish-detection settings screen from a FishDetectHelper, reading titles
 * and texts from shared string resources through the app context. The fish switch, highlight
 * switch, sensitivity and detection-area rows are added only when the helper reports them as
 * supported or known. The species, feeding time and temperature unit rows are always appended, so
 * the list holds three to seven items in a fixed order. FishDetectAdapter takes this list and acts
 * on each item's detectType; the JvmName fixes the class name that Java callers see.
 */
@file:JvmName("FishDetectAdapterKt")

package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.base.BaseApp.Companion.app
import com.hm.hmsettingmodule.bean.detect.BASIC_DETECT
import com.hm.hmsettingmodule.bean.detect.DETECT_AREA_ITEM
import com.hm.hmsettingmodule.bean.detect.FISH_SPECIES
import com.hm.hmsettingmodule.bean.detect.GOOD_MOMENT
import com.hm.hmsettingmodule.bean.detect.SENSITIVITY
import com.hm.hmsettingmodule.bean.detect.TEMPERATURE_UNIT
import com.hm.hmsettingmodule.bean.detect.TIME_FEED
import com.hm.hmsettingmodule.bean.detect.DetectItem
import com.hm.pass.utils.FishDetectHelper
import com.hm.resourcesmodule.R as SharedResourcesModuleR

/**
 * 鱼儿检测配置项处理
 */
fun handleFishDetectList(detectHelper: FishDetectHelper) : MutableList<DetectItem>{
    // A new list is built on each call, so the rows reflect the helper's state at that moment.
    val list = mutableListOf<DetectItem>()
    //==== 检测鱼儿开关
    if (detectHelper.supportFishDetect) {
        // Switch rows carry the helper's current flag as openFlag, so they first show the device's
        // present state.
        val fishSwitch = detectHelper.fishDetectOpenFlag
        val fishTitle = app.getString(SharedResourcesModuleR.string.fish_detect)
        val fishTips = app.getString(SharedResourcesModuleR.string.fish_detect_tips)
        val fishItem = DetectItem(fishTitle,fishTips, detectType = BASIC_DETECT,
            openFlag = fishSwitch)
        list.add(fishItem)
    }
    //=== 投喂灯爆开关
    if (detectHelper.supportHighlightStatus) {
        val hlSwitch = detectHelper.highlightStatus
        val hlTitle = app.getString(SharedResourcesModuleR.string.highlight_status)
        val hlTips = app.getString(SharedResourcesModuleR.string.highlight_status_desc)
        val hlItem = DetectItem(hlTitle,hlTips,
            detectType = GOOD_MOMENT, openFlag = hlSwitch)
        list.add(hlItem)
    }
    //=== 灵敏检测
    if (detectHelper.fishSensitivity != Sensitivity.UNKNOWN) {
        val title = app.getString(SharedResourcesModuleR.string.detect_sensitivity)
        // The row is skipped when the level is UNKNOWN; otherwise the enum's int value is stored
        // for the slider.
        val acquiredValue =detectHelper.fishSensitivity.intValue()
        list.add(DetectItem(title,sensitivity = acquiredValue, detectType = SENSITIVITY))
    }
    //====检测区域
    if (detectHelper.supportDetectArea) {
        val title = app.getString(SharedResourcesModuleR.string.detect_area)
        val tips = app.getString(SharedResourcesModuleR.string.detect_area_desc)
        list.add(DetectItem(title,tips, detectType = DETECT_AREA_ITEM))
    }
    //==== 鱼儿种类
    val fishTitle = app.getString(SharedResourcesModuleR.string.fish_species)
    // 0x01 and 0x02 select the cold-water and tropical strings, and any other value also shows
    // cold-water.
    val fishValue = when(detectHelper.fishSpecies){
        0x01 -> app.getString(SharedResourcesModuleR.string.fish_species_coldwater)
        0x02 -> app.getString(SharedResourcesModuleR.string.fish_species_tropical)
        else -> app.getString(SharedResourcesModuleR.string.fish_species_coldwater)
    }
    // This row's index in the list varies: it is 4 when all four optional rows are present and 0
    // when none are.
    val fishItem = DetectItem(fishTitle, value = fishValue, detectType = FISH_SPECIES)
    list.add(fishItem)
    //==== 投喂时机
    val feedTitle = app.getString(SharedResourcesModuleR.string.feeding_time)
    // The feeding-time row carries only a title and its type, with no tips or value text.
    val feedItem = DetectItem(feedTitle, detectType = TIME_FEED)
    list.add(feedItem)
    //==== 温度单位
    val tdTitle = app.getString(SharedResourcesModuleR.string.temperature_unit)
    val showUnit = detectHelper.showUnit
    // Only a showUnit of 2 shows the Celsius string; any other value, such as 0 or 1, shows
    // Fahrenheit.
    val tdValue = if (showUnit == 2) app.getString(SharedResourcesModuleR.string.temperature_celsius) else app.getString(SharedResourcesModuleR.string.temperature_fahrenheit)
    val tdItem = DetectItem(tdTitle, value = tdValue, detectType = TEMPERATURE_UNIT)
    list.add(tdItem)
    return list
}
