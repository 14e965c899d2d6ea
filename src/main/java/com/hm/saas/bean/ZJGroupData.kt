/*
 * Copies group device data into an existing SaasDeviceBean in place.
 */
package com.hm.saas.bean

/**
 * Overwrites ten fields from groupDevice; the four owner fields keep their values.
 */
fun SaasDeviceBean.copyFormGroupDevice(groupDevice:GroupDeviceBean){
    this.presence = groupDevice.presence
    this.deviceType = groupDevice.deviceType
    this.deviceId = groupDevice.deviceId
    this.deviceName = groupDevice.deviceName
    this.license = groupDevice.license
    this.groupId = groupDevice.groupId
    this.joinTime = groupDevice.joinTime
    this.offlineTime = groupDevice.offlineTime
    this.lat = groupDevice.lat
    this.lng = groupDevice.lng
}
