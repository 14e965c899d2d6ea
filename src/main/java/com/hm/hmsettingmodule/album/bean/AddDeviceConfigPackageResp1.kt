/*
 * Outer wrapper pairing a string code with an AddDeviceConfigPackageResp payload.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.Keep

@Keep
data class AddDeviceConfigPackageResp1(
    val `data`: AddDeviceConfigPackageResp,
    val code: String
)
