package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Type defaults to "1"; StepList nests steps, so help can hold further steps.
 */
@Parcelize
data class HelpDialogDesc(
    val StepList: List<GuideStepBean>? = null,
    val Title: String = "",
    val Type: String = "1",
    val Url: String = ""
) : Parcelable
