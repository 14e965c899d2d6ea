/*
 * A Parcelable holding three required strings; @Parcelize generates the parcel code, and @Keep
 * stops shrinking from removing or renaming the class.
 */
package com.hm.hmsettingmodule.album.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Infolist(
    val icourl: String,
    val maintitle: String,
    val subtitle: String
) : Parcelable
