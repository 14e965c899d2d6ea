/*
 * Pairs an IoT type number with an Output payload for Gson serialization.
 */
package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

data class IotAction(
        var AIIoTType: Int = 0,
        @SerializedName("Output") var output: Any = Any()
)
