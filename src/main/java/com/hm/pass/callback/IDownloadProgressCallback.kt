package com.hm.pass.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback

/**
 * progress and total are Int, so sizes beyond Int.MAX_VALUE cannot be reported.
 */
interface IDownloadProgressCallback : IBaseCallback {

    /**
     * 回调事件
     * @param requestId 请求 id
     * @param progress 当前进度
     * @param total 总量
     */
    fun onDownloadProgress(requestId: Int, progress: Int, total: Int)
}
