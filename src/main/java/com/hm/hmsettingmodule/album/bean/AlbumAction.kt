/*
 * Closed set of album requests, each carrying the device id, so a when over it can cover every
 * case without an else branch.
 */
package com.hm.hmsettingmodule.album.bean

import com.hm.bean.AlbumInfo

sealed class AlbumAction {
    class RequestAlbumTypeList(val deviceId: String) : AlbumAction()
    class RequestAlbumTabList(val deviceId: String) : AlbumAction()
    /**
     * Also carries the album info list that the goods lookup works from.
     */
    class RequestGoodInfo(val deviceId: String, val list: List<AlbumInfo>) : AlbumAction()
    class RequestPayGoodInfo(val deviceId: String) : AlbumAction()
    class RequestPackageName(val deviceId: String) : AlbumAction()

}
