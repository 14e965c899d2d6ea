package com.hm.pass.bean

/**
 * @Description: 视频信息
 *
 */
data class VideoInfo(
    var uiDecAbility: Int = 0,// 能力级
    var uiResolvAbility: Int = 0,// 能力
    var uiScreenTime: Int = 0,// 屏幕时间
    var showTextInfo: ShowTextInfo = ShowTextInfo(),
    var showJpgInfo: ShowJpgInfo = ShowJpgInfo(),
    var jpgInfo: JpgInfo = JpgInfo(),
    var showVideoInfo: ShowVideoInfo = ShowVideoInfo()
)
