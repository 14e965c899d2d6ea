/*
 * Holds two LiveData streams: the share content, filled once from NetworkService when the view
 * model is created, and the friend list, filled on each loadFriendList call.
 */
package com.hm.hmsettingmodule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.NetworkService
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareContent
import com.hm.hmsettingmodule.bean.deviceshare.data.DeviceShareFriendListContent

class DeviceShareViewModel : BaseViewModel() {


    private val _contentTypeData  = MutableLiveData<DeviceShareContent>()
    private val _contentTypeDataFriend = MutableLiveData<DeviceShareFriendListContent>()
    val contentTypeData: MutableLiveData<DeviceShareContent> get() =_contentTypeData

    val contentTypeDataFriend: MutableLiveData<DeviceShareFriendListContent> get() = _contentTypeDataFriend

    init {
        loadData()
    }

    private fun loadData() {
         // Assigns through value, which LiveData accepts only on the main thread, so the view
         // model must be created there.
         contentTypeData.value = NetworkService.getNetworkInfo()
    }
   /**
    * Replaces the previous friend list with the one fetched for groupId; this is also a
    * main-thread value assignment.
    */
   fun loadFriendList(groupId: String) {

       contentTypeDataFriend.value = NetworkService.getDeviceShareFriendListNetWorkINfo(groupId)
    }

}
