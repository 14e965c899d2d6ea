/*
 * Carries recording settings mapped by Gson to capitalized JSON keys, storing duration as a string
 * behind integer accessors.
 */
package com.evlevio.smarthome.viewer.bean.prop

import com.google.gson.annotations.SerializedName

data class RecordBuss(
    @SerializedName("RecordLoop") var recordLoop: String = "1",
    @SerializedName("RecordFull") var recordFull: String = "1",
    @SerializedName("StreamID") var streamID: String = "0",
    @SerializedName("Duration") var duration: String = "600",
    @SerializedName("RecordMode") var recordMode: Int = 1,
    @SerializedName("RecordPolicyMode") var recordPolicyMode: Int = 0
) {
    /**
     * Parses duration; any parse failure, such as "abc", is logged and yields 6 rather than the
     * 600 default.
     */
    fun getDurationInt(): Int {
        return try {
            java.lang.Integer.parseInt(duration)
        } catch (e: Exception) {
            e.printStackTrace()
            6
        }
    }

    fun setDuration(duration: Int) {
        this.duration = duration.toString()
    }
}
