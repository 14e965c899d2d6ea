/*
 * Video display settings: playback mode, file size, shown file name and download URL, defaulting
 * to looping mode 0.
 */
package com.hm.pass.bean

data class ShowVideoInfo(
    /**
     * 0-循环播放显示视频，播放时长由CountTimes字段来表示
     * 1-播放一次
     */
    var uiDisplayMode: Int = 0,
    /**
     * 文件大小（H5数据不适用）
     */
    var uiFileSize: Int = 0,
    /**
     * 显示文件名称，（H5数据不适用）
     */
    var aucFileName: String = "",
    /**
     * 文件下载地址
     */
    var aucDownUrl: String = ""
)
