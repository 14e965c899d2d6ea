/*
 * Detection settings that Gson maps to capitalized JSON keys, nesting lists of ReletEvent,
 * AlarmTimeDuration and DetectArea entries.
 */
package com.hm.pass.utils

import com.google.gson.annotations.SerializedName

import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.bean.AlarmTimeDuration
import com.hm.pass.bean.DetectArea

/**
 * Every list defaults to a fresh empty ArrayList per instance, so entries can be added without
 * null checks; sensitivity starts at LOW's integer value, and detectAreaStatus is a string.
 */
data class PirDetectBuss(
    @SerializedName("Status") var status: Int = 0,
    @SerializedName("Sensitive") var sensitive: Int = SensitivityFiveRange.LOW.intValue(),
    @SerializedName("Trace") var trace: Int = 0,
    @SerializedName("Interval") var interval: Int = 0,
    @SerializedName("ReletEvent") var reletEvent: MutableList<ReletEvent> = arrayListOf(),
    @SerializedName("Schedule") var schedule: MutableList<AlarmTimeDuration> = arrayListOf(),
    @SerializedName("DetectAreaStatus") var detectAreaStatus: String = "0",
    @SerializedName("DetectAreaList") var detectAreaList: MutableList<DetectArea> = arrayListOf()
)
