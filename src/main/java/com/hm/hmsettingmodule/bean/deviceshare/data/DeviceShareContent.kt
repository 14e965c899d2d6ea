/*
 * Wraps a list of DeviceShareItemData, with ITEM_TYPE fixed at 1.
 */
package com.hm.hmsettingmodule.bean.deviceshare.data

class DeviceShareContent(val deviceShareItemData: List<DeviceShareItemData>){
    companion object{
        const val ITEM_TYPE = 1
    }
}
