/*
 * Payload holding the purchasable items, the pay options and its own integer code.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.Keep

@Keep
data class AddComPackages(
    val list: List<PayInfoBean>,
    val pay: List<Pay>,
    val code: Int
)
