/*
 * Holds one camera name; HandleDeviceName builds a preset list of these.
 */
package com.hm.hmsettingmodule.bean.deviceover.data

data class DeviceNameEntity(
    val cameraName: String
)
