package com.hm.bean

import com.evlevio.smarthome.viewer.bean.config.ScreenSplitBean

/**
 * 播放控制能力项
 */
data class MSPlayerAbility(
    var supportHumanTrack: Boolean = false, //是否支持人体跟踪设定
    var hasMultipleCamera: Boolean = false, //是否多摄分屏
    var fakeThreeCamDevice: Boolean = false, //是否伪三目设备
    var fakeThreeSplitBean: ScreenSplitBean? = null,//伪三目的分屏类型
    var mergeHorMultiStream: Boolean = false, //是否合并是横屏的多码流,左右布局
    var mergeHorRatio: Float = 0f, //如果多码流合并横屏,主码流所占的比例
    var mergeHorSubPercent: Float = 1f, //如果多码流合并横屏,子码流所占的比例,用于按比例显示子摄像头视频
)
