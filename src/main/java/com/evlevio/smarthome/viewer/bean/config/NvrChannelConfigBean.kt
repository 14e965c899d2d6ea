/*
 * Parcelable channel setup: a channel limit plus a mutable list of per-channel bindings, empty by
 * default.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NvrChannelConfigBean(
    var maxChannels: Int=0,
    var channelInfos: MutableList<NvrChannelInfoBean> = ArrayList()
) : Parcelable
