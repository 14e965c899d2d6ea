/*
 * Holds the message screen's selection state, defaulting the year, month and day to the current
 * date, with an empty device id and default event-type filter.
 */
package com.hm.message.processor

import com.hm.toolconfig.utils.monthName
import com.hm.toolconfig.utils.thisMonth
import com.hm.toolconfig.utils.thisYear
import com.hm.toolconfig.utils.today

data class MessageState(
    var yearMonthPair: Triple<Int, Int, String> = Triple(thisYear(), thisMonth(), monthName),
    var selectDay: String = today(),
    var deviceId: String = "",
    val filterEventTypeList: ArrayList<Int> = defaultEventTypeList,
    val dateItemList: ArrayList<DateYMD> = ArrayList(),
    val calendarList: List<String> = ArrayList()
)
