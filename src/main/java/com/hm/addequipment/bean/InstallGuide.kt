/*
 * Holds an install guide's steps, read from the JSON key StepList and parcelable.
 */
package com.hm.addequipment.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstallGuide(
    @SerializedName("StepList") val stepList: List<StepItem>? = emptyList()
) : Parcelable
