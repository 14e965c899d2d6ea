/*
 * Defines the playback error codes and search-direction constants, and converts time values
 * between whole-second counts, colon-separated strings and DateTimeHM/DateTimeHMS objects. Each
 * second-count conversion divides by 3600 and then by 60 using integer division, keeping the
 * remainders, while the string parsers split on colons and convert each part with toInt.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

///无错误
const val NO_ERROR = 0

/**
 * 没有事件没有录像
 */
const val EVENT_AND_RECORD_EMPTY = 1

/**
 * 没有SD卡
 */
const val NO_SD_CARD = 2

//设备离线
const val DEVICE_OFFLINE = 3
//设备不支持云存储
const val NO_SUPPORT_CLOUD = 4
///用户未开通云存
const val NOT_OPEN_CLOUD = 5



/**
 * Orders two times by hour, then minute, then second, and returns the first non-zero difference;
 * e.g. 10:05:00 against 10:04:59 ties on hour, then 5 against 4 gives a positive result.
 */
fun DateTimeHMS.compareToHMS(other: DateTimeHMS): Int {
    val hour = this.hour.compareTo(other.hour)
    if (hour != 0) return hour
    val min = this.minute.compareTo(other.minute)
    if (min != 0) return min
    val s = this.second.compareTo(other.second)
    if (s != 0) return s
    return 0
}

/**
 * Truncates to whole minutes: 3725 gives 1 hour with 125 seconds left, then 2 minutes, and the
 * last 5 seconds are dropped. Hours are not wrapped at 24.
 */
fun Int.handleSecondToHM(): DateTimeHM {
    val allH = this / 60 / 60
    val allSecOfH = this - allH * 60 * 60
    val allM = allSecOfH / 60
    return DateTimeHM(allH, allM)
}

/**
 * Same split as handleSecondToHM but keeps the final remainder, so 3725 becomes 1, 2, 5.
 */
fun Int.handleSecondToHMS(): DateTimeHMS {
    val allH = this / 60 / 60
    val allSecOfH = this - allH * 60 * 60
    val allM = allSecOfH / 60
    val allSec = allSecOfH - allM * 60
    return DateTimeHMS(allH, allM, allSec)
}


/**
 * Pads each part below 10 with one leading zero, so 3725 gives "01:02:05"; hours of 100 or more
 * print with three digits.
 */
fun handleSecondToHMSString(allSecond: Int): String {
    val allH = allSecond / 60 / 60
    val allSecOfH = allSecond - allH * 60 * 60
    val allM = allSecOfH / 60
    val allSec = allSecOfH - allM * 60
    val hString: String = if (allH < 10) "0$allH" else "$allH"
    val mString: String = if (allM < 10) "0$allM" else "$allM"
    val sString: String = if (allSec < 10) "0$allSec" else "$allSec"
    return "$hString:$mString:$sString"
}

/**
 * Expects at least two colon-separated integers, e.g. "08:30" gives 8 and 30; parts past the
 * second are ignored, fewer parts throw an index error and non-numeric parts throw
 * NumberFormatException.
 */
fun String.handleStringToHM(): DateTimeHM {
    val split = this.split(":")
    return DateTimeHM(split[0].toInt(), split[1].toInt())
}

/**
 * Needs three integer parts, like "01:02:05"; it fails the same ways as handleStringToHM.
 */
fun String.handleStringToHMS(): DateTimeHMS {
    val split = this.split(":")
    return DateTimeHMS(split[0].toInt(), split[1].toInt(), split[2].toInt())
}

/***向前寻找*/
const val FIND_TIME_PRE = 2

/***向后寻找*/
const val FIND_TIME_NEXT = 0

/***向后寻找，跳过当前*/
const val FIND_TIME_NEXT_JUMP_CURR = 1
