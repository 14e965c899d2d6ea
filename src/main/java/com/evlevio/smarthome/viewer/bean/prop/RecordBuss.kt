package com.evlevio.smarthome.viewer.bean.prop

data class RecordBuss(
    var RecordLoop: String = "1",
    var RecordFull: String = "1",
    var StreamID: String = "0",
    var Duration: String = "600",
    var RecordMode: Int = 1
) {
    /**
     * Parses Duration as an Int. When it is not numeric, this logs the exception and returns 6.
     */
    fun getDuration_2(): Int {
        return try {
            java.lang.Integer.parseInt(Duration)
        } catch (e: Exception) {
            e.printStackTrace()
            6
        }
    }

    fun setDuration(duration: Int) {
        Duration = duration.toString()
    }
}
