package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable despite its default, so readers must still handle null.
 */
@Parcelize
data class GuidePageBean(
        val Icon: String? = "",
        val InstallUrl: String? = "",
        val StepList: List<GuideStepBean>? = ArrayList()
) : Parcelable
