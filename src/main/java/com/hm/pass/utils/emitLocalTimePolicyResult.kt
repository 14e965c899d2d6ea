/*
 * Prepares local card recording and emits one combined success flag. It first sets recordFull to
 * "0" if the device reports otherwise. Next it opens the card whole-policy when that policy isn't
 * already open, then closes all card DIY policies. Each step runs only if the previous one
 * succeeded.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitLocalTimePolicyResult(helper: DeviceTimeRecordHelper) {
    // 卡录模式录满覆盖
    val (_, recordIot) = helper.getRecordIot()
    // A missing record IoT counts as success, so nothing is written.
    val fillResult = if (recordIot == null || recordIot.recordFull == "0") {
        true
    } else {
        recordIot.recordFull = "0"
        helper.setRecordProp(recordIot)
    }
    // 卡录周策略
    val tag: RecordTypeTimeEnum = RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY
    // 检查是否开启全天策略
    val mCardWholeRecordPolicy = helper.cardWholeRecordPolicy
    var weekFlagResult = fillResult
    if (mCardWholeRecordPolicy?.isOpenFlag != true && fillResult) {
        // 开启全天卡录策略
        val cardTimeRecordPolicy = helper.changeCardWholePolicy(true)
        weekFlagResult = helper.setTimerPolicy(cardTimeRecordPolicy, tag)
    }
    // 关闭所有卡录DIY策略
    val diyPolicyResult = weekFlagResult && helper.closeAllDiyPolicy(tag)
    delay(2000)
    emit(diyPolicyResult)
}
