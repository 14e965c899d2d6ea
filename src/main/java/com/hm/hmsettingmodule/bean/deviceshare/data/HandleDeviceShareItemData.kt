package com.hm.hmsettingmodule.bean.deviceshare.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

/**
 * Data processing for sharing content.
 */
data class HandleDeviceShareItemData(
    override val dataInfo: DeviceShareItemData?
) : BaseData<DeviceShareItemData>(){

    /**
     *  Initialize List of Sharing Data
     *  Returns sharing data.
     */
    fun handleDeviceShareItemData(): List<DeviceShareItemData> {
        val accountShareTitle = BaseApp.getApp().getString(R.string.share_by_account)
        // Only one item is returned, with type 1, the value of ACCOUNT_SHARE, so no QR code item
        // appears.
        return listOf(DeviceShareItemData(accountShareTitle,ACCOUNT_SHARE))
    }
}
