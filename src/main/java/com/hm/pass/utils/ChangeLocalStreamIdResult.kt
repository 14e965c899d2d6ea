/*
 * Sets the record properties' stream id and emits the write's success.
 */
package com.hm.pass.utils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.changeLocalStreamIdResult(helper: DeviceTimeRecordHelper,streamId:Int){

    val (isSDCardExist,recordIot)=helper.getRecordIot()

    // If either value is null, this emits false and writes nothing.
    if (recordIot==null||isSDCardExist==null) {
        emit(false)
        return
    }

    recordIot.streamID=streamId.toString()
    val result=helper.setRecordProp(recordIot)

    emit(result)

}
