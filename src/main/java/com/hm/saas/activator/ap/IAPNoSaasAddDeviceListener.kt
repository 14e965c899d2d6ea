/*
 * Listener for the no-SaaS sendWifiInfoToDevice that reports success or an error code.
 */
package com.hm.saas.activator.ap

import androidx.annotation.Keep

@Keep
interface IAPNoSaasAddDeviceListener {
    fun sendWifiInfoSuccess()
    fun onError(errorCode: Int, debugMessage: String)
}
