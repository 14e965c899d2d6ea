/*
 * Callback for download requests, either by a start/end time string range or by a list of events,
 * each with a cloud flag.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean

interface OnDownloadListener {
    
    
    /**
     *  开始时间 和 结束时间
     */
    fun onDownloadByRangeTime(startTime: String, endTime: String, isCloud: Boolean)
    
    
    fun onDownloadByEventList(
        eventList: List<EventBean>, isCloud: Boolean,
    )
    
}
