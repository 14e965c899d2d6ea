/*
 * Help dialog contents: title, type code, URL and optional nested GuideStepBean steps, so steps
 * can nest recursively.
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the other fields, stepList defaults to null.
 */
@Parcelize
data class HelpDialogDesc(
    @SerializedName("StepList") val stepList: List<GuideStepBean>? = null,
    @SerializedName("Title") val title: String = "",
    @SerializedName("Type") val type: String = "1",
    @SerializedName("Url") val url: String = ""
) : Parcelable
