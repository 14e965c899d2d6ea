/*
 * Parcelable record tying one channel number to a device id, with isBind held as an int flag.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class NvrChannelInfoBean(
    var channelID: Int=0,
    var deviceID: String="",
    var isBind: Int=0
) : Parcelable
