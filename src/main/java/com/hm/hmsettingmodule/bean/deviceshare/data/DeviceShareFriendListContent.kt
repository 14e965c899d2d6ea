/*
 * Wraps friend entries in one holder whose LIST type constant is 1.
 */
package com.hm.hmsettingmodule.bean.deviceshare.data

class DeviceShareFriendListContent(val deviceShareFriendListItemData: List<DeviceShareFriendListItemData>) {
    companion object {
        //List type
        const val LIST = 1
    }
}
