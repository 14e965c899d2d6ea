/*
 * Notification settings stored as strings that Gson maps to capitalized JSON keys; SMSFlag has no
 * annotation, so its field name is the key.
 */
package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

data class NotifyBusInfo(
    @SerializedName("EndTime") var endTime: String = "86400",
    @SerializedName("Interval") var interval: String = "1",
    @SerializedName("PushFlag") var pushFlag: String = "7",
    var SMSFlag: String = "1",
    @SerializedName("StartTime") var startTime: String = "0",
    @SerializedName("Week") var week: String = "127"
)
