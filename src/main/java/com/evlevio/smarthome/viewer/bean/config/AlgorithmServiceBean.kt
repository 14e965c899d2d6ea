/*
 * Describes one IoT algorithm service by its on/off flag, its type and its id as a Parcelable
 * value; equality and hashing look only at serviceId.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlgorithmServiceBean(
    /**
     * 服务是否开启 1：开启
     */
    var openFlag: Int = 0,
    /**
     * iot 服务类型
     */
    var aiIotType: Int = 0,
    /**
     * 服务 id
     */
    var serviceId: Int = 0
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmServiceBean) return false

        // Open and closed copies of the same service count as equal, because only serviceId is
        // compared.
        if (serviceId != other.serviceId) return false

        return true
    }

    override fun hashCode(): Int {
        return serviceId
    }

    /**
     * Only a flag of exactly 1 counts as open; the default 0 and any other value read as closed.
     */
    fun isOpen() = (openFlag == 1)

    override fun toString(): String {
        return "AlgorithmServiceBean(openFlag=$openFlag, aiIotType=$aiIotType, serviceId=$serviceId)"
    }
}
