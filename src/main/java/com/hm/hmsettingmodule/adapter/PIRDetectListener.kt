/*
 * Callbacks through which PIRDetectAdapter hands out its work: save methods store a changed
 * setting, and jump methods receive the clicked row's position.
 */
package com.hm.hmsettingmodule.adapter

import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange

interface PIRDetectListener {

    fun savePIRStatus(openFlag: Boolean)

    fun saveSubEventOpenFlag(eventId: Int, openFlag: Boolean)

    fun saveSensitivity(sensitivity: SensitivityFiveRange)

    fun jumpToDetectDuration(position: Int)

    fun jumpToDetectArea(position: Int)

    fun jumpToSoundAlarm(position: Int)

    fun saveAITrace(openFlag: Boolean)
}
