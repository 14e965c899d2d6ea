/*
 * Wraps an optional list of device name entries, with DEVICE_NAME fixed at zero.
 */
package com.hm.hmsettingmodule.bean.devicename

import com.hm.hmsettingmodule.bean.deviceover.data.DeviceNameEntity

class DeviceName(val deviceName: List<DeviceNameEntity>? = null) {
    companion object {
        const val DEVICE_NAME = 0
    }

}
