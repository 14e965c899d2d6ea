/*
 * Holds a day as separate year, month and day strings, also joined with hyphens and no padding.
 */
package com.hm.message.processor

data class DateYMD(
    val year: String,
    val month: String,
    val day: String

) {
    val preciseTime: String = "$year-$month-$day"
}
