/*
 * Success callback carrying device platform token data as a raw JSON string.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface IGetDevPaasPlatInfoListener : IBaseCallback {
    fun onSuccess(devTokenJson: String)
}
