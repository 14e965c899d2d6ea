/*
 * Parcelable friend entry pairing an optional avatar resource, display name, and source group
 * friend.
 */
package com.hm.hmsettingmodule.bean.deviceshare.data

import android.os.Parcelable

import com.hm.saas.bean.GroupFriendBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceShareFriendListItemData(
    val avatarImage: Int?,
    val nickName:String,
    val friend: GroupFriendBean
):Parcelable
