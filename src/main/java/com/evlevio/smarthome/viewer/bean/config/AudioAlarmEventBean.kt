package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 音频报警事件bean
 */
@Parcelize
data class AudioAlarmEventBean(
    var voiceFileId: String = "", //语音文件ID
    var keyWord: String = "",//报警关键字
    var areaName: String = "",//报警语言
    var owner: String = "",
    var type: String = "",//报警类型
): Parcelable
