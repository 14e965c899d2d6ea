/*
 * Groups an algorithm's event list and service list into one Parcelable value; equality and
 * hashing use both lists, so they rely on the elements' own equals and hashCode.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlgorithmInfoBean(
    /**
     * 事件信息
     */
    var eventIdList: List<EventInfBean> = ArrayList(),
    /**
     * 服务信息
     */
    var serviceList: List<AlgorithmServiceBean> = ArrayList()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmInfoBean) return false

        // List equality checks elements pairwise in order, so the same entries in a different
        // order compare unequal.
        if (eventIdList != other.eventIdList) return false
        if (serviceList != other.serviceList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventIdList.hashCode()
        // Mixes the two list hashes as 31 * eventHash + serviceHash, so swapping the lists changes
        // the result; for example, hashes 1 and 2 give 33.
        result = 31 * result + serviceList.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlgorithmInfoBean(eventIdList=$eventIdList, serviceList=$serviceList)"
    }
}
