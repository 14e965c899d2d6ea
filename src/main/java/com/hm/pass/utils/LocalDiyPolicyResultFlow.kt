/*
 * Prepares local recording for a custom time policy and emits whether it took effect. In order, it
 * clears the record-full flag, switches off the whole-card policy, applies the given policy and
 * enables all custom policies. Each step runs only if the earlier ones succeeded, and on failure
 * false is emitted after the same two-second wait.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LocalDiyPolicyResultFlow(
    private val helper: DeviceTimeRecordHelper,
    private val timePolicy: TimePolicyBean
) {
    suspend fun emitResult(collector: FlowCollector<Boolean>) {
        val recordTypeTimeEnum = RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY
        var closeCardFull = true
        val recordPlayout = helper.getRecordIot().second
        // A null property or a flag already at "0" skips the write, so closeCardFull stays true
        // and the later steps still run.
        if (recordPlayout != null && recordPlayout.recordFull != "0") {
            recordPlayout.recordFull = "0"
            closeCardFull = helper.setRecordProp(recordPlayout)
        }

        var setCardWhole = true
        val cardWholeRecordPolicy = helper.cardWholeRecordPolicy
        // A missing or enabled whole-card policy is switched off before the custom policy is set
        if (cardWholeRecordPolicy == null || cardWholeRecordPolicy.isOpenFlag) {
            // When closeCardFull is false, setCardWhole stays true, but the closeCardFull check
            // below still keeps result false.
            if (closeCardFull) setCardWhole =
                helper.setTimerPolicy(helper.changeCardWholePolicy(false), recordTypeTimeEnum)
        }
        var result = false
        if (closeCardFull && setCardWhole && helper.setTimerPolicy(
                timePolicy, recordTypeTimeEnum
            )
        ) {
            result = helper.openAllDiyPolicy(recordTypeTimeEnum)
        }
        delay(2000)
        collector.emit(result)
    }
}
