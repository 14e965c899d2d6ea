/*
 * A closed set of SD card screen events, each carrying one payload: a SettingSdcard, a
 * LeftTvRight, an SdcardEntity or a single LeftTvRightItem. Because the class is sealed, a when
 * over SdcardEvent needs no else branch.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.sdcard.SettingSdcard
import com.hm.hmsettingmodule.bean.sdcard.data.SdcardEntity
import com.hm.toolconfig.bean.lefttvrightitem.LeftTvRight
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem

sealed class SdcardEvent {

    class ShowSdcard(val settingSdcard: SettingSdcard) : SdcardEvent()

    class ShowSaveView(val deviceSavaDate: LeftTvRight) : SdcardEvent()

    class DeviceSdcardRemainingMemory(val deviceSdcardEntity: SdcardEntity) : SdcardEvent()

    class DeviceEventState(val deviceEvent: LeftTvRightItem) : SdcardEvent()

}
