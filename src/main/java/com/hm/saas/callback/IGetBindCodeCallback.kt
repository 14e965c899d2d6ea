package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * Answer of getDeviceBindCode: the code a device presents to the cloud to be bound to this user.
 */
interface IGetBindCodeCallback : IBaseCallback {
    fun onSuccess(bindCode: String?)
}
