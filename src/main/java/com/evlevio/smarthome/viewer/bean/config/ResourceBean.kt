/*
 * Parcelable record tying an event id and an integer resource format to a resource URL string.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ResourceBean(
    var eventid:Int=0,
    var resourceFormat:Int=0,
    var resourceUrl:String=""):Parcelable{

}
