/*
 * Parcelable guide page parsed by Gson: an icon, an install URL and the ordered list of
 * GuideStepBean steps.
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuidePageBean(
        @SerializedName("Icon") val icon: String? = "",
        @SerializedName("InstallUrl") val installUrl: String? = "",
        @SerializedName("StepList") val stepList: List<GuideStepBean>? = ArrayList()
) : Parcelable
