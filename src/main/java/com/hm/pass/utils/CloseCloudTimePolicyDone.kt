/*
 * On true, calls the helper's initData before onSuccess; on false, reports ErrorEnum.ERR's value
 * through onError.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum

internal fun closeCloudTimePolicyDone(result:Boolean,helper: DeviceTimeRecordHelper,callback: IResultCallback){
    if (result){
        helper.initData()
        callback.onSuccess()
    }else{
        callback.onError(ErrorEnum.ERR.intValue())
    }

}
