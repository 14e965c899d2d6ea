/*
 * Holds one NVR sub-device's details as a Parcelable data class and turns its raw state and
 * protocol codes into enums on each read. Equality and hashing look only at subDevIP and subDevID,
 * so beans that differ in name, state or isSelect still match in sets and list lookups.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.constant.SubDeviceProtoEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import kotlinx.android.parcel.Parcelize

/**
 *  nvr子设备信息
 */

@Keep
@Parcelize
data class NvrSubDevInfoBean(

    var channelID: Int = 0,

    var subDevState: Int = 0,

    var subDevAccessProto: Int = 0,

    var subDevName: String = "",

    var subDevIP: String = "",

    var subDevID: String = "",

    var firmwareVersion: String = "",

    var offlineTime: String = "",

    var isSelect: Boolean = false,

    private var needAuth: Int = 0,

) : Parcelable {

    /**
     * This is declared outside the constructor, so Parcelize does not write it and copy() does not
     * carry it; it comes back empty after parceling.
     */
    var originSubDevId: String = ""

    val subDevStatus: SubDeviceStatusEnum
        get() = SubDeviceStatusEnum.valueOfInt(this.subDevState)

    val sucDevAccessProto: SubDeviceProtoEnum
        get() = SubDeviceProtoEnum.valueOfInt(this.subDevAccessProto)

    /**
     * 是否需求设备认证
     */
    val isNeedAuth: Boolean
        get() = this.needAuth == 1

    fun setNeedAuth(needAuth: Int) {
        this.needAuth = needAuth
    }

    override fun equals(other: Any?): Boolean {
        // 先判断是否是同一个对象，再判断是否为空
        if (this === other) return true
        if (other !is NvrSubDevInfoBean) return false

        // 根据需要进行成员变量判断
        if (subDevIP != other.subDevIP) return false
        if (subDevID != other.subDevID) return false
        return true
    }

    /**
     * This combines the same two fields that equals compares, so equal beans always give the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = subDevIP.hashCode()
        result = 31 * result + subDevID.hashCode()
        return result
    }
}
