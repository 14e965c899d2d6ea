/*
 * Parcelable trigger settings: an open flag that defaults to 1, plus a trigger type and an event
 * id that default to 0.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TriggerInfoBean(
    var openFlag:Int=1,
    var triggerType:Int=0,
    var eventId:Int=0

) : Parcelable{

    /**
     * Reads three ints in the order openFlag, triggerType, eventId, which has to match the order
     * in which the parcel was written.
     */
    constructor(parcel: Parcel) : this() {
        openFlag = parcel.readInt()
        triggerType = parcel.readInt()
        eventId = parcel.readInt()
    }
}
