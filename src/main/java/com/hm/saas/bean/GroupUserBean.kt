/*
 * Parcelable user record listing each joined group with its join time, plus the user's accounts.
 */
package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupUserBean(
    val userId: String = "",
    val nickName: String = "",
    val groupIdList: MutableList<GroupIdBean> = arrayListOf(),
    val accountList: MutableList<GroupAccountBean> = arrayListOf()
):Parcelable
