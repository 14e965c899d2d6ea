/*
 * Output settings holding picture type and capture interval as strings.
 */
package com.hm.bean

import android.text.TextUtils

data class AlbumBusOutput(
    var PicType: String = "0",
    /**
     * 间隔时间
     */
    var Interval: String = "300"
) {

    /**
     * An empty string gives 300, and a non-numeric string throws NumberFormatException.
     */
    fun getIntervalTime(): Int {
        if (TextUtils.isEmpty(Interval)) return 300
        return Interval.toInt()
    }
}
