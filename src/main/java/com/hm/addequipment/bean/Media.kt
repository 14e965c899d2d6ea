/*
 * One media entry of a step: a numeric Type and a Url, mapped from JSON, parcelable.
 */
package com.hm.addequipment.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Media(
    @SerializedName("Type") val type: Int,
    @SerializedName("Url") val url: String
) : Parcelable
