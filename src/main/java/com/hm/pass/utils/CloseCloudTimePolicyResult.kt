/*
 * Turns off each open cloud timer policy it reads, the whole-record one and each custom one,
 * writing every change through the helper. It emits true only if every write succeeded, and also
 * emits true when nothing was open.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.closeCloudTimePolicyResult(helper: DeviceTimeRecordHelper){

    var result=true
    //关闭综合云录(隐藏)
    val cloudBean=helper.cloudWholeRecordPolicy
    if (cloudBean!=null){
        // Policies that are already closed are skipped and leave result unchanged.
        if (cloudBean.isOpenFlag) {
            cloudBean.isOpenFlag = false
            result = helper.setTimerPolicy(cloudBean,RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY)
        }
    }

    //关闭自定义录像策略,只关闭自定义的录像或者云录像,卡录的综合自定义策略组不关
    val diyPolicyList=helper.getDiyPolicyList()
    diyPolicyList.forEach { time->

        if (time.isOpenFlag) {
            time.isOpenFlag = false
            // Each write is made, and any failed write keeps the emitted value false.
            result = helper.setTimerPolicy(time,RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY) && result
        }

    }

    emit(result)

}
