/*
 * Holds one device's record inside a group, with its type, name, presence, license, join and
 * offline times and coordinates, as a Parcelable passed between Android components.
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import kotlinx.android.parcel.Parcelize

/**
 * With no arguments the record reads as a camera from DeviceTypeEnum at latitude and longitude
 * 0.0, with presence 0.
 */
@Parcelize
data class GroupDeviceBean(

    var presence: Int = 0,

    var deviceType: Int = DeviceTypeEnum.CAMERA.intValue(),

    val deviceId: String = "",

    var deviceName: String = "",

    val license: String = "",

    val groupId: String = "",

    val joinTime: String = "",

    val offlineTime: String = "",

    val coordType: String = "",

    val lat: Double = 0.0,

    val lng: Double = 0.0

) : Parcelable
