/*
 * Success callback that returns a user identifier as a string.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface IGetUserIdCallback : IBaseCallback {
    fun onSuccess(userId: String)
}
