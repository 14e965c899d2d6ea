package com.evlevio.smarthome.viewer.callback

/**
 * @className OnFormatChangedListener
 * @description 视频大小变换回调接口
 */
interface OnFormatChangedListener {

    /**
     * Same signature as OnDecodeCallback.onWHChanged, so one class can implement both.
     */
    fun onWHChanged(width: Int, height: Int)
}
