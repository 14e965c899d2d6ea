/*
 * Callback for IHMApAddManager.sendWifiInfoToDevice that reports an error code with debug text,
 * group binding, who added the device, and the remaining seconds.
 */
package com.hm.saas.activator.ap

import androidx.annotation.Keep

@Keep
interface IAPAddDeviceListener {
    fun onError(errorCode: Int, debugMessage: String)
    fun addDeviceToGroupSuccess(deviceId: String, groupId: String)
    fun onAddedBySelf(deviceId: String)
    fun onAddedByOther(deviceId: String, otherOwnerId: String?, otherNickName: String?)
    fun addDeviceCountDown(remainSecond: Int)

}
