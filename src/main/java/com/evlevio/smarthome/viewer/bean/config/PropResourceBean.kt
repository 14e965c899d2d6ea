/*
 * Parcelable holder of four integer values, two for an aiiot type and id and two for a prop type
 * and id, all defaulting to zero.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PropResourceBean(
    var aiiottype:Int=0,
    var aiiotid:Int=0,
    var proptype:Int=0,
    var propid:Int=0):Parcelable{

}
