/*
 * Keeps a device list screen in step with SDK events. On construction it registers a group-item
 * listener and a P2P-status listener with the SDK singleton, and it removes both when an observed
 * lifecycle reaches ON_DESTROY. A group item change and each ON_RESUME both call
 * refreshDeviceList. subscribeDeviceList turns SaaS devices into subscription beans keyed by
 * device id. onStateChanged runs only after this view model is added as an observer to a
 * lifecycle.
 */
package com.hm.addequipment.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener
import com.hm.HmSdk
import com.hm.pass.bean.SubDeviceBean
import com.hm.saas.bean.SaasDeviceBean
import com.hm.saas.callback.IGroupItemChangedListener
import com.hm.saas.constant.GroupConfigType

class DeviceListViewModel : ViewModel(), LifecycleEventObserver {

    private val groupItemChangedListener = object : IGroupItemChangedListener {
        override fun onGroupItemChanged(groupId: String, groupItem: GroupConfigType) {
            refreshDeviceList()
        }
    }

    val deviceP2PStatusListener: IDeviceP2PStatusListener = object : IDeviceP2PStatusListener {
        override fun onP2PStatus(deviceId: String?, p2pSuccess: Boolean, errorCode: Int) {
        }
    }

    // Registered after the listeners above are initialized
    init {
        registerNoticeListener()
    }

    private fun registerNoticeListener() {
        HmSdk.getSdkInstance().registerGroupItemChangedListener(groupItemChangedListener)
        HmSdk.getSdkInstance().registerDeviceP2PStatusListener(deviceP2PStatusListener)
    }

    private fun unregisterNoticeListener() {
        HmSdk.getSdkInstance().unregisterGroupItemChangedListener(groupItemChangedListener)
        HmSdk.getSdkInstance().unregisterDeviceP2PStatusListener(deviceP2PStatusListener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            refreshDeviceList()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Removal is tied to the observed owner's ON_DESTROY. If the view model is never added
            // as an observer, the unregister calls never run.
            unregisterNoticeListener()
        }
    }

    fun refreshDeviceList() {
        // A new group manager is created on every refresh, and none is kept in a field.
        val newGroupManager = HmSdk.getSdkInstance().newGroupManager()
        newGroupManager.getSaasDeviceListEx { deviceList ->

        }
    }

    fun subscribeDeviceList(deviceList: List<SaasDeviceBean>) {
        val subList = mutableListOf<SubDeviceBean>()
        for (item in deviceList) {
            // Only the device id is carried over. For example, three SaaS beans give three
            // SubDeviceBean entries in the same order, duplicates included.
            subList.add(SubDeviceBean(did = item.deviceId))
        }

        HmSdk.getSdkInstance().subscribeDeviceWithDeviceList(subList)
    }
}
