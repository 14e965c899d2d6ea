/*
 * Holds one algorithm service id as a Parcelable value for passing between Android components;
 * equals, hashCode and toString all derive from that id alone.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlgorithmIdBean(
    /**
     * 算法服务id
     */
    var algorithmId: Int = -1
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmIdBean) return false

        if (algorithmId != other.algorithmId) return false

        return true
    }

    override fun hashCode(): Int {
        // The id itself is the hash, so beans that are equal by id always share a hash.
        return algorithmId
    }

    override fun toString(): String {
        return "AlgorithmIdBean(algorithmId=$algorithmId)"
    }
}
