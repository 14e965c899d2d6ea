package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseListener

/**
 * Notice that the cloud has bound a device: the bind code it used, the owner it already had (empty
 * when none), its nick name and its device id, with the error code.
 */
interface IBindDeviceListener : IBaseListener {
    fun onBindDeviceResult(bindCode: String?, ownerId: String?, nickName: String?, deviceId: String?, errorCode: Int)
}
