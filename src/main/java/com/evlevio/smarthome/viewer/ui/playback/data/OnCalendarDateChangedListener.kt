/*
 * Callback that receives the start time string of a newly current calendar date.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

interface OnCalendarDateChangedListener {
    
    
    /**
     * 当前
     */
    fun onCurrDateChanged(dateStartTime: String)
}
