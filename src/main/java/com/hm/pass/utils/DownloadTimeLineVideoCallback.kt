package com.hm.pass.utils

import java.io.File

/**
 * Describe:时间轴视频 下载回调
 */

interface DownloadTimeLineVideoCallback {
    /**
     * 下载完成视频，合并完成之后的文件夹及文件列表
     */
    fun onDownloadSuccess(mergeCompleteVideoDir: String, fileArray: Array<File>)

    /**
     * 下载失败
     */
    fun onDownloadFail(errorCode: Int, msg: String)

    /**
     * 视频 下载进度
     */
    fun onProgress(percent: Int)
}
