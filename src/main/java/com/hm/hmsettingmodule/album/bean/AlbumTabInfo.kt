/*
 * Pairs an AlbumInfo with a nullable ChargePackageBean; both properties are reassignable after
 * construction.
 */
package com.hm.hmsettingmodule.album.bean

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.bean.AlbumInfo

data class AlbumTabInfo(
    var albumInfo: AlbumInfo,
    var packageInfo: ChargePackageBean?
)
