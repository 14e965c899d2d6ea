/*
 * Sets the cloud record time policy, then enables every custom policy, and after two seconds emits
 * true only if both steps succeeded.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CloudDiyPolicyResultFlow(
    private val helper: DeviceTimeRecordHelper,
    private val timePolicy: TimePolicyBean
) {
    suspend fun emitResult(collector: FlowCollector<Boolean>) {
        var result = false
        if (helper.setTimerPolicy(timePolicy, RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)){
            // This is skipped when setting the policy fails, so result stays false.
            result = helper.openAllDiyPolicy(RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)
        }
        // The 2000 ms wait happens on both success and failure.
        delay(2000)
        collector.emit(result)
    }
}
