/*
 * Drives the PIR motion-detection settings list. handlePIRDetectList reads a PirDetectHelper once,
 * at construction, into the rows given to BaseDetectAdapter. The overrides then react to row
 * events according to detectType and pass every save or navigation to PIRDetectListener. Visible
 * state, such as sub-item check icons and the snapped seek bar, is updated here, while storing
 * values is left to the listener.
 */
package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.bean.detect.AI_TRACE
import com.hm.hmsettingmodule.bean.detect.BASIC_DETECT
import com.hm.hmsettingmodule.bean.detect.DETECT_AREA_ITEM
import com.hm.hmsettingmodule.bean.detect.DETECT_DURATION
import com.hm.hmsettingmodule.bean.detect.DETECT_SERVICE
import com.hm.hmsettingmodule.bean.detect.SENSITIVITY_FIVE
import com.hm.hmsettingmodule.bean.detect.SOUND_LIGHT_ALARM
import com.hm.hmsettingmodule.bean.detect.DetectItem
import com.hm.hmsettingmodule.bean.detect.DetectServiceItem
import com.hm.hmsettingmodule.databinding.DetectCheckBoxItemBinding
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.databinding.DetectSensitivityFiveItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightSwitchItemBinding
import com.hm.toolconfig.databinding.HmLeftTvRightTvIconItemBinding
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.OnPopupResultListener

import com.lxj.xpopup.XPopup

class PIRDetectAdapter(private val detectHelper: PirDetectHelper, private val listener: PIRDetectListener) : BaseDetectAdapter(handlePIRDetectList(detectHelper)) {


    /**
     * The item is changed in place so a later rebind shows the new flag. The icon is redrawn from
     * the flipped value before the save is requested under the item's reletEventId.
     */
    override fun onRVSubItemClick(subBinding: DetectCheckBoxItemBinding, subItem: DetectServiceItem, subPosition: Int) {
        subItem.openFlag = !subItem.openFlag
        subBinding.checkBoxIv.setImageResource(if (subItem.openFlag) R.drawable.ic_switch_checked else R.drawable.ic_switch_unchecked)
        listener.saveSubEventOpenFlag(subItem.reletEventId, subItem.openFlag)
    }

    /**
     * For the main switch, a true isChecked opens the close confirmation, and only its confirm
     * button calls savePIRStatus(false); cancel saves nothing. A false isChecked saves true at
     * once. Either way true is returned, while every other row type falls through to the base
     * implementation.
     */
    override fun onInterceptSwitchChecked(isChecked: Boolean, itemBinding: HmLeftTvRightSwitchItemBinding, item: DetectItem, position: Int): Boolean {
        // PIR main switch: closing asks for confirmation first
        if (item.detectType == BASIC_DETECT) {
            if (isChecked) {
                XPopup.Builder(context).asCustom(
                    HmCenterPop(
                        context, CenterPopConfig(
                            content = context.getString(R.string.pir_close_confirm),
                            leftText = context.getString(R.string.cancel),
                            rightText = context.getString(R.string.confirm_close),
                            resultListener = object : OnPopupResultListener {
                                override fun onConfirm() {
                                    listener.savePIRStatus(false)
                                }

                                override fun onCancel() {
                                }
                            }
                        )
                    )
                ).show()
            } else {
                listener.savePIRStatus(true)
            }
            return true
        }
        return super.onInterceptSwitchChecked(isChecked, itemBinding, item, position)
    }

    /**
     * Only the AI trace switch is saved here; switch changes on any other row type are ignored by
     * this override.
     */
    override fun onSwitchItemCheckedChanged(isChecked: Boolean, itemBinding: HmLeftTvRightSwitchItemBinding, item: DetectItem, position: Int) {
        if (item.detectType == AI_TRACE) {
            listener.saveAITrace(isChecked)
        }
    }

    /**
     * The clicked position is passed on so the listener can match the row; arrow rows of any other
     * type do nothing.
     */
    override fun onArrowItemClick(itemBinding: HmLeftTvRightTvIconItemBinding, item: DetectItem, position: Int) {
        when (item.detectType) {
            DETECT_DURATION -> listener.jumpToDetectDuration(position)
            DETECT_AREA_ITEM -> listener.jumpToDetectArea(position)
            SOUND_LIGHT_ALARM -> listener.jumpToSoundAlarm(position)
        }

    }

