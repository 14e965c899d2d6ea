/*
 * Parcelable event setting whose equality rests on eventId alone.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class EventInfBean(
    var eventId:Int=-1,
    var openFlag:Int=-1,
    var name:String="",
    var algorithmIdList:MutableList<AlgorithmIdBean>? = null
): Parcelable {
    /**
     * Only openFlag 1 reads as open; the default -1 and any other value read as closed.
     */
    val isOpen:Boolean get() = openFlag == 1

    /**
     * Beans that share an eventId are equal even when their name, flag or algorithm list differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInfBean) return false
        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return eventId
    }
}
