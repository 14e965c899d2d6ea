/*
 * Parcelable holder for a single integer event id, defaulting to -1.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EventIdBean(
    var eventId: Int = -1) : Parcelable {

}
