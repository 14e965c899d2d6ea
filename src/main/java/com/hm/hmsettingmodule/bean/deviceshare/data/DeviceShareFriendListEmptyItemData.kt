package com.hm.hmsettingmodule.bean.deviceshare.data

/**
 * Data source for the empty state when there are no friends in the friend list.
 */
data class DeviceShareFriendListEmptyItemData(
    val text: String,
)
