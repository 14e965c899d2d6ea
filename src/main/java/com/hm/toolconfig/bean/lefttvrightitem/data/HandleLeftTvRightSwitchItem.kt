package com.hm.toolconfig.bean.lefttvrightitem.data

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseLoad
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.utils.ConfigDeviceUtils

/**
 * Builds switch rows, and mixed switch and text rows, for device setting screens.
 */
class HandleLeftTvRightSwitchItem(override val loadData: LeftTvRightSwitchItem?) :
    BaseLoad<LeftTvRightSwitchItem>() {
    private val context = BaseApp.getApp()


    /**
     * Three fixed rows: the first two checked, the third unchecked; only the second uses clickType
     * 1.
     */
    fun handleLeftTvRightCheckedItem(): List<LeftTvRightSwitchItem> {
        return listOf(
            LeftTvRightSwitchItem(
                context.getString(R.string.O8),
                context.getString(R.string.g7),
                isChecked = true
            ),
            LeftTvRightSwitchItem(
                context.getString(R.string.q7),
                context.getString(R.string.r7),
                isChecked = true,
                clickType = 1
            ),
            LeftTvRightSwitchItem(
                context.getString(R.string.n7),
                context.getString(R.string.r8),
                isChecked = false,
            )
        )
    }

    fun handleDeviceSoundAlarmSwitchItem(
        alarmSwitch: Boolean
    ): LeftTvRightSwitchItem {
        return LeftTvRightSwitchItem(
            context.getString(R.string.p9),
            context.getString(R.string.q9),
            isChecked = alarmSwitch
        )
    }

    fun handleDeviceNotifySwitchItem(sysCheckout: Boolean): LeftTvRightSwitchItem {
        return LeftTvRightSwitchItem(
            context.getString(R.string.C9),
            context.getString(R.string.O3),
            isChecked = sysCheckout
        )
    }

    /**
     * Two fixed rows, both checked regardless of device state.
     */
    fun handlePictureSetSwitchItem(): List<LeftTvRightSwitchItem> {
        return listOf(
            LeftTvRightSwitchItem(
                context.getString(R.string.Z8),
                context.getString(R.string.a9),
                isChecked = true
            ),
            LeftTvRightSwitchItem(
                context.getString(R.string.c8),
                context.getString(R.string.d8),
                isChecked = true
            )
        )
    }

    fun handleLeftTvRightSwitchItem(deviceId: String): List<Any> {
        // Same rule as HandleLeftTvRightItem: favorite row only when low-power mode does not
        // support awake.
        val isShowFavorite =
            !HmSdk.getSdkInstance()
                .newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).supportAwake()
        // List<Any> because it mixes LeftTvRightItem and LeftTvRightSwitchItem rows.
        return arrayListOf<Any>().apply {
            // initData must run before isAllDay, isCloseAllPolicy or localRecordStreamId are read;
            // run hands back the helper itself. It is needed even when the favorite row is hidden,
            // for the stream id.
            val timePolicy =
                DeviceTimeRecordHelper(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY).run {
                    initData()
                    this
                }
            if (isShowFavorite) {
                add(
                    LeftTvRightItem(
                        context.getString(R.string.N8),
                        context.getString(R.string.P8),
                        when {
                            // All-day is checked first, so it wins if close-all is also set;
                            // anything else shows q7.
                            timePolicy.isAllDay -> context.getString(R.string.O8)
                            timePolicy.isCloseAllPolicy -> context.getString(R.string.n7)
                            else -> context.getString(R.string.q7)
                        },
                        rightIcon = "1",
                        rightIconType = 1
                    )
                )
            }
            // A stream count of 1 or less makes streamIndex 0, whatever the policy holds.
            val streamCount = HMViewerSdk.getInstance().newDeviceConfigInstance()
                .getCameraInfo(deviceId).streamCount
            // Only multi-stream cameras use the configured local record stream
            val streamIndex =
                if (streamCount > 1) timePolicy.localRecordStreamId else 0
            // Always shown unchecked and not clickable.
            add(
                LeftTvRightSwitchItem(
                    context.getString(R.string.Y7),
                    context.getString(R.string.Z7),
                    isChecked = false,
                    canClick = false
                )
            )
            // The right text names the chosen stream, and the same index is stored on the row.
            add(
                LeftTvRightItem(
                    context.getString(R.string.H8),
                    context.getString(R.string.I8),
                    ConfigDeviceUtils.getStreamIndexString(deviceId, streamIndex),
                    rightIcon = "1",
                    rightIconType = 2,
                    streamIndex = streamIndex
                )
            )
        }
    }
}
