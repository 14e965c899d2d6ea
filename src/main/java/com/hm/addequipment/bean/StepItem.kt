package com.hm.addequipment.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StepItem(
    val Desc: String,
    val Media: Media,
    val Step: Int
) : Parcelable
