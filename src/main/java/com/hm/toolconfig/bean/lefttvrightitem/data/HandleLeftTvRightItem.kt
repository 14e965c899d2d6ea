/*
 * Builds LeftTvRightItem rows for device setting screens, each with a localized left title, an
 * optional description and right-side text. Strings come from the application context, captured
 * once when the handler is built. Some builders read device state through the SDK's device config
 * by device id, or read the audit-account flag, so what they return can change between calls. The
 * other builders turn values passed by the caller into display text and also keep the number in
 * streamIndex.
 */
package com.hm.toolconfig.bean.lefttvrightitem.data

import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseLoad
import com.hm.base.constant.Temp
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.configentityitem.data.ConfigType
import com.hm.toolconfig.utils.StreamIndexMapper

class HandleLeftTvRightItem(override val loadData: LeftTvRightItem?) :
    BaseLoad<LeftTvRightItem>() {

    private val context = BaseApp.getApp()


    /**
     * Returns one or two rows: an event recording row with a fixed all-day value, added only when
     * the device's low-power work mode does not support awake, then a record quality row.
     */
    fun handleLeftTvRightItem(deviceId: String): List<LeftTvRightItem> {
        return arrayListOf<LeftTvRightItem>().apply {
            val isShowFavorite =
                !HmSdk.getSdkInstance()
                    .newDeviceConfigInstance().getLowPowerWorkModeInfo(deviceId).supportAwake()
            if (isShowFavorite) {
                add(
                    LeftTvRightItem(
                        context.getString(R.string.event_recording),
                        context.getString(R.string.event_recording_desc),
                        context.getString(R.string.period_all_day),
                        rightIcon = "1",
                        rightIconType = 1
                    )
                )
            }
            add(
                LeftTvRightItem(
                    context.getString(R.string.record_quality),
                    context.getString(R.string.record_quality_desc),
                    context.getString(R.string.record_quality_high),
                    rightIcon = "1",
                    rightIconType = 1
                )
            )
        }
    }

    /**
     * Returns one row when the audit-account flag is set, else two: local storage followed by
     * cloud storage.
     */
    fun handleSavaData(deviceId: String): List<LeftTvRightItem> {
        val localSaveData =
            LeftTvRightItem(
                context.getString(R.string.local_storage),
                rightIconType = 1,
                orderType = OrderType.alone,
                type = ConfigType.SAVE
            )
        // The cloud row's right text switches between the opened and not-opened strings based on
        // this flag.
        val isOpenCloud =
            HmSdk.getSdkInstance().newDeviceConfigInstance().getCloudRecordInfo(deviceId)
                .isOpenCloud
        val cloudSaveData = LeftTvRightItem(
            context.getString(R.string.cloud_storage),
            rightTv = if (isOpenCloud) context.getString(R.string.cloud_storage_opened) else context.getString(R.string.cloud_storage_not_opened),
            rightIconType = 2,
            orderType = OrderType.alone
        )
        return if (Temp.isAuditAccount) {
            listOf(localSaveData)
        } else {
            listOf(localSaveData, cloudSaveData)
        }
    }

    /**
     * Returns two rows: the alarm name, then the count shown with a suffix.
     */
    fun handleSoundAlarmData(
        soundAlarmCount: Int,
        soundAlarmName: String
    ): List<LeftTvRightItem> {
        return listOf(
            LeftTvRightItem(
                context.getString(R.string.sound_alarm),
                orderType = OrderType.alone,
                rightTv = soundAlarmName,
                type = ConfigType.SOUND_ALARM
            ),
            LeftTvRightItem(
                context.getString(R.string.sound_alarm_count),
                orderType = OrderType.alone,
                rightTv = "${soundAlarmCount}${BaseApp.getApp().getString(R.string.times_suffix)}",
                type = ConfigType.ALARM_RING,
                streamIndex = soundAlarmCount
            )
        )
    }

    /**
     * Builds a single fixed storage mode row from resource strings alone.
     */
    fun handleDeviceNotifyData2(
        deviceId: String
    ): LeftTvRightItem {
        return LeftTvRightItem(
            context.getString(R.string.storage_mode),
            context.getString(R.string.storage_sdcard_only),
            context.getString(R.string.storage_sdcard_and_cloud),
            orderType = OrderType.alone
        )
    }

    /**
     * Builds the push interval row, showing the interval as display text and storing a stream
     * index mapped from it.
     */
    fun handleDeviceNotifyData(interval: Int): LeftTvRightItem {
        // An interval of 1 shows the realtime label; 5 shows "5" followed by the minutes unit.
        val frequencyName = if (interval == 1) {
            context.getString(R.string.push_interval_realtime)
        } else {
            "$interval${context.getString(R.string.unit_minutes)}"
        }
        val streamIndex = StreamIndexMapper.getStreamIndexByInterval(interval)
        return LeftTvRightItem(
            context.getString(R.string.push_interval_title),
            context.getString(R.string.push_interval_desc),
            frequencyName,
            orderType = OrderType.alone,
            type = ConfigType.NOTIFY_FREQUENCY,
            streamIndex = streamIndex
        )
    }
}
