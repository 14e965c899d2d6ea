/*
 * Parcelable record of one user's membership in one group, carrying that user's accounts.
 */
package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupFriendBean(
    var userId: String = "",
    var nickName: String = "",
    var groupId: String = "",
    var joinTime: String="",
    var accountList: MutableList<GroupAccountBean> = arrayListOf()
) :Parcelable{
    fun getFirstAccount(): String {
       // An empty account list yields an empty string instead of failing on index 0.
       return if (accountList.isNotEmpty()){
            accountList[0].account
        }else{
            ""
        }
    }
}
