/*
 * Same shape as AddComPackages, except that the item list is named commodityItem.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.Keep

@Keep
data class AddDeviceConfigPackageResp(
    val commodityItem: List<PayInfoBean>,
    val pay: List<Pay>,
    val code: Int
)
