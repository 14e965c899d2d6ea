/*
 * Carries one detection message: detection name, device name, event and detection time, all
 * defaulting to empty.
 */
package com.hm.message.bean

import android.os.Parcelable
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageItemBean(var detectName: String = "", var deviceName: String = "", var eventBean: EventBean = EventBean(), var detectTime: String = "") : Parcelable
