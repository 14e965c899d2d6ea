/*
 * Holds one feeding schedule entry, with a start time and a week value, mapped to JSON keys
 * through Gson.
 */
package com.hm.pass.utils

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an entry can be passed inside Android bundles.
 */
@Parcelize
data class FeedTimeDuration(
    @SerializedName(value = "StartTime")
    var startTime:Int = 0,//开始时间
    @SerializedName(value = "Week")
    var weekFlag:Int = 127//天数 控制星期的参数
) : Parcelable
