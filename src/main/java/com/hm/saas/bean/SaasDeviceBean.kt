/*
 * Mutable parcelable device record with defaults on every field, so an empty bean can be built and
 * filled field by field.
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SaasDeviceBean(
    var presence: Int = 0,
    var deviceType: Int = DeviceTypeEnum.CAMERA.intValue(),
    var deviceId: String = "",
    var deviceName: String = "",
    var license: String = "",
    var groupId: String = "",
    var joinTime: String = "",
    var offlineTime: String = "",
    var lat:Double = 0.0,
    var lng:Double = 0.0,
    var ownerId:String = "",
    var isOwner:Boolean = false,
    var ownerNickName:String = "",
    var ownerAccount:String = ""
) : Parcelable {
    /**
     * Derived on every read from presence, so it follows later changes and is neither parceled nor
     * compared.
     */
    val deviceStatus: DeviceStatusEnum
        get() = DeviceStatusEnum.valueOfInt(presence)
}
