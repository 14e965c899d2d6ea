package com.evlevio.smarthome.viewer.ui.timeline.callback

/** A tapped item of a list, with its position. */
interface OnItemClickLisener<T> {
    fun onItemClick(t: T, position: Int)
}
