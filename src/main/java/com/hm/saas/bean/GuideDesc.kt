package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Type defaults to "1", while Title and Url default to empty strings.
 */
@Parcelize
data class GuideDesc(val  Title:String="",val Url:String="", val Type:String="1") :Parcelable
