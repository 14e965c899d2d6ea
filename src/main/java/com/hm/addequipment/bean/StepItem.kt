/*
 * One install step mapped from JSON: description text, its Media and step number, parcelable for
 * Android Parcel transfer.
 */
package com.hm.addequipment.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StepItem(
    @SerializedName("Desc") val desc: String,
    @SerializedName("Media") val media: Media,
    @SerializedName("Step") val step: Int
) : Parcelable
