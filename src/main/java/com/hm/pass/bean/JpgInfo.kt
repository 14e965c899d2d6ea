package com.hm.pass.bean

/**
 * Set both numbers before use; 0 is outside each documented range.
 */
data class JpgInfo (
    /**
     *   推送图片方式设置： 1.推送递增值 2.推送指定值
     *   若采用递增值推送，则根据 ShowIntervalTime 时间 递增推送
     *   若采用指定值推送, 则推送 ShowJpgIndex 指定值图片
     */
    var displayMode : Int = 0,

    // 图片切换间隔时取值范围 (0, 255]
    var shownInterval : Int = 0,

    // 展示图片信息
    var showJpgInfoList : List<ShowJpgInfo> = arrayListOf()
)
