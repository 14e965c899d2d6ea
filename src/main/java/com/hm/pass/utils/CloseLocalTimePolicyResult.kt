/*
 * Closes local recording step by step: it sets recordFull to "0", then closes the card
 * whole-record policy, then closes the custom local policies. Once a step fails, the later steps
 * are skipped and false is emitted.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.closeLocalTimePolicyResult(helper: DeviceTimeRecordHelper){

    val (isSDCardExist,recordIot)=helper.getRecordIot()
    var result=true

    if(recordIot!=null){
        if(recordIot.recordFull!="0"){
            recordIot.recordFull="0"
            result=helper.setRecordProp(recordIot)
        }
    }


    val cardWholeRecordPolicy=helper.cardWholeRecordPolicy
    // A null policy is handled like an open one and is still written.
    if (cardWholeRecordPolicy==null||cardWholeRecordPolicy.isOpenFlag){
        if (result){
            val changeTime=helper.changeCardWholePolicy(false)
            result=helper.setTimerPolicy(changeTime,RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)
        }
    }

    //关闭卡录自定义策略
    result=if (!result){false} else {helper.closeAllDiyPolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)}

    delay(2000)

    emit(result)

}
