/*
 * Holds a parcelable notice window with start and end times, a week bitmask and a span flag, and
 * defines equality and hashing field by field.
 */
package com.hm.pass.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults give endTime 24*60*60 (86400) and weekFlag 127, which has the low seven bits set.
 */
@Parcelize
data class NoticeTimeModel(
    var startTime: Int = 0,
    var endTime: Int = 24 * 60 * 60,
    var weekFlag: Int = 127,
    var spanFlag: Boolean = false
) : Parcelable {

    // Only instances of exactly this class are considered equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so this line also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as NoticeTimeModel

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (weekFlag != other.weekFlag) return false
        return spanFlag == other.spanFlag
    }

    /**
     * Combines the same four fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = startTime
        result = 31 * result + endTime
        result = 31 * result + weekFlag
        result = 31 * result + spanFlag.hashCode()
        return result
    }
}
