/*
 * Builds the share-target list for a family group, leaving out the signed-in user. Members are
 * read from the SDK once, each gets a display name from a stored remark, nickname or first
 * account, and is paired with the default avatar.
 */
package com.hm.hmsettingmodule.bean.deviceshare.data

import com.hm.HmSdk
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV

class HandleDeviceShareFriendListItemData(
    override val dataInfo: DeviceShareFriendListItemData?,
) : BaseData<DeviceShareFriendListItemData>() {

    /**
     * Initialize the list of information for family members, excluding the current user.
     * [groupId] Family group id.
     */
    fun handleDeviceShareFriendListItemData(groupId: String): List<DeviceShareFriendListItemData> {

        val groupFriendList = HmSdk.getSdkInstance().newGroupManager().getGroupFriendList(groupId)

        HmLogUtils.d("groupFriendList size: ${groupFriendList.size}")
        val list: MutableList<DeviceShareFriendListItemData> = mutableListOf()
        for (index in 0 until groupFriendList.size) {
            val groupFriendBean = groupFriendList[index]
            // A member whose id equals the current user's is skipped, so a group of three
            // including the user gives two entries.
            if (groupFriendBean.userId != HmSdk.getSdkInstance().newUserInfoManager().userId) {
                // The displayed name is the saved remark if any, otherwise the nickname, falling back to the first account.
                var nickname: String = groupFriendBean.nickName
                HmLogUtils.d("groupFriendList size: ${groupFriendList.size} 1111 ${groupFriendBean.nickName}")
                if (nickname.isEmpty()) {
                    nickname = groupFriendBean.getFirstAccount()
                }
                // Remarks live in the default MMKV store under "userRemark" plus the user id; a
                // missing key yields "" and keeps the nickname.
                val sp =
                    MMKV.defaultMMKV().getString("userRemark" + groupFriendBean.userId, "")
                if (!sp.isNullOrEmpty() && sp.isNotEmpty()) {
                    nickname = sp
                }
                list.add(
                    DeviceShareFriendListItemData(
                        R.mipmap.ic_avatar_default,
                        nickname,
                        groupFriendBean
                    )
                )
            }
        }
        // Entries keep the SDK's member order.
        return list
    }
}
