/*
 * Parcelable pair of a group ID and its join time.
 */
package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupIdBean(
    var groupId: String = "",
    var joinTime: String=""
) : Parcelable
