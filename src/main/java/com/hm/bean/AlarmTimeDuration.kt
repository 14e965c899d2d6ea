/*
 * Describes a daily time window in seconds since midnight, a seven-bit weekday mask and an on/off
 * flag. It uses Gson field names and is Parcelable. By default it covers the whole day on every
 * day and is switched off.
 */
package com.hm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Explain: 定时
 */
@Parcelize
data class AlarmTimeDuration(
    /**
     * 开始时间
     */
    @SerializedName("StartTime")
    var startTime: Int = 0, //开始时间，从0点开始计算的秒数
    /**
     * 结束时间
     */
    @SerializedName("EndTime")
    var endTime: Int = 24 * 60 * 60 - 1, //结束时间，从0点开始计算的秒数 86399
    /**
     * 重复周
     */
    @SerializedName("Week")
    var weekFlag: Int = (1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 3) or (1 shl 4) or (1 shl 5) or (1 shl 6),//重复周，每个bit表示一天，只支持7bit。 127
    /**
     * 开关：0 关闭； 1 开启
     */
    @SerializedName("OpenFlag")
    var openFlag: Int = 0,
) : Parcelable {

    /**
     * True only for the default window, 0 to 86399 with all seven bits set (127). The infix or
     * binds tighter than ==, so the whole mask is compared.
     */
    fun isAllDay(): Boolean {
        return startTime == 0 && endTime == 0 + 24 * 60 * 60 - 1 && weekFlag == (1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 3) or (1 shl 4) or (1 shl 5) or (1 shl 6)
    }

    /**
     * Any value other than 1, including the default 0, counts as closed.
     */
    fun isOpen(): Boolean {
        return openFlag == 1
    }
}
