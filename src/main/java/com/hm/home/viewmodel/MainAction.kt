/*
 * Sealed set of main-screen actions, whose only member requests a device-list refresh.
 */
package com.hm.home.viewmodel

sealed class MainAction {
    data object RefreshDeviceList : MainAction()
}
