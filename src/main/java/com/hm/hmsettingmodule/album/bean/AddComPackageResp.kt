/*
 * Response wrapper pairing a string status code with the package payload.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.Keep

@Keep
data class AddComPackageResp(
    val `data`: AddComPackages,
    val code: String
)
