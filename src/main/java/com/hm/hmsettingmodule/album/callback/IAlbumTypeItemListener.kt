/*
 * Callback interface that reports a click on an album tab, with an integer type.
 */
package com.hm.hmsettingmodule.album.callback

import com.hm.hmsettingmodule.album.bean.AlbumTabInfo

interface IAlbumTypeItemListener {
    fun onClick(type: Int, info: AlbumTabInfo)
}
