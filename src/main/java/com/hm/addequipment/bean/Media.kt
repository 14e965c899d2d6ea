package com.hm.addequipment.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Media(
    val Type: Int,
    val Url: String
) : Parcelable
