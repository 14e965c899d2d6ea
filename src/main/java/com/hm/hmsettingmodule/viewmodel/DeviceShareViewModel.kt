package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.j_2

import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareContent
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListContent

class DeviceShareViewModel : BaseViewModel() {


    private val _contentTypeData  = j_2<DeviceShareContent>()
    private val _contentTypeDataFriend = j_2<DeviceShareFriendListContent>()
    val contentTypeData: j_2<DeviceShareContent> get() =_contentTypeData

    val contentTypeDataFriend: j_2<DeviceShareFriendListContent> get() = _contentTypeDataFriend

    /**
     * Share content is fetched once, when the view model is created.
     */
    init {
        loadData()
    }

    private fun loadData() {
         contentTypeData.value = NetworkService.networkInfo
    }
   fun loadFriendList(groupId: String) {

       // Each call replaces the list from any previously loaded group.
       contentTypeDataFriend.value = NetworkService.getDeviceShareFriendListNetWorkINfo(groupId)
    }

}
