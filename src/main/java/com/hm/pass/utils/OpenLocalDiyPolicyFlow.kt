/*
 * Switches local recording to DIY policies in order: clear the channel's full-recording flag,
 * close the card whole-day policy, then open all DIY policies. A failed step skips the later ones,
 * and false is emitted.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OpenLocalDiyPolicyFlow(private val helper: DeviceTimeRecordHelper) {
    suspend fun collect(collector: FlowCollector<Boolean>) {
        //判断通道是否满录
        val recordIot = helper.getRecordIot()
        val recordBuss = recordIot.second
        // Any recordFull other than "0" is reset to "0"; a missing record property counts as
        // success.
        var result = if (recordBuss != null && recordBuss.recordFull != "0") {
            recordBuss.recordFull = "0"
            helper.setRecordProp(recordBuss)
        } else {
            true
        }
        //判断卡全天录像策略
        if (helper.cardWholeRecordPolicy == null || helper.cardWholeRecordPolicy!!.isOpenFlag) {
            if (result) {
                val cardWholeRecordPolicy = helper.changeCardWholePolicy(false)
                result = helper.setTimerPolicy(cardWholeRecordPolicy,
                    RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
            }
        }
        //开启所有diy
        var isAllSuccess = if (result) {
            helper.openAllDiyPolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
        } else {
            false
        }
        // Emission happens only after a fixed 2000 ms pause.
        delay(2000)
        collector.emit(isAllSuccess)
    }
}
