/*
 * Holds one NVR storage path node as a Parcelable data class; the node counts as selected only
 * when selected equals 1.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 *  nvr存储路径节点信息
 */
@Keep
@Parcelize
data class NvrStorageNodeBean(
    var path: String = "",
    var selected: Int = 0,
    var maxSize: Int = 0,
    var usedSize: Int = 0,
) : Parcelable {
    fun isSelected() = selected == 1
}
