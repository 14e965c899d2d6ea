/*
 * Success callback carrying a device installation guide as an unparsed JSON string.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

interface IGetDeviceInstallGuideListener : IBaseCallback {
    fun onSuccess(guideJson: String)
}
