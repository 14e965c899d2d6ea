package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * Answer of getDidByLicense: the device id that the license (CTEI) names, how it is bound, its
 * bind code, product id and name.
 */
interface IGetDidByLicenseCallback : IBaseCallback {
    fun onSuccess(deviceId: String?, bindType: Int, bindCode: String?, productId: String?, deviceName: String?)
}
