/*
 * Builds the rows for AddCustomPeriodActivity's list and defines the row types that its handlers
 * check. The row order is fixed: start time, end time, a repeat title, day 7, days 1 to 6, then an
 * optional delete row. The activity relies on rows 0 and 1 being the two times. Each day row is
 * checked when its number appears in getWeekArray's result.
 */
package com.hm.hmsettingmodule.activity

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.hm.base.BaseApp
import com.hm.bean.AlarmTimeDuration
import com.hm.hmsettingmodule.ext.getWeekNum
import com.hm.hmsettingmodule.ext.getWeekStr
import com.hm.pass.utils.getFormattedEndTime
import com.hm.pass.utils.getFormattedStartTime
import com.hm.pass.utils.getWeekArray
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

/**
 * Row types compared by the activity's click and save handlers.
 */
const val RIGHT_TEXT = 0
const val RIGHT_CHECK = 1
const val TITLE_ITEM = 2
const val DELETE_ITEM = 3

fun getCustomPeriodData(
    alarmTimeDuration: AlarmTimeDuration,
    timePolicy: TimePolicyBean?,
    showDeleteBtn: Boolean
): MutableList<TimeDuration> {
    val data = mutableListOf<TimeDuration>()
    data.add(
        TimeDuration(
            BaseApp.app.getString(R.string.period_start_time),
            value = getFormattedStartTime(alarmTimeDuration),
            itemType = RIGHT_TEXT,
            orderType = OrderType.first
        )
    )
    data.add(
        TimeDuration(
            BaseApp.app.getString(R.string.period_end_time),
            value = getFormattedEndTime(alarmTimeDuration),
            itemType = RIGHT_TEXT,
            orderType = OrderType.last
        )
    )
    data.add(
        TimeDuration(
            BaseApp.app.getString(R.string.period_repeat),
            itemType = TITLE_ITEM,
        )
    )

    // Day numbers set in the duration; a day row is checked when its number is in this collection.
    val weekDays = getWeekArray(alarmTimeDuration)
    val weekDay7 = getWeekStr(7)
    val weekDayNum7 = getWeekNum(7)
    val openFlag7 = 7 in weekDays
    // Day 7 comes first and is marked OrderType.first, so the day group starts with it and ends
    // with day 6, which is marked OrderType.last.
    data.add(
        TimeDuration(
            weekDay7, openFlag = openFlag7, weekDayNum = weekDayNum7,
            itemType = RIGHT_CHECK,
            orderType = OrderType.first
        )
    )
    for (i in 1 until 7) {
        val weekDay = getWeekStr(i)
        val weekDayNum = getWeekNum(i)
        val openFlag = i in weekDays
        data.add(
            TimeDuration(
                weekDay,
                openFlag = openFlag,
                weekDayNum = weekDayNum,
                itemType = RIGHT_CHECK,
                orderType = if (i == 6) OrderType.last else OrderType.center
            )
        )
    }

    // The delete row is added only for an existing policy, and only when the caller allows it.
    if (timePolicy != null && showDeleteBtn) {
        data.add(
            TimeDuration(
                BaseApp.app.getString(R.string.period_start_time),
                itemType = DELETE_ITEM,
            )
        )
    }
    return data
}
