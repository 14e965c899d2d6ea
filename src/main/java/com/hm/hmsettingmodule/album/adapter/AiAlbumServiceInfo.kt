/*
 * Holds one album service entry for a multi-item list. It carries ids, text, optional package,
 * payment and album details, and a selection flag. Every instance reports item type 0.
 */
package com.hm.hmsettingmodule.album.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.hmsettingmodule.album.bean.PayInfoBean

data class AiAlbumServiceInfo(
    var pId: String = "",
    var pType: Int = 0,
    var title: String = "",
    var descContent: String = "",
    var packageInfo: ChargePackageBean? = null,
    var payInfoBean: PayInfoBean? = null,
    var albumInfo: com.hm.bean.AlbumInfo? = null,
    var isSelected: Boolean = false,
) : MultiItemEntity {

    override val itemType: Int get() {
        return 0
    }
}
