/*
 * Holds the live-video screen's UI state as one data class whose defaults describe an offline
 * device before playback.
 */
package com.hm.mine.model

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.hm.mine.utils.VideoStreamIndex
import com.hm.pass.bean.PowerInfo
import com.hm.video.player.renderer.MSScreenMode

/**
 * Most fields are var, so they can be changed in place as well as through copy(); copy() is
 * shallow, so copies share the same moreList instance. Only waterInfo is nullable, and it starts
 * as null.
 */
data class LiveVideoState(
    val deviceName: String = "",
    var deviceStatus: DeviceStatusEnum = DeviceStatusEnum.OFFLINE,
    var liveStreamInitStatus: LiveStreamInitStatus = LiveStreamInitStatus(),
    var porScreenMode: MSScreenMode = MSScreenMode.SINGLE_SCREEN,
    var landScreenMode: MSScreenMode = MSScreenMode.LAND_SINGLE_SCREEN,
    var soundSwitch: Boolean = false, // 是否开启声音  true开启 false 为关闭
    var soundEnable: Boolean = true, // 是否显示开启声音按钮  true开启 false 为关闭
    var videoInitStatus: Int = 0, // 播放开始按钮状态
    var streamIndex: VideoStreamIndex = VideoStreamIndex.FHD,
    var recordingVideo: Boolean = false,
    var recordingTime: String = "00:00:00",
    var ptzMoving: Boolean = false,
    var talking: Boolean = false,
    var voicePlayAbility: VoicePlayAbilityEnum = VoicePlayAbilityEnum.NOT_SUPPORT,
    var morePackUp: Boolean = true, // 直播更多是否折叠
    var moreList: MutableList<LiveVideoMoreItem> = mutableListOf(),  // 直播更多列表
    var liveUIEnable: Boolean = false,
    var batteryInfo: PowerInfo = PowerInfo(),
    var waterInfo: WaterInfo? = null,
)
