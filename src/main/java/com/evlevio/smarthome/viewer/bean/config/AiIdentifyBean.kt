/*
 * Holds a recognition confidence with a nullable list of names, parcelable through Parcelize and
 * shallowly cloneable.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AiIdentifyBean(var confidence: Double = 0.0, var nameList: MutableList<AiNameBean?>? = mutableListOf()) : Parcelable, Cloneable {
    /**
     * Object.clone copies fields only, so the clone shares nameList with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "AiIdentifyBean{confidence=$confidence, nameList=$nameList}"
    }
}
