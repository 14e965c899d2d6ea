/*
 * Reports a finished cloud policy switch: on success it reloads the helper's data before calling
 * onSuccess, otherwise it reports ErrorEnum.ERR.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum

class OpenCloudDiyPolicyNotifier(
    private val result: Boolean,
    private val helper: DeviceTimeRecordHelper,
    private val callback: IResultCallback
) {
    fun deliver() {
        if (result) {
            helper.initData()
            callback.onSuccess()
        } else {
            callback.onError(ErrorEnum.ERR.intValue())
        }
    }
}
