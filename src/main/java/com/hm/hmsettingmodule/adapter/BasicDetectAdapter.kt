/*
 * Turns a DeviceDetectHelper's detection settings into rows for BaseDetectAdapter and writes user
 * changes back to the same helper. handleDetectList builds the row list once, at construction,
 * from the helper's support flags and current values. After that, switch toggles, sensitivity
 * drags and service check taps set the matching helper properties directly. Arrow taps and the
 * master switch are passed to the optional clickListener, which handles navigation and any
 * rebuild.
 */
package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.hmsettingmodule.bean.detect.AI_TRACE
import com.hm.hmsettingmodule.bean.detect.BASIC_DETECT
import com.hm.hmsettingmodule.bean.detect.DETECT_AREA_ITEM
import com.hm.hmsettingmodule.bean.detect.DETECT_DURATION
import com.hm.hmsettingmodule.bean.detect.DETECT_SERVICE
import com.hm.hmsettingmodule.bean.detect.SENSITIVITY
import com.hm.hmsettingmodule.bean.detect.SOUND_LIGHT_ALARM
import com.hm.hmsettingmodule.bean.detect.DetectItem
import com.hm.hmsettingmodule.bean.detect.DetectServiceItem
import com.hm.hmsettingmodule.databinding.DetectCheckBoxItemBinding
import com.hm.hmsettingmodule.databinding.DetectSensitivityItemBinding
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.databinding.HmLeftTvRightSwitchItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightTvIconItemBinding
import com.hm.base.BaseApp

/**
 * The helper is both the source of the initial rows and the target of every change. The rows are
 * not rebuilt here when helper values change.
 */
class BasicDetectAdapter(private val detectHelper: DeviceDetectHelper) :
    BaseDetectAdapter(handleDetectList(detectHelper)) {

    /**
     * When the listener is null, navigation taps do nothing, but helper writes in the other hooks
     * still happen.
     */
    var clickListener: BasicDetectClickListener? = null

    override fun onArrowItemClick(
        itemBinding: HmLeftTvRightTvIconItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Both the detect-period row and the buzzer row open the duration screen, told apart by
        // the type passed; the area screen gets the row position instead. Other types are ignored.
        if (item.detectType == DETECT_DURATION) {
            //跳转三级页 侦测时长
            clickListener?.jumpToDetectDuration(DETECT_DURATION)
        } else if (item.detectType == SOUND_LIGHT_ALARM) {
            //跳转三级页 人体侦测时长
            clickListener?.jumpToDetectDuration(SOUND_LIGHT_ALARM)
        } else if (item.detectType == DETECT_AREA_ITEM) {
            //跳转三级页 侦测区域
            clickListener?.jumpToDetectArea(position)
        }
    }

    override fun onBarItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectSensitivityItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Snaps the released bar to three levels and saves the choice. For example, progress 40
        // falls in 34 to 66, so it becomes 50 and MIDDLE; progress 20 becomes 0 and LOW.
        if (progress >= 0 && progress < 34) {
            itemBinding.seekBar.progress = 0
            detectHelper.motionSensitivity = Sensitivity.LOW
        } else if (progress >= 34 && progress <= 66) {
            itemBinding.seekBar.progress = 50
            detectHelper.motionSensitivity = Sensitivity.MIDDLE
        } else if (progress >= 67 && progress <= 100) {
            itemBinding.seekBar.progress = 100
            detectHelper.motionSensitivity = Sensitivity.HIGH
        }
        // The points are redrawn from the value now stored in the helper, so the row shows what
        // was saved.
        bindSensitivity(
            itemBinding,
            detectHelper.motionSensitivity.intValue()
        )
    }

    override fun onRVSubItemClick(
        subBinding: DetectCheckBoxItemBinding,
        subItem: DetectServiceItem,
        subPosition: Int
    ) {
        // The flag is flipped before the id check, so the nested row's data changes even for an id
        // that matches neither branch.
        subItem.openFlag = !subItem.openFlag
        // 100000 and 100001 are the ids handleDetectList gives to the motion and human service
        // entries, so each id routes to its own helper switch.
        if (subItem.reletEventId == 100000) {
            val checkRes = if (subItem.openFlag) {
                R.drawable.ic_switch_checked
            } else {
                R.drawable.ic_switch_unchecked
            }
            subBinding.checkBoxIv.setImageResource(checkRes)
            detectHelper.motionDetectSwitch = subItem.openFlag
        } else if (subItem.reletEventId == 100001) {
            val checkRes = if (subItem.openFlag) {
                R.drawable.ic_switch_checked
            } else {
                R.drawable.ic_switch_unchecked
            }
            subBinding.checkBoxIv.setImageResource(checkRes)
            detectHelper.humanDetectSwitch = subItem.openFlag
        }
    }

    override fun onSwitchItemCheckedChanged(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ) {
        // Only the master switch notifies the listener, after storing the new value; the AI trace
        // toggle just updates the helper.
        if (item.detectType == BASIC_DETECT) {
            detectHelper.detectSwitch = isChecked
            clickListener?.clickDetectSwitch()
        } else if (item.detectType == AI_TRACE) {
            detectHelper.aiTraceSwitch = isChecked
        }
    }


}

