/*
 * Describes a group, its owner, its counts and its child groups as a Parcelable tree, so a whole
 * hierarchy can travel between Android components in one parcel.
 */
package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so the no-argument constructor yields an empty group with no
 * children.
 */
@Parcelize
data class GroupBean(
    val createGroupByService: Boolean = false,

    val groupId: String = "",

    val groupToken: String = "",

    var groupName: String = "",

    val ownerId: String = "",

    var ownerNickName: String = "",

    val groupCreateTime: String = "",

    var deviceNum: Int = 0,

    var userNum: Int = 0,

    var sonGroupList: List<GroupBean> = ArrayList()
) : Parcelable
