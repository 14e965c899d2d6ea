/*
 * Switches cloud recording from the whole-day policy to the DIY policies. It turns off an open
 * whole-day policy and turns on every closed DIY policy, sending each change through
 * setTimerPolicy, then emits one Boolean.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import kotlinx.coroutines.flow.FlowCollector

class OpenCloudDiyPolicyFlow(private val helper: DeviceTimeRecordHelper) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        var result = true
        if (null != helper.cloudWholeRecordPolicy && helper.cloudWholeRecordPolicy != null && helper.cloudWholeRecordPolicy!!.isOpenFlag) {
            helper.cloudWholeRecordPolicy!!.isOpenFlag = false
            // The flag is changed on the shared helper object before sending, and this code does
            // not restore it if the call fails.
            result = helper.setTimerPolicy(helper.cloudWholeRecordPolicy!!,
                RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)
        }
        helper.diyPolicyList.forEach {
            if (!it.isOpenFlag) {
                it.isOpenFlag = true
                result = helper.setTimerPolicy(it, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)
            }
        }
        // Each call overwrites result, so the emitted value comes from the last call made, or is
        // true if nothing needed changing.
        collector.emit(result)
    }
}
