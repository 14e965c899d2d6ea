/*
 * Parcelable wrapper around a single scene id, which defaults to zero.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SceneIDBean(
    var sceneId:Int=0

) : Parcelable {

    /**
     * Rebuilds the bean from a parcel by reading one int into sceneId.
     */
    constructor(parcel: Parcel) : this() {
        sceneId = parcel.readInt()
    }
}
