/*
 * Turns on the cloud recording whole-week policy for the helper's device and emits whether the
 * save worked. If the helper holds no policy yet, one is created through PolicyFactory; otherwise
 * the existing one is reused. Either way it gets the same open flag, time range and week flag, and
 * is saved through setTimerPolicy.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy
import com.evlevio.smarthome.viewer.api.policy.PolicyFactory
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitCloudTimePolicyResult(
    helper: DeviceTimeRecordHelper,
    isFromCard: Boolean,
) {
    // 云存周策略
    if (helper.cloudWholeRecordPolicy == null) {
        val cloudPolicy = PolicyFactory.getInstance().createTimeRecordPolicy(
            helper.deviceId,
            RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY,
            ITimeRecordPolicy.Builder()
                .policyId(DefaultPolicyIDEnum.CLOUD_WHOLE_WEEK.intValue())
        ).timePolicyBean
        cloudPolicy.isOpenFlag = true
        cloudPolicy.startTime = 0
        cloudPolicy.endTime = 24 * 60 * 60
        cloudPolicy.weekFlag = 127
        // Storing it on the helper is what lets the save below assert the field is non-null.
        helper.cloudWholeRecordPolicy = cloudPolicy
    } else {
        helper.cloudWholeRecordPolicy?.let {
            it.isOpenFlag = true
            it.startTime = 0
            it.endTime = 24 * 60 * 60
            it.weekFlag = 127
        }
    }
    // 开启全天策略
    val cloudWholePolicyResult = helper.setTimerPolicy(
        helper.cloudWholeRecordPolicy!!,
        RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY
    )
    // The card path stops after the timer policy. Otherwise success also depends on closing every
    // cloud DIY policy.
    if (isFromCard) {
        emit(cloudWholePolicyResult)
    } else {
        if (cloudWholePolicyResult) {
            // 关闭所有DIY策略
            emit(helper.closeAllDiyPolicy(RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY))
        } else {
            // A failed save skips closing the DIY policies entirely.
            emit(false)
        }
    }
}
