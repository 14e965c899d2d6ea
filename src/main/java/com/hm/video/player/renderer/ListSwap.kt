package com.hm.video.player.renderer

/** Exchanges the elements at [fromIndex] and [toIndex]. */
fun <T> MutableList<T>.swap(fromIndex: Int, toIndex: Int) {
    val tmp = this[fromIndex]
    this[fromIndex] = this[toIndex]
    this[toIndex] = tmp
}
