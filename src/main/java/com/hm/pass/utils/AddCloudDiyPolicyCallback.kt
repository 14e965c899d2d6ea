/*
 * Reports a Boolean outcome to an IResultCallback: true reloads the helper's data and then calls
 * onSuccess, false passes ErrorEnum.ERR's integer to onError.
 */
package com.hm.pass.utils

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum

class AddCloudDiyPolicyCallback(
    private val result: Boolean,
    private val helper: DeviceTimeRecordHelper,
    private val callback: IResultCallback
) {
    fun invoke() {
        if (result) {
            // Data is reloaded before onSuccess, so the caller sees refreshed state.
            helper.initData()
            callback.onSuccess()
        } else {
            callback.onError(ErrorEnum.ERR.intValue())
        }
    }
}
