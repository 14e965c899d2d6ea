package com.evlevio.smarthome.viewer.ui.timeline.callback

/** A tapped item of a timeline list. */
interface OnItemClickCallback<T> {
    fun onItemClick(t: T)
}