    /**
     * Turns the released progress into one of five levels by testing thresholds from HIGH
     * downward, then sets the bar to that level's fixed position. For example, a progress above
     * MIDDLE.intValue() but not above HIGH.intValue() snaps to 80 and saves HIGH. Anything at or
     * below LOWEST.intValue() snaps to 20 and saves LOWEST.
     */
    override fun onFiveBarItemStopTrackingTouch(progress: Int, itemBinding: DetectSensitivityFiveItemBinding, item: DetectItem, position: Int) {
        // snap the seek bar to the step above the next lower sensitivity value
        var resultSensitivityRange: SensitivityFiveRange = SensitivityFiveRange.HIGHEST
        when {
            progress > SensitivityFiveRange.HIGH.intValue() -> {
                itemBinding.seekBar.progress = 100
                resultSensitivityRange = SensitivityFiveRange.HIGHEST
            }
            progress > SensitivityFiveRange.MIDDLE.intValue() -> {
                itemBinding.seekBar.progress = 80
                resultSensitivityRange = SensitivityFiveRange.HIGH
            }
            progress > SensitivityFiveRange.LOW.intValue() -> {
                itemBinding.seekBar.progress = 60
                resultSensitivityRange = SensitivityFiveRange.MIDDLE
            }
            progress > SensitivityFiveRange.LOWEST.intValue() -> {
                itemBinding.seekBar.progress = 40
                resultSensitivityRange = SensitivityFiveRange.LOW
            }
            else -> {
                itemBinding.seekBar.progress = 20
                resultSensitivityRange = SensitivityFiveRange.LOWEST
            }
        }
        // Redrawing from the chosen level's value keeps the five-bar display in step with the
        // snapped position.
        bindFiveSensitivity(itemBinding, resultSensitivityRange.intValue())
        listener.saveSensitivity(resultSensitivityRange)
    }

}

/**
 * Builds the rows from the helper's current values. The main switch row always comes first, and
 * when detection is off it is the only row returned.
 */
fun handlePIRDetectList(detectHelper: PirDetectHelper): MutableList<DetectItem> {
    val list = ArrayList<DetectItem>()
    val openFlag = detectHelper.pirDetectOpenFlag

    list.add(DetectItem(BaseApp.app.getString(R.string.motion_detect), openFlag = openFlag, detectType = BASIC_DETECT))

    if (openFlag) {
        // 触发事件
        val rvList = ArrayList<DetectServiceItem>()
        // Each supported detection kind adds one checkbox entry with its switch state and a fixed
        // number. The smart detection row is added only if at least one kind is supported.
        if (detectHelper.supportHumanDetect) {
            rvList.add(DetectServiceItem(BaseApp.app.getString(R.string.human_detect), R.drawable.ic_detect_human, detectHelper.humanDetectSwitch, 100001))
        }
        if (detectHelper.supportCarDetect) {
            rvList.add(DetectServiceItem(BaseApp.app.getString(R.string.detect_car), R.drawable.ic_detect_car, detectHelper.carDetectSwitch, 108300))
        }
        if (detectHelper.supportPetDetect) {
            rvList.add(DetectServiceItem(BaseApp.app.getString(R.string.detect_pet), R.drawable.ic_detect_pet, detectHelper.petDetectSwitch, 102900))
        }
        if (detectHelper.supportNonMotorDetect) {
            rvList.add(DetectServiceItem(BaseApp.app.getString(R.string.detect_non_motor), R.drawable.ic_detect_non_motor, detectHelper.nonMotorDetectSwitch, 108600))
        }
        if (detectHelper.supportOtherDetect) {
            rvList.add(DetectServiceItem(BaseApp.app.getString(R.string.detect_other), R.drawable.ic_detect_other, detectHelper.otherDetectSwitch, 100000))
        }
        if (rvList.isNotEmpty()) {
            list.add(DetectItem(BaseApp.app.getString(R.string.smart_detect), subService = rvList, detectType = DETECT_SERVICE))
        }

        // 灵敏度
        if (detectHelper.pirSensitivity != SensitivityFiveRange.UNKNOWN) {
            // This row is skipped when the helper reports UNKNOWN sensitivity; otherwise it stores
            // the level's intValue.
            list.add(DetectItem(BaseApp.app.getString(R.string.detect_sensitivity), detectType = SENSITIVITY_FIVE, sensitivity = detectHelper.pirSensitivity.intValue()))
        }

        // 工作时段
        list.add(DetectItem(
            title = BaseApp.app.getString(R.string.detect_period),
            desc = BaseApp.app.getString(R.string.detect_period_all_day_value),
            value = if (detectHelper.scheduleAllDay()) {
                // The period row is always present while detection is on, and its value only tells
                // all-day from custom.
                BaseApp.app.getString(R.string.period_all_day)
            } else {
                BaseApp.app.getString(R.string.period_custom)
            },
            detectType = DETECT_DURATION)
        )

        // 检测区域
        if (detectHelper.supportDetectArea) {
            list.add(DetectItem(BaseApp.app.getString(R.string.detect_area), BaseApp.app.getString(R.string.detect_area_desc), detectType = DETECT_AREA_ITEM))
        }

        // 声光报警
        if (detectHelper.supportBuzzer) {
            // The buzzer row carries its state only as opened or closed text, with no openFlag
            // set.
            val opened = detectHelper.buzzerSwitch
            list.add(
                DetectItem(
                    title = BaseApp.app.getString(R.string.buzzer),
                    desc = BaseApp.app.getString(R.string.buzzer_desc),
                    value = if (opened) BaseApp.app.getString(R.string.status_opened) else BaseApp.app.getString(R.string.status_closed),
                    detectType = SOUND_LIGHT_ALARM
                )
            )
        }

        // AI追踪
        if (detectHelper.supportAITrace) {
            // This openFlag shadows the outer main-switch flag and holds the AI trace switch state
            // for this row only.
            val openFlag = detectHelper.aiTraceSwitch
            list.add(DetectItem(BaseApp.app.getString(R.string.ai_trace), BaseApp.app.getString(R.string.ai_trace_desc), detectType = AI_TRACE, openFlag = openFlag))
        }
    }
    return list
}
