/*
 * Describes one algorithm node by its own id, its work type and its base algorithm id as a
 * Parcelable value; each field defaults to -1, and equality and hashing use all three.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AlgorithmNodeBean(
    /**
     * 当前节点的算法 ID
     */
    var algorithmId: Int = -1,
    /**
     * 算法工作类型
     */
    var workType: Int = -1,
    /**
     * 基础算法 id
     */
    var baseAlgorithmId: Int = -1
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmNodeBean) return false

        if (algorithmId != other.algorithmId) return false
        if (workType != other.workType) return false
        if (baseAlgorithmId != other.baseAlgorithmId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = algorithmId
        result = 31 * result + workType
        // Folds the fields as (algorithmId * 31 + workType) * 31 + baseAlgorithmId; for example,
        // 1, 2, 3 gives 33 * 31 + 3 = 1026, and the all-default -1s give -993.
        result = 31 * result + baseAlgorithmId
        return result
    }

    override fun toString(): String {
        return "AlgorithmNodeBean(algorithmId=$algorithmId, workType=$workType, baseAlgorithmId=$baseAlgorithmId)"
    }
}
