/*
 * Four tag strings that can be passed in a Parcel.
 */
package com.hm.hmsettingmodule.album.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TagX(
    val leftSubscript: String,
    val type1: String,
    val type2: String,
    val type3: String
) : Parcelable
