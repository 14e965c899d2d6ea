package com.hm.pass.utils

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.hm.bean.AlarmTimeDuration

// Times are seconds of the day; bits 0..6 of weekFlag stand for days 1..7.

fun getFormattedStartTime(alarmTimeDuration: AlarmTimeDuration): String {
    // For example, 3725 s gives hour 1 and min 2, so "01:02".
    val startTime = alarmTimeDuration.startTime
    val hour = startTime / 3600
    val min = startTime / 60 - hour * 60
    return String.format("%02d:%02d", hour, min)
}

fun getWeekArray(alarmTimeDuration: AlarmTimeDuration): Array<Int> {
    val weekFlag = alarmTimeDuration.weekFlag
    val startTime = alarmTimeDuration.startTime
    val endTime = alarmTimeDuration.endTime
    val listWeek: MutableList<Int> = java.util.ArrayList()
    // Flags 0 and 127 both mean every day. For example, 5 sets bits 0 and 2 and gives [1, 3].
    if (weekFlag != 0 && weekFlag != 127) {
        if (weekFlag and 1 > 0) {
            listWeek.add(1)
        }
        if (weekFlag and 2 > 0) {
            listWeek.add(2)
        }
        if (weekFlag and 4 > 0) {
            listWeek.add(3)
        }
        if (weekFlag and 8 > 0) {
            listWeek.add(4)
        }
        if (weekFlag and 16 > 0) {
            listWeek.add(5)
        }
        if (weekFlag and 32 > 0) {
            listWeek.add(6)
        }
        if (weekFlag and 64 > 0) {
            listWeek.add(7)
        }
        // A flag with none of bits 0..6 set, such as 128, falls back to every day.
        return if (listWeek.isEmpty()) {
            arrayOf(1, 2, 3, 4, 5, 6, 7)
        } else listWeek.toTypedArray()
    } else if (startTime == 0 && endTime == 86399) {
        return arrayOf(1, 2, 3, 4, 5, 6, 7)
    } else if (startTime == 0 && endTime == 86340) {
        return arrayOf(1, 2, 3, 4, 5, 6, 7)
    }
    return arrayOf(1, 2, 3, 4, 5, 6, 7)
}


fun getFormattedStartTime(startTime: Int): String {

    val hour = startTime / 3600
    val min = startTime / 60 - hour * 60
    return String.format("%02d:%02d", hour, min)
}

fun getWeekArray(weekFlag: Int): Array<Int> {
    val listWeek: ArrayList<Int> = java.util.ArrayList()
    // Same bit rules as the AlarmTimeDuration overload: 0 and 127 mean every day.
    if (weekFlag != 0 && weekFlag != 127) {
        if (weekFlag and 1 > 0) {
            listWeek.add(1)
        }
        if (weekFlag and 2 > 0) {
            listWeek.add(2)
        }
        if (weekFlag and 4 > 0) {
            listWeek.add(3)
        }
        if (weekFlag and 8 > 0) {
            listWeek.add(4)
        }
        if (weekFlag and 16 > 0) {
            listWeek.add(5)
        }
        if (weekFlag and 32 > 0) {
            listWeek.add(6)
        }
        if (weekFlag and 64 > 0) {
            listWeek.add(7)
        }
        return if (listWeek.isEmpty()) {
            arrayOf(1, 2, 3, 4, 5, 6, 7)
        } else listWeek.toTypedArray()
    } else {
        return arrayOf(1, 2, 3, 4, 5, 6, 7)
    }
}

fun getAlarmTimeDuration(timePolicy: TimePolicyBean): AlarmTimeDuration {
    val startTime = timePolicy.startTime
    val _endTime = timePolicy.endTime
    // An end time of 0 is read as the last second of the day, 23:59:59.
    val endTime = if (_endTime == 0) 86399 else _endTime
    val weekFlag = timePolicy.weekFlag
    // 0 and values above 127 become 127, which means all seven days.
    val acceptWeekFlag = if (weekFlag > 127 || weekFlag == 0) 127 else weekFlag
    return AlarmTimeDuration(startTime, endTime, acceptWeekFlag)
}


fun getFormattedAlarmPeriod(alarmTimeDuration: AlarmTimeDuration): String {
    val startTime = alarmTimeDuration.startTime
    val endTime = alarmTimeDuration.endTime
    val startHour = startTime / 3600
    val startMin = startTime / 60 - startHour * 60
    // 86400 would print as "24:00", so one second less is used and it prints "23:59".
    val tempEndTime = if (86400 == endTime) endTime - 1 else endTime
    val endHour = tempEndTime / 3600
    // For example, 86399 gives hour 23 and 86399 / 60 % 60 = 59.
    val endMin = tempEndTime / 60 % 60
    val _startTime = String.format("%02d:%02d", startHour, startMin)
    val _endTime = String.format("%02d:%02d", endHour, endMin)
    return "$_startTime - $_endTime"
}


fun getFormattedEndTime(alarmTimeDuration: AlarmTimeDuration): String {

    val endTime = alarmTimeDuration.endTime
    val tempEndTime = if (86400 == endTime) endTime - 1 else endTime
    val endHour = tempEndTime / 3600
    val endMin = tempEndTime / 60 % 60

    return String.format("%02d:%02d", endHour, endMin)
}
