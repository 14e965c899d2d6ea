/*
 * A closed set of setting-screen events: showing a SettingContent, with a sync service type ID
 * that defaults to 0, and a changed camera ability list.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.setting.SettingContent
import com.hm.hmsettingmodule.bean.setting.data.CameraAbilityType

sealed class SettingEvent {

    class ShowSettingContent(val settingContent: SettingContent,val syncServiceTypeID:Int=0) : SettingEvent()

    class OnCameraAbilityChanged(val cameraAbilityList: List<CameraAbilityType>) : SettingEvent()


}
