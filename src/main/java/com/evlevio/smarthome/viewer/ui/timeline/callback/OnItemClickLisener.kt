package com.evlevio.smarthome.viewer.ui.timeline.callback

/** A tapped item of a list, with its position, or the list closed without one. */
interface OnItemClickLisener<T> {
    fun onItemClick(t: T, position: Int)

    /** The list's window is to close without a pick. */
    fun onFinishWindow()
}
