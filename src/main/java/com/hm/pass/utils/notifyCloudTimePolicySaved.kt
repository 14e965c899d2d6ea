/*
 * Reports the cloud policy save to an optional callback. Only a success outside the card path
 * reloads data through initData; failure sends ErrorEnum.ERR.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum

fun DeviceTimeRecordHelper.notifyCloudTimePolicySaved(
    isFromCard: Boolean,
    result: Boolean,
    callback: IResultCallback?,
) {
    if (result) {
        if (!isFromCard) {
            initData()
        }
        callback?.onSuccess()
    } else {
        callback?.onError(ErrorEnum.ERR.intValue())
    }
}
