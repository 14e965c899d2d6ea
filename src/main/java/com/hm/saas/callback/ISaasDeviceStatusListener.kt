/*
 * Listener told when a device's status changes, identified by device id.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum

interface ISaasDeviceStatusListener {
    fun onSaasDeviceStatusChanged(deviceId: String, deviceStatus: DeviceStatusEnum)
}