/**
 * Rows are added in display order. The master switch row always comes first; every other row
 * appears only when the master switch is on and its feature is supported or known.
 */
fun handleDetectList(detectHelper: DeviceDetectHelper): MutableList<DetectItem> {

    val result = mutableListOf<DetectItem>()

    // 功能总开关
    val detectSwitch = detectHelper.detectSwitch
    result.add(
        DetectItem(
            BaseApp.app.getString(R.string.human_detect_title),
            BaseApp.app.getString(R.string.motion_detect_switch_desc),
            openFlag = detectSwitch,
            detectType = BASIC_DETECT
        )
    )

    // With detection off, the list holds only the master row. The detect-period row is added
    // whenever detection is on, with its value showing all day or custom.
    if (detectSwitch) {
        // 报警方式 [检测类型]
        val serviceList = mutableListOf<DetectServiceItem>()

        if (detectHelper.supportMotionDetect) {
            serviceList.add(
                DetectServiceItem(
                    BaseApp.app.getString(R.string.motion_detect),
                    R.drawable.ic_detect_motion,
                    detectHelper.motionDetectSwitch,
                    100000
                )
            )
        }
        if (detectHelper.supportHumanDetect) {
            serviceList.add(
                DetectServiceItem(
                    BaseApp.app.getString(R.string.human_detect),
                    R.drawable.ic_detect_human,
                    detectHelper.humanDetectSwitch,
                    100001
                )
            )
        }
        // The service row is added only when at least one of motion or human detection is
        // supported, so the nested list is never empty.
        if (serviceList.isNotEmpty()) {
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.detect_alarm_method),
                    detectType = DETECT_SERVICE,
                    subService = serviceList
                )
            )
        }

        // The sensitivity row is left out when the helper reports UNKNOWN.
        if (detectHelper.motionSensitivity != Sensitivity.UNKNOWN) {
            // 灵敏度
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.detect_sensitivity),
                    detectType = SENSITIVITY,
                    sensitivity = detectHelper.motionSensitivity.intValue()
                )
            )

        }
        // 侦测时间段
        result.add(
            DetectItem(
                BaseApp.app.getString(R.string.detect_period),
                BaseApp.app.getString(R.string.detect_period_all_day_value),
                value = if(detectHelper.isAllDay) BaseApp.app.getString(R.string.period_all_day) else BaseApp.app.getString(R.string.period_custom),
                detectType = DETECT_DURATION
            )
        )


        if (detectHelper.supportDetectArea) {
            // 侦测区域
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.detect_area),
                    BaseApp.app.getString(R.string.detect_area_desc),
                    detectType = DETECT_AREA_ITEM
                )
            )
        }

        // The buzzer row shows opened or closed as its value and carries SOUND_LIGHT_ALARM, so
        // tapping it goes to the duration screen with that type.
        if (detectHelper.supportBuzzer) {
            // 蜂鸣器响铃
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.buzzer),
                    BaseApp.app.getString(R.string.buzzer_desc),
                    value = if (detectHelper.buzzerSwitch) BaseApp.app.getString(R.string.status_opened) else BaseApp.app.getString(
                        R.string.status_closed
                    ),
                    detectType = SOUND_LIGHT_ALARM
                )
            )
        }

        if (detectHelper.supportAITrance) {
            // AI 跟踪
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.ai_trace),
                    BaseApp.app.getString(R.string.ai_trace_desc),
                    openFlag = detectHelper.aiTraceSwitch,
                    detectType = AI_TRACE
                ),
            )
        }
    }

    // The returned list becomes the adapter's data, so its order is the order shown on screen.
    return result
}
