/*
 * Lets the user choose how a device records to its SD card: all day, on custom time periods, or
 * not at all. The activity keeps a DeviceTimeRecordHelper for the local-record policy. onCreate
 * builds the helper, onResume reloads it and rebuilds the list, and onDestroy releases it.
 * getSDCardDurationPageData turns the helper's state into three items tagged 0, 1 and 2, and
 * onClickItemType switches on those tags. After each successful helper call the list is rebuilt
 * from the helper.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.bean.page.DetectDurationItem
import com.hm.hmsettingmodule.ext.formatWeekFlag
import com.hm.pass.utils.DeviceTimeRecordHelper
import com.hm.pass.utils.getAlarmTimeDuration
import com.hm.pass.utils.getFormattedAlarmPeriod
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

/**
 * @description：SD卡录像持续时间Activity
 */
class SdcardRecordingActivity : BaseMultiTimePeriodActivity() {

    private lateinit var recordHelper: DeviceTimeRecordHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper must exist before onResume, which calls initData on it. deviceId is supplied
        // by the base activity.
        recordHelper = DeviceTimeRecordHelper(deviceId, RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
    }

    /**
     * Builds the items in a fixed order. "All day" is selected when isAllDay is set, "closed" when
     * isCloseAllPolicy is set, and "custom" when neither is set.
     */
    private fun getSDCardDurationPageData(recordHelper: DeviceTimeRecordHelper): MutableList<DetectDurationItem> {
        val detectDurationItemList = mutableListOf<DetectDurationItem>()

        val detectData1 = DetectDurationItem(
            BaseApp.getApp().getString(R.string.period_all_day),
            BaseApp.getApp().getString(R.string.record_all_day_value),
            recordHelper.isAllDay,
            false,
            0
        )
        detectDurationItemList.add(detectData1)

        val detectData2: DetectDurationItem
        // Example: with isAllDay false and isCloseAllPolicy false, the custom item is marked
        // selected even if no custom periods exist.
        val isSelect2 = !recordHelper.isAllDay && !recordHelper.isCloseAllPolicy
        var hasChangeBtn2 = false
        var time2 = BaseApp.getApp().getString(R.string.record_custom_value)
        val timeData = StringBuilder()
        val timePolicyList = recordHelper.diyPolicyList
        // Each custom policy becomes one "period,weekdays" line, and the lines are joined with
        // newlines, so two policies give a two-line description.
        timePolicyList.forEachIndexed { index, timeBean ->
            val duration = timeBean.getAlarmTimeDuration()
            val periodStr = getFormattedAlarmPeriod(duration)
            val workDayStr = formatWeekFlag(duration)
            if (index > 0) {
                timeData.append("\n")
            }
            timeData.append("$periodStr,$workDayStr")
        }
        // With no custom policies, the placeholder text stays and hasChangeBtn stays false.
        // onClickItemType reads that flag to open the editor instead of enabling periods.
        if (timeData.isNotEmpty()) {
            time2 = timeData.toString()
            hasChangeBtn2 = true
        }
        detectData2 = DetectDurationItem(
            BaseApp.getApp().getString(R.string.period_custom), time2, isSelect2, hasChangeBtn2, 1
        )
        detectDurationItemList.add(detectData2)

        val detectData3 = DetectDurationItem(
            BaseApp.getApp().getString(R.string.status_closed),
            BaseApp.getApp().getString(R.string.record_closed_desc),
            recordHelper.isCloseAllPolicy,
            false,
            2
        )
        detectDurationItemList.add(detectData3)
        return detectDurationItemList
    }

    override fun onClickItemType(itemData: DetectDurationItem) {
        // These cases match the last constructor argument given to each item in
        // getSDCardDurationPageData.
        when (itemData.clickItemType) {
            0 -> {
                showLoading()
                recordHelper.changeToAllDayPolicy(object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        HmToast.createToast(getString(R.string.record_all_day_failed))
                        dismissLoading()
                    }

                    override fun onSuccess() {
                        // The list is rebuilt only on success. On error it keeps showing the
                        // previous selection.
                        mAdapter.setNewInstance(getSDCardDurationPageData(recordHelper))
                        dismissLoading()
                    }
                })
            }
            1 -> {
                // No custom periods are defined yet, so the click opens the custom-period editor
                // with this deviceId instead of calling the helper.
                if (!itemData.hasChangeBtn) {
                    val activity =
                        JumpManager.instance.build("/setting/sdcard_custom_activity")
                    activity.withString("deviceId", deviceId).go()
                } else if (!itemData.isSelect) {
                    showLoading()
                    recordHelper.openAllDiyPolicy(object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            HmToast.createToast(getString(R.string.record_custom_failed))
                            dismissLoading()
                        }

                        override fun onSuccess() {
                            mAdapter.setNewInstance(getSDCardDurationPageData(recordHelper))
                            dismissLoading()
                        }
                    })
                }
            }

            2 -> {
                showLoading()
                recordHelper.closeAllPolicy(object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        HmToast.createToast(getString(R.string.record_close_failed))
                        dismissLoading()
                    }

                    override fun onSuccess() {
                        HmLogUtils.d("DHL", "recordHelper ${recordHelper} closeAllPolicy onSuccess")

                        mAdapter.setNewInstance(getSDCardDurationPageData(recordHelper))
                        dismissLoading()
                    }
                })
            }
        }
    }

    /**
     * The change button opens the same editor as a first click on an empty custom item.
     */
    override fun onClickChangeBtn() {
        val activity = JumpManager.instance.build("/setting/sdcard_custom_activity")
        activity.withString("deviceId", deviceId).go()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes periods edited in the editor page show up on return.
        recordHelper.initData()
        mAdapter.setNewInstance(getSDCardDurationPageData(recordHelper))

    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released only here, so it stays usable while the activity is paused or
        // stopped.
        recordHelper.release()
    }

}
