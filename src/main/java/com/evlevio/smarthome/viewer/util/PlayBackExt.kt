/*
 * Two standalone helpers: one turns the time part of a "date time" string into seconds, the other
 * checks for characters in the Unicode Arabic block.
 */
package com.evlevio.smarthome.viewer.util

fun handleTimeToStamp(time: String?): Int {
    return try {
        if (time != null && time.isEmpty() == false) {
            if (time.contains(" ") == false) return -1
            // Only the token after the first space is used, so "day 01:02:03" gives 1*3600 + 2*60
            // + 3 = 3723. A missing part, a wrong field count or a non-numeric field gives -1.
            val timeDetail = time.split(" ")[1]
            if (timeDetail.contains(":") == false) return -1
            val timeArrays = timeDetail.split(":")
            if (timeArrays.size == 3) {
                timeArrays[0].toInt() * 3600 + timeArrays[1].toInt() * 60 + timeArrays[2].toInt()
            } else {
                -1
            }
        } else {
            -1
        }
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}

fun isArabicString(input: String): Boolean {
    for (ch in input.toCharArray()) {
        if (ch.code in 0x0600..0x06FF) {
            return true
        }
    }
    return false
}
