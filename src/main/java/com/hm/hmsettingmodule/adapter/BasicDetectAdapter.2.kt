package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.bean.detect.DetectItem
import com.hm.hmsettingmodule.bean.detect.DetectServiceItem
import com.hm.pass.utils.DeviceDetectHelper
import com.hm.resourcesmodule.R

/**
 * Builds the rows of the detect settings page. itemType 0 to 6 tells the list which row kind to
 * draw, and rows are added in display order.
 */
fun handleDetectList(detectHelper: DeviceDetectHelper): MutableList<DetectItem> {

    val result = mutableListOf<DetectItem>()

    // 功能总开关
    val detectSwitch = detectHelper.detectSwitch
    result.add(
        DetectItem(
            BaseApp.app.getString(R.string.n0),
            BaseApp.app.getString(R.string.m0),
            hasDetectSwitch = detectSwitch,
            itemType = 0
        )
    )

    // All rows after the master switch depend on it. With detection off, the list holds only the
    // switch row.
    if (detectSwitch) {
        // 报警方式 [检测类型]
        val serviceList = mutableListOf<DetectServiceItem>()

        if (detectHelper.supportMotionDetect) {
            serviceList.add(
                DetectServiceItem(
                    BaseApp.app.getString(R.string.v4),
                    R.drawable.Z,
                    detectHelper.motionDetectSwitch,
                    100000
                )
            )
        }
        if (detectHelper.supportHumanDetect) {
            serviceList.add(
                DetectServiceItem(
                    BaseApp.app.getString(R.string.t4),
                    R.drawable.Y,
                    detectHelper.humanDetectSwitch,
                    100001
                )
            )
        }
        // The alarm-method row is added only when motion or human detection is supported, so it
        // never shows an empty service group.
        if (serviceList.isNotEmpty()) {
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.K1),
                    itemType = 1,
                    service = serviceList
                )
            )
        }

        // With sensitivity UNKNOWN the row is left out. Otherwise sensitivityPosition takes the
        // enum's intValue.
        if (detectHelper.motionSensitivity != Sensitivity.UNKNOWN) {
            // 灵敏度
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.T6),
                    itemType = 2,
                    sensitivityPosition = detectHelper.motionSensitivity.intValue()
                )
            )

        }
        // 侦测时间段
        result.add(
            DetectItem(
                BaseApp.app.getString(R.string.I1),
                BaseApp.app.getString(R.string.J1),
                detectDuration = if(detectHelper.isAllDay) BaseApp.app.getString(R.string.O8) else BaseApp.app.getString(R.string.q7),
                itemType = 3
            )
        )


        if (detectHelper.supportDetectArea) {
            // 侦测区域
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.G1),
                    BaseApp.app.getString(R.string.H1),
                    itemType = 4
                )
            )
        }

        if (detectHelper.supportBuzzer) {
            // 蜂鸣器响铃
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.p9),
                    BaseApp.app.getString(R.string.c7),
                    detectDuration = if (detectHelper.buzzerSwitch) BaseApp.app.getString(R.string.j3) else BaseApp.app.getString(
                        R.string.q8
                    ),
                    itemType = 5
                )
            )
        }

        if (detectHelper.supportAITrance) {
            // AI 跟踪
            result.add(
                DetectItem(
                    BaseApp.app.getString(R.string.p),
                    BaseApp.app.getString(R.string.q),
                    hasDetectSwitch = detectHelper.aiTraceSwitch,
                    itemType = 6
                ),
            )
        }
    }

    // Row positions shift with the support flags, so a row's index here is not fixed across
    // devices.
    return result
}
