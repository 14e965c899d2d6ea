/*
 * Reports a device's network connection mode, or a failure code and message.
 */
package com.hm.pass.callback

import com.hm.pass.bean.DeviceConnNetMode

interface GetDeviceConnNetCallback {
    fun onSuccess(deviceConnNetMode: DeviceConnNetMode)
    fun onFailure(code: String, msg: String)
}
