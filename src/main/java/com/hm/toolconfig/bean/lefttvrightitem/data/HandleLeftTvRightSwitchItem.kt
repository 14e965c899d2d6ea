/*
 * Builds the rows for recording, alarm, notification and picture settings, mostly as
 * LeftTvRightSwitchItem entries whose isChecked holds the toggle state. Most builders take state
 * from the caller or use fixed values. The recording builder reads device state instead: it asks
 * the SDK whether low-power awake is supported and what stream count the camera has, and it loads
 * the local record time policy. It returns a mixed list of LeftTvRightItem and
 * LeftTvRightSwitchItem rows in a fixed order, so any consumer has to check each element's type.
 */
package com.hm.toolconfig.bean.lefttvrightitem.data

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseLoad
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.utils.ConfigDeviceUtils

class HandleLeftTvRightSwitchItem(override val loadData: LeftTvRightSwitchItem?) :
    BaseLoad<LeftTvRightSwitchItem>() {
    private val context = BaseApp.getApp()


    /**
     * Gives three period options: all day and custom both checked, closed unchecked; only custom
     * sets clickType to 1.
     */
    fun handleLeftTvRightCheckedItem(): List<LeftTvRightSwitchItem> {
        return listOf(
            LeftTvRightSwitchItem(
                context.getString(R.string.period_all_day),
                context.getString(R.string.record_all_day_value),
                isChecked = true
            ),
            LeftTvRightSwitchItem(
                context.getString(R.string.period_custom),
                context.getString(R.string.record_custom_value),
                isChecked = true,
                clickType = 1
            ),
            LeftTvRightSwitchItem(
                context.getString(R.string.status_closed),
                context.getString(R.string.record_closed_desc),
                isChecked = false,
            )
        )
    }

    /**
     * The buzzer row's checked state mirrors the alarmSwitch argument.
     */
    fun handleDeviceSoundAlarmSwitchItem(
        alarmSwitch: Boolean
    ): LeftTvRightSwitchItem {
        return LeftTvRightSwitchItem(
            context.getString(R.string.buzzer),
            context.getString(R.string.buzzer_desc),
            isChecked = alarmSwitch
        )
    }

    /**
     * The push notification row's checked state mirrors the sysCheckout argument.
     */
    fun handleDeviceNotifySwitchItem(sysCheckout: Boolean): LeftTvRightSwitchItem {
        return LeftTvRightSwitchItem(
            context.getString(R.string.push_notification),
            context.getString(R.string.push_notification_desc),
            isChecked = sysCheckout
        )
    }

    /**
     * Two picture options, both fixed as checked.
     */
    fun handlePictureSetSwitchItem(): List<LeftTvRightSwitchItem> {
        return listOf(
            LeftTvRightSwitchItem(
                context.getString(R.string.wide_dynamic),
                context.getString(R.string.wide_dynamic_desc),
                isChecked = true
            ),
            LeftTvRightSwitchItem(
                context.getString(R.string.high_dynamic),
                context.getString(R.string.high_dynamic_desc),
                isChecked = true
            )
        )
    }

    /**
     * Returns two or three rows in this order: an optional event recording row, a loop recording
     * switch, then a record quality row.
     */
    fun handleLeftTvRightSwitchItem(deviceId: String): List<Any> {
        val isShowFavorite =
            !HmSdk.getSdkInstance()
                .newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).supportAwake()
        return arrayListOf<Any>().apply {
            // The policy is built and initData runs before any field is read; it is needed even
            // when the event row is skipped, because the quality row uses its stream id.
            val timePolicy =
                DeviceTimeRecordHelper(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY).run {
                    initData()
                    this
                }
            if (isShowFavorite) {
                add(
                    LeftTvRightItem(
                        context.getString(R.string.event_recording),
                        context.getString(R.string.event_recording_desc),
                        when {
                            timePolicy.isAllDay -> context.getString(R.string.period_all_day)
                            timePolicy.isCloseAllPolicy -> context.getString(R.string.status_closed)
                            else -> context.getString(R.string.period_custom)
                        },
                        rightIcon = "1",
                        rightIconType = 1
                    )
                )
            }
            val streamCount = HMViewerSdk.getInstance().newDeviceConfigInstance()
                .getCameraInfo(deviceId).streamCount
            // Only multi-stream cameras use the configured local record stream
            val streamIndex =
                if (streamCount > 1) timePolicy.localRecordStreamId else 0
            // Loop recording is shown unchecked, and canClick is false.
            add(
                LeftTvRightSwitchItem(
                    context.getString(R.string.loop_recording),
                    context.getString(R.string.loop_recording_desc),
                    isChecked = false,
                    canClick = false
                )
            )
            // The quality label and streamIndex both come from the same index chosen above.
            add(
                LeftTvRightItem(
                    context.getString(R.string.record_quality),
                    context.getString(R.string.record_quality_desc),
                    ConfigDeviceUtils.getStreamIndexString(deviceId, streamIndex),
                    rightIcon = "1",
                    rightIconType = 2,
                    streamIndex = streamIndex
                )
            )
        }
    }
}
