/*
 * Immutable state with one ImageTitleBean, which defaults to a freshly built instance.
 */
package com.hm.hmsettingmodule.album.bean

data class AlbumState(
    val noDevicesAdvert : ImageTitleBean = ImageTitleBean(),
)
