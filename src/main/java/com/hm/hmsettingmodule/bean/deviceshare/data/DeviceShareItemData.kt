/*
 * A share option: its title and a type defaulting to QRCODE_SHARE.
 */
package com.hm.hmsettingmodule.bean.deviceshare.data

data class DeviceShareItemData(
    val title: String,
    val type: Int = QRCODE_SHARE,
)
