/*
 * Holds one point's x and y coordinates as strings, defaulting to "0.0", parcelable via
 * @Parcelize.
 */
package com.hm.pass.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetectPoint(
    var x: String = "0.0",
    var y: String = "0.0"
) : Parcelable
