/*
 * One parcelable guide step parsed by Gson, with description text, confirm-button and media
 * descriptors, and a help dialog.
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Missing nested keys fall back to empty instances instead of null.
 */
@Parcelize
data class GuideStepBean(
        @SerializedName("ConfirmButton") val confirmButton: GuideDesc = GuideDesc(),
        @SerializedName("Desc") val desc: String = "",
        @SerializedName("Help") val help: HelpDialogDesc = HelpDialogDesc(),
        @SerializedName("Media") val media: GuideDesc = GuideDesc()
) : Parcelable
