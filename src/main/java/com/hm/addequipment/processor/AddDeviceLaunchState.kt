/*
 * Immutable screen state holding permission rows and found devices, both empty by default.
 */
package com.hm.addequipment.processor

data class AddDeviceLaunchState(
    val permissionList: List<PermissionSwitchData> = mutableListOf(),
    val searchDeviceList: List<SearchDevice> = mutableListOf()
)
