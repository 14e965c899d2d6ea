/*
 * Date helpers built on Calendar, the app's DateUtil and java.time. They give today's yyyy-MM-dd
 * string, the current one-based month and year, a localized month name and the number of days in a
 * month.
 */
package com.hm.toolconfig.utils

import android.os.Build
import androidx.annotation.RequiresApi
import com.evlevio.smarthome.viewer.util.DateUtil
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

fun today(): String = DateUtil.date2String("yyyy-MM-dd", Date())

/**
 * Calendar.MONTH counts from zero, so January gives 0 + 1 = 1.
 */
fun thisMonth() = Calendar.getInstance()[Calendar.MONTH] + 1

fun thisYear() = Calendar.getInstance()[Calendar.YEAR]

fun thisMonthString() = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()

/**
 * 1...12
 */
val monthIndex = thisMonthString().toIntOrNull() ?: -1

/**
 * Evaluated once, when the top-level properties are first initialized, so it doesn't change later
 * while the process lives. Example: March gives index 3, which reads array element 2.
 */
val monthName = if (monthIndex in 1..12) {
    BaseApp.app.resources.getStringArray(R.array.month_names)[monthIndex - 1]
} else {
    "Unknown Month"
}

/**
 * LocalDate needs API 26. LocalDate.of throws for a month outside 1..12. Example: year 2024, month
 * 2 gives 29.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getDaysInMonth(year: Int, month: Int): Int {
    val date = LocalDate.of(year, month, 1) // 构造日期对象，日设为1
    return date.lengthOfMonth() // 获取该月份的天数
}
