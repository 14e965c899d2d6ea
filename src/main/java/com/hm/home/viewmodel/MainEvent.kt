/*
 * Sealed events that carry either one changed device's id or a full device list to show.
 */
package com.hm.home.viewmodel

import com.hm.home.bean.data.ContentDeviceEntity

sealed class MainEvent {
    class OnDeviceConfigChanged(val deviceId:String) : MainEvent()

    class ShowDeviceList(val deviceList:List<ContentDeviceEntity>) : MainEvent()

}
