/*
 * Carries one power reading: a time string and a level.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PowerStatBean (
    var powerTime: String = "",
    var powerLevel: Int = 0
): Parcelable {
}
