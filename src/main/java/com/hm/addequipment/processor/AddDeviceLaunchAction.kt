/*
 * Closed set of requests for the add-device flow: a permission check with dialog and forced-close
 * flags, fetching net units, and starting or stopping a Bluetooth search.
 */
package com.hm.addequipment.processor

sealed class AddDeviceLaunchAction {

    class CheckAllPermission(
        val showDialog: Boolean = false,
        val forceBtClose: Boolean = false,
        val forceWifiClose: Boolean = false
    ) : AddDeviceLaunchAction()

    object GetAppNetUnit : AddDeviceLaunchAction()

    object StartSearchBTDevice : AddDeviceLaunchAction()

    object StopSearchBTDevice : AddDeviceLaunchAction()
}
