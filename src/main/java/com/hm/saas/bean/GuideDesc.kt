/*
 * Parcelable guide entry whose title, URL and type Gson reads from capitalized JSON keys; type
 * defaults to "1".
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuideDesc(@SerializedName("Title") val title:String="",@SerializedName("Url") val url:String="", @SerializedName("Type") val type:String="1") :Parcelable
