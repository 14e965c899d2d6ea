/*
 * Closed set of results for the add-device flow: per-group permission status with a dialog flag
 * and Wi-Fi state, a net unit list, and Bluetooth search start or stop, where stop carries isJump
 * (false by default).
 */
package com.hm.addequipment.processor

import com.hm.saas.bean.NetUnitBean

sealed class AddDeviceLaunchEvent {

    class PermissionGroupStatus(
        val showDialog:Boolean,
        val locationGroupAllGranted: Boolean,
        val wifiGroupAllGranted: Boolean,
        val bluetoothGroupAllGranted: Boolean,
        val wifiState: Boolean
    ):AddDeviceLaunchEvent()

    class ShowNetUnitList(val netUnitList: List<NetUnitBean> ) : AddDeviceLaunchEvent()

    object StartSearchBTUI : AddDeviceLaunchEvent()

    class StopSearchBTUI(val isJump: Boolean = false) : AddDeviceLaunchEvent()
}
