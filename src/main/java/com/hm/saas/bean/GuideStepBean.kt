package com.hm.saas.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Sub-objects are non-null and default to empty instances, so reads need no null checks.
 */
@Parcelize
data class GuideStepBean(
        val ConfirmButton: GuideDesc = GuideDesc(),
        val Desc: String = "",
        val Help: HelpDialogDesc = HelpDialogDesc(),
        val Media: GuideDesc = GuideDesc()
) : Parcelable
