package com.evlevio.smarthome.viewer.constant

import org.json.JSONObject

/**
 * Describes an uploaded sound file to the cloud: the file type as a JSON string.
 */
object SoundFileType {
    @JvmStatic
    fun getSoundFileTypeByJsonString(type: Int): String = JSONObject().put("SoundType", type).toString()
}
