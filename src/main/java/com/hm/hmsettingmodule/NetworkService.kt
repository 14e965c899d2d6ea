/*
 * Builds the content objects for several settings screens. Each function makes a handler, takes
 * its list data and wraps it in the matching content type. Only the night vision function reads
 * live device state: it takes the infrared cut type and the current IR work mode from the SDK's
 * device config for one device id, and only then builds its list. The object holds no state, so
 * the functions can be called in any order.
 */
package com.hm.hmsettingmodule

import com.hm.HmSdk
import com.hm.hmsettingmodule.bean.audioset.data.AudioSetContent
import com.hm.hmsettingmodule.bean.audioset.data.HandleAudioSetSeekData
import com.hm.hmsettingmodule.bean.audioset.data.HandleAudioSetSwitchData
import com.hm.hmsettingmodule.bean.audioset.data.HandleAudioSwitchData
import com.hm.hmsettingmodule.bean.devicename.DeviceName
import com.hm.hmsettingmodule.bean.deviceover.data.HandleDeviceName
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareContent
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListContent
import com.hm.hmsettingmodule.bean.deviceshare.data.HandleDeviceShareFriendListItemData
import com.hm.hmsettingmodule.bean.deviceshare.data.HandleDeviceShareItemData
import com.hm.hmsettingmodule.bean.nighteyes.data.HandleEyesModeEntity
import com.hm.hmsettingmodule.bean.nighteyes.data.NightEyesContent
import com.hm.hmsettingmodule.bean.setting.data.BottomPopContent
import com.hm.hmsettingmodule.bean.setting.data.HandleBottomPopItemData
import com.hm.hmsettingmodule.bean.watermaek.data.HandleWaterMark
import com.hm.hmsettingmodule.bean.watermaek.data.WaterMarkContent

object NetworkService {

    /**
     * 声音设置页面数据
     */
    fun getAudioSetNetworkInfo(): AudioSetContent {
        val list=HandleAudioSetSwitchData(null).handleDate()
        val audioSetSeekData=HandleAudioSetSeekData(null).handleDate()
        val audioSwitchData= HandleAudioSwitchData(null).handleDate()
        // The audio switch data is the first constructor argument and the switch list the second,
        // so the argument order differs from the order in which the values are computed.
        return AudioSetContent(audioSwitchData,list,audioSetSeekData)
    }

    /**
     * 底部弹框数据
     */
    fun getBottomPopNetWorkInfo(): BottomPopContent {
        val list = HandleBottomPopItemData(null).handleDate()
        return BottomPopContent(list)
    }

    /**
     * 获取设备名称数据
     */
    fun getDeviceName(): DeviceName {
        val list = HandleDeviceName(null).handlerDeviceName()
        return DeviceName(list)
    }
    /**
     * 获取设备分享好友列表数据
     */
    fun getDeviceShareFriendListNetWorkINfo(groupId: String): DeviceShareFriendListContent {
        // groupId goes to the handler unchanged. Apart from night vision, this is the only list
        // that takes an argument.
        val list = HandleDeviceShareFriendListItemData(null).handleDeviceShareFriendListItemData(groupId)
        return DeviceShareFriendListContent(list)
    }

    fun getNetworkInfo(): DeviceShareContent {
        val list = HandleDeviceShareItemData(null).handleDeviceShareItemData()
        return DeviceShareContent(list)
    }


    /**
     * 获取夜视模式数据
     */
    fun getNightEyesNetWorkINfo(deviceId: String): NightEyesContent{
        // Both reads go through a new device config instance from the SDK, and both use the same
        // deviceId. The lamp's cut type and the camera's IR work mode are passed together to the
        // handler.
        val irCutType = HmSdk.sdkInstance.newDeviceConfigInstance().getInfraredLampInfo(deviceId).uiIrCutType
        val entity = HandleEyesModeEntity(null)
        val getIRMode = HmSdk.sdkInstance.newDeviceConfigInstance().getCameraInfo(deviceId).curIRWorkMode
        val list = entity.handleEyesModeEntity(getIRMode, irCutType)
        // first constructor parameter keeps its default value
        return NightEyesContent(eyesModeEntity = list)
    }

    /**
     * 获取水印
     */
    fun getWaterNetWorkInfo(): WaterMarkContent{
        val list=HandleWaterMark(null).handleData()
        return WaterMarkContent(list)
    }

}
