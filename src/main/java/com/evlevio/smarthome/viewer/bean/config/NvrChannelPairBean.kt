/*
 * Parcelable pairing record for one channel: device id, int result and login credentials; only
 * deviceID is nullable.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class NvrChannelPairBean(
    var channelID: Int=0,
    var deviceID: String?="",
    var result:Int=0,
    var userName:String="",
    var passwd: String=""
) : Parcelable
