/*
 * Holds one calendar day as numeric year, month and day, plus a month label and a tag flag that
 * defaults to false.
 */
package com.hm.message.bean

class CalendarDayBean constructor(val year: Int, val month: Int, val day: Int, val monthStr: String, val hasTag: Boolean = false) {
}
