/*
 * Routes the fish-detection settings rows built by handleFishDetectList to a FishDetectListener.
 * Switch rows save the fish-detection or highlight flag according to their detectType. Arrow rows
 * open the matching sub-screen with their position. When the finger lifts, the sensitivity slider
 * is snapped to one of three levels, redrawn and saved. Checkbox sub-item clicks are ignored.
 */
package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.hmsettingmodule.bean.detect.BASIC_DETECT
import com.hm.hmsettingmodule.bean.detect.DETECT_AREA_ITEM
import com.hm.hmsettingmodule.bean.detect.FISH_SPECIES
import com.hm.hmsettingmodule.bean.detect.GOOD_MOMENT
import com.hm.hmsettingmodule.bean.detect.TEMPERATURE_UNIT
import com.hm.hmsettingmodule.bean.detect.TIME_FEED
import com.hm.hmsettingmodule.bean.detect.DetectItem
import com.hm.hmsettingmodule.bean.detect.DetectServiceItem
import com.hm.hmsettingmodule.databinding.DetectCheckBoxItemBinding
import com.hm.hmsettingmodule.databinding.DetectSensitivityItemBinding
import com.hm.pass.utils.FishDetectHelper
import com.hm.toolconfig.databinding.HmLeftTvRightSwitchItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightTvIconItemBinding

/**
 * 鱼儿检测绑定适配器
 */
class FishDetectAdapter(private val detectHelper: FishDetectHelper,
    private val listener: FishDetectListener)
    : BaseDetectAdapter(handleFishDetectList(detectHelper)) {
    /**
     * Switch rows with any other detectType fall through the when and save nothing.
     */
    override fun onSwitchItemCheckedChanged(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ) {
        when(item.detectType){
            BASIC_DETECT -> { listener.saveFishStatus(isChecked)}
            GOOD_MOMENT -> { listener.saveHighlightStatus(isChecked) }
        }
    }

    override fun onArrowItemClick(
        itemBinding: HmLeftTvRightTvIconItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // The position passed on is the row's position, and it shifts with how many optional rows
        // come before it in the built list.
        when(item.detectType){
            FISH_SPECIES -> listener.jumpToFishSpecies(position)
            TIME_FEED -> listener.jumpToTimeFeed(position)
            TEMPERATURE_UNIT -> listener.jumpToTemperatureUnit(position)
            DETECT_AREA_ITEM -> listener.jumpToDetectArea(position)
        }
    }

    override fun onRVSubItemClick(subBinding: DetectCheckBoxItemBinding, subItem: DetectServiceItem, subPosition: Int) {

    }

    override fun onBarItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectSensitivityItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // The released progress is snapped to a fixed point and mapped to a level. For example, 20
        // becomes 0 and LOW, 40 becomes 50 and MIDDLE, and 80 becomes 100 and HIGH. A value
        // outside 0..100 leaves the bar as it is and counts as LOW.
        val sensitivity = when {
            // 灵敏度低
            (progress in 0..33) -> {itemBinding.seekBar.progress = 0
                Sensitivity.LOW}
            // 灵敏度中
            (progress in 34..66) -> {itemBinding.seekBar.progress = 50
                Sensitivity.MIDDLE}
            // 灵敏度高
            (progress in 67..100) -> {itemBinding.seekBar.progress = 100
                Sensitivity.HIGH}
            // 灵敏度默认低
            else -> {Sensitivity.LOW}
        }
        // 绑定进度值
        bindSensitivity(itemBinding,sensitivity.intValue())
        // 保存
        listener.saveSensitivity(sensitivity)
    }

}
