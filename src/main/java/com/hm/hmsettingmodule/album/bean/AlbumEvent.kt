/*
 * Closed set of events sent back to album screens: loading toggles, success results carrying their
 * lists, failure markers, expiry time text and resume or pause signals.
 */
package com.hm.hmsettingmodule.album.bean

import com.hm.bean.AlbumInfo
import com.hm.hmsettingmodule.album.adapter.AiAlbumServiceInfo

sealed class AlbumEvent {
    object ShowLoading : AlbumEvent()
    object DismissLoading : AlbumEvent()
    class AlbumTypeSuccess(val albumTypeList: List<AlbumInfo>) : AlbumEvent()
    class AlbumTabSuccess(val albumTabList: List<AlbumTabInfo>) : AlbumEvent()
    /**
     * Delivers the pay items and the album service list together in one event.
     */
    class GoodInfoSuccess(val payInfoList: List<PayInfoBean>, val albumServiceList:List<AiAlbumServiceInfo>) : AlbumEvent()
    class PayGoodInfoSuccess(val payInfoList: List<PayInfoBean>) : AlbumEvent()
    class GetExpirePackage(val comboTime: String) : AlbumEvent()

    /**
     * Declared as a data object, so its toString prints its name, while the plain objects use the
     * default toString.
     */
    data object PayGoodInfoFail : AlbumEvent()
    object GoodInfoFail : AlbumEvent()
    object OnResume : AlbumEvent()
    object OnPause : AlbumEvent()
}
