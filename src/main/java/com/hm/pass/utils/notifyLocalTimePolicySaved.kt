/*
 * On success, reloads data through initData before calling onSuccess. On failure, passes
 * ErrorEnum.ERR to onError.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum

fun DeviceTimeRecordHelper.notifyLocalTimePolicySaved(
    result: Boolean,
    callback: IResultCallback,
) {
    if (result) {
        initData()
        callback.onSuccess()
    } else {
        callback.onError(ErrorEnum.ERR.intValue())
    }
}
