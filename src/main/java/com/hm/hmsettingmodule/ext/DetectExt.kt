/*
 * Turns weekday numbers (1 for Monday through 7 for Sunday) into display text and bit flags. Both
 * formatWeekFlag overloads return the localized everyday string for seven entries and otherwise
 * join the day names with '、'. getWeekNum maps a day to its bit in a weekly mask.
 */
package com.hm.hmsettingmodule.ext

import com.hm.base.BaseApp
import com.hm.bean.AlarmTimeDuration
import com.hm.pass.utils.getWeekArray
import com.hm.resourcesmodule.R as Resource

fun formatWeekFlag(alarmTimeDuration: AlarmTimeDuration): String {
        // The day numbers come from getWeekArray; after that the steps match the array overload
        // below.
        val weekArray: Array<Int> = getWeekArray(alarmTimeDuration)
        // Only the count is checked, so any seven entries yield the everyday text.
        if (weekArray.size == 7) { //每天
            return BaseApp.app.getString(Resource.string.everyday)
        }

        val stringBuilder = StringBuilder()
        weekArray.forEachIndexed { index, i ->
            val weekStr = getWeekStr(i)
            // The separator precedes every name but the first, so [1, 3] becomes Monday、Wednesday
            // in the current language.
            if (index > 0) {
                stringBuilder.append("、")
            }
            stringBuilder.append(weekStr)
        }
        return stringBuilder.toString()
    }

    fun formatWeekFlag(weekArray: Array<Int>): String {
        if (weekArray.size == 7) { //每天
            return BaseApp.app.getString(Resource.string.everyday)
        }

        val stringBuilder = StringBuilder()
        weekArray.forEachIndexed { index, i ->
            val weekStr = getWeekStr(i)
            if (index > 0) {
                stringBuilder.append("、")
            }
            stringBuilder.append(weekStr)
        }
        return stringBuilder.toString()
    }
    fun getWeekStr(num: Int): String {
        return when (num) {
            1 -> BaseApp.app.getString(Resource.string.monday)
            2 -> BaseApp.app.getString(Resource.string.tuesday)
            3 -> BaseApp.app.getString(Resource.string.wednesday)
            4 -> BaseApp.app.getString(Resource.string.thursday)
            5 -> BaseApp.app.getString(Resource.string.friday)
            6 -> BaseApp.app.getString(Resource.string.saturday)
            7 -> BaseApp.app.getString(Resource.string.sunday)
            else -> ""
        }
    }

    /**
     * Day n maps to 2 to the power n minus one, so 3 gives 4 and 7 gives 64. OR-ing the results
     * builds a mask, and values outside 1..7 give 0.
     */
    fun getWeekNum(num: Int): Int {
        return when (num) {
            1 -> 1
            2 -> 2
            3 -> 4
            4 -> 8
            5 -> 16
            6 -> 32
            7 -> 64
            else -> 0
        }
    }
