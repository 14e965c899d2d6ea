/*
 * Converts between date-time strings, epoch seconds or milliseconds, "H:mm" clock strings and
 * second counts, and creates a new SimpleDateFormat on every call so that no formatter is shared.
 * All parsing and formatting uses the device's default time zone, except convertUtcToLocalDate,
 * which parses as GMT. The helpers stand alone, except that dateToCurrentDay builds on
 * dateToMillis. Failure handling differs by method: some declare ParseException and let it
 * propagate, while others log and fall back to zero, zeros, an empty string or the current time.
 */
package com.evlevio.smarthome.viewer.util

import android.annotation.SuppressLint
import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.TimeBean

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateUtils {
    companion object {
        const val DATE_FORMAT_SHORT = "yyyy-MM-dd" // 短日期格式
        const val DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss" // 长日期格式
        /**
         * Inputs are epoch seconds; they are scaled to ms, and the absolute difference is
         * integer-divided into whole hours, so 0 and 5400 give 5,400,000 ms and then 1.
         */
        fun getDistanceTimes(starttime: Long, endtime: Long): Long? {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var timestart = 0L
            var timeend = 0L
            try {
                //时间戳转时间
                timestart = starttime * 1000
                timeend = endtime * 1000
                var diff = 0L
                // Taking the absolute difference makes the argument order irrelevant.
                if (timestart < timeend) {
                    diff = timeend - timestart
                } else {
                    diff = timestart - timeend
                }

                return diff / (60 * 60 * 1000)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return 0
        }

        /*
         * 时间转换定标:
         * 1天 = 24小时 = 1440分钟  = 86400秒
         * 1小时 = 60分钟  = 3600秒
         * 1分钟 = 60秒
         */
        fun getDistanceTimes(starttime: String?, endtime: String?): LongArray? {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var one: Date
            var two: Date
            var day: Long = 0
            var hour: Long = 0
            var min: Long = 0
            var sec: Long = 0
            try {
                one = df.parse(starttime)
                two = df.parse(endtime)
                var time1 = one.getTime()
                var time2 = two.getTime()
                var diff: Long
                if (time1 < time2) {
                    diff = time2 - time1
                } else {
                    diff = time1 - time2
                }
                // Each unit subtracts what the larger units already took; for example, 90,061,000
                // ms gives day 1, hour 25−24=1, min 1501−1440−60=1 and sec 1.
                day = diff / (24 * 60 * 60 * 1000)
                hour = diff / (60 * 60 * 1000) - day * 24
                min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
                sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
            } catch (e: ParseException) {
                // After a ParseException the array returned is [0, 0, 0, 0], since the fields keep
                // their initial values.
                e.printStackTrace()
            }

            return longArrayOf(day, hour, min, sec)
        }


        /**
         * Result is bdate minus smdate in whole days, truncated toward zero and negative when
         * bdate is earlier; parse errors reach the caller.
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetween(smdate: String, bdate: String): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(smdate)
            val time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            val time2 = cal.timeInMillis
            return ((time2 - time1) / (1000 * 3600 * 24)).toString().toInt()
        }

        /**
         * Same calculation as daysBetween, but both strings must use dots, as in "yyyy.MM.dd".
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetweenFormatPoint(smdate: String, bdate: String): Int {
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(smdate)
            val time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            val time2 = cal.timeInMillis
            return ((time2 - time1) / (1000 * 3600 * 24)).toString().toInt()
        }

        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetween(smdate: Date, bdate: Date): Int {
            // Formatting and reparsing drops the time of day, so 23:59 on one day and 00:01 on the
            // next count as 1 day, and two times on the same date count as 0.
            var format = SimpleDateFormat("yyyy-MM-dd")
            var sdate = format.format(smdate)
            var edate = format.format(bdate)
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val smdate: Date = sdf.parse(sdate)
            val badte: Date = sdf.parse(edate)
            val cal = Calendar.getInstance()
            cal.time = smdate
            val time1 = cal.timeInMillis
            cal.time = badte
            val time2 = cal.timeInMillis
            return ((time2 - time1) / (1000 * 3600 * 24)).toString().toInt()
        }

        /**
         * 是否超过一天
         * @param seconds //秒
         */
        fun isMoreThanDay(seconds: Long): Boolean {
            // Integer division makes this true only from 86,400 seconds upward; 86,399 and any
            // negative value give false.
            return (seconds) / (24 * 3600) > 0
        }

        @Throws(ParseException::class)
        fun convertUtcToLocalDate(utcString: String): Date? {
            var utcDateTime = utcString
            // Replacing T and Z with spaces lets the plain pattern read an ISO-style value; parse
            // stops after the seconds and ignores the trailing text.
            utcDateTime = utcDateTime.replace("T", " ").replace("Z", " ")

            var utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // GMT makes the wall time count as UTC; the returned Date is an instant, and it only
            // becomes local time when formatted later.
            utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"))
            return utcFormat.parse(utcDateTime)
        }

        /**
         * 日期转当前天数
         *
         * @param dateTime
         * @return
         */
        fun dateToCurrentDay(dateTime: String): Float {
            val retime: Long
            // Signed time until dateTime, so past dates give negative days.
            retime = (dateToMillis(dateTime) - System.currentTimeMillis()) / 1000 // 秒
            val apTime = retime
            val minutes = apTime / 60 // 分钟
            // Minutes are truncated to whole values first and then divided by 1440 as a float, so
            // 36 hours ahead gives 2160 minutes and then 1.5. An unparseable string yields about
            // 0, because dateToMillis falls back to now.
            val days = (minutes / 60 / 24.00f)
            var res = days.toString()
            return days
        }

        @SuppressLint("SimpleDateFormat")
        fun dateToMillis(dateTime: String): Long {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Starting from Date() means a parse failure returns the current time rather than 0.
            var date = Date()
            try {
                date = sdf.parse(dateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return date.time
        }


        /**
         * 时间转成秒
         *
         * @param dateTime
         * @return
         */
        fun timeToMin(dateTime: String): Long // 11:00
        {
            var minTime: Long = 0
            // Returns seconds, hour×3600 + min×60, so "11:00" gives 39,600; an empty string gives
            // 0, and an empty part on either side of the colon counts as 0.
            if (!TextUtils.isEmpty(dateTime)) {
                val timeStr = dateTime.split(":")
                val hour = if (TextUtils.isEmpty(timeStr[0])) 0 else Integer.parseInt(timeStr[0])
                val min = if (TextUtils.isEmpty(timeStr[1])) 0 else Integer.parseInt(timeStr[1])
                minTime = hour.toLong() * 3600 + min * 60
            }
            return minTime
        }

        /**
         * 时间转毫秒
         */
        fun hourToMillis(dateTime: String): Long {
            var minTime: Long = 0
            // Needs a colon and at least two parts; an empty part adds nothing, and any third part
            // such as seconds is ignored, so "01:30" gives 5,400,000.
            if (dateTime.contains(":")) {
                val timeStr = dateTime.split(":")
                if (timeStr.size > 1) {
                    if (!TextUtils.isEmpty(timeStr[0])) {
                        minTime += timeStr[0].toInt() * 60L * 60 * 1000
                    }
                    if (!TextUtils.isEmpty(timeStr[1])) {
                        minTime += timeStr[1].toInt() * 60L * 1000
                    }
                }
            }
            return minTime
        }

        // 字符串日期转成时间戳
        fun dateToStamp(time: String?): Long {
            // isEmpty has already rejected null before the !! below. Empty or unparseable input
            // both return 0, so 0 cannot be told apart from a failure.
            if (TextUtils.isEmpty(time)) return 0;

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val date = simpleDateFormat.parse(time!!)
                return date.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0;
        }

        /**
         * 将秒转成成小时
         *
         * @param sumSecond
         * @return
         */
        fun turnSecondHour(sumSecond: Int): String {
            // Only non-positive input gets "00:00"; otherwise the result is just the whole hour
            // count, zero-padded to two digits, so 5400 gives "01" and 360,000 gives "100".
            if (sumSecond <= 0) {
                return "00:00"
            }
            var hour = sumSecond / (60 * 60)
            var hours = String.format("%02d", hour)
            return "$hours"
        }

        fun stampToDate(timeMillis: Long): String {
            try {
                // Formats in the default zone; if an exception occurs it is logged and "" is
                // returned.
                var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                var date = Date()
                date.time = timeMillis
                return simpleDateFormat.format(date)
            } catch (e: Exception) {
                ZJLog.i("BaseDateUtil.stampToDate", e.message)
            }
            return ""
        }

        /**
         * 时间戳转时间
         * @param milliss
         * *
         * @return
         */
        fun simpleDateFormat(milliss: Long): String {

            val milliseconds = milliss
            println(milliseconds)
            val date = Date(milliseconds)
            // Date only, in the default zone; the time of day is dropped.
            val df = SimpleDateFormat("yyyy-MM-dd")
            return df.format(date)
        }

        fun simpleDateFormat(mill: Long, format: String): String {
            // The caller supplies the pattern, and an invalid pattern makes the SimpleDateFormat
            // constructor throw IllegalArgumentException, which is not caught here.
            val date: SimpleDateFormat = SimpleDateFormat(format)
            return date.format(Date(mill))
        }

        fun simpleDateFormatPoint(milliss: Long): String {

            val milliseconds = milliss
            println(milliseconds)
            val date = Date(milliseconds)
            // Same as simpleDateFormat(Long) but with dotted separators.
            val df = SimpleDateFormat("yyyy.MM.dd")
            return df.format(date)
        }

        /**
         * 秒值转成时分秒
         *
         * @param sumSecond
         * @return
         */
        fun secondToTime(sumSecond: Int): String {
            if (sumSecond <= 0) {
                return "00:00:00"
            }
            // Hours wrap modulo 24 and days are dropped, so 90,061 seconds gives "01:01:01".
            var hour = sumSecond / (60 * 60) % 24;
            var hours = hour.toString()
            if (hour < 10) {
                hours = "0$hour"
            }

            var minnus = sumSecond % 3600
            var minute = minnus / 60 % 60
            var minutes = minute.toString()
            if (minute < 10) {
                minutes = "0$minute"
            }

            var seconds = (minnus - minute * 60).toString()
            var second = minnus - minute * 60
            if (second < 10) {
                seconds = "0$second"
            }
            return "$hours:$minutes:$seconds"
        }

        fun parseTime(time: String, timeBean: TimeBean) {
        }

        /**
         * 秒值拆分成时分秒写入timeBean
         */
        fun parseTime(second: Int, timeBean: TimeBean) {
            // Same split as secondToTime, but with no guard for values below one: -61 gives hour
            // 0, minute -1 and second -1, because Kotlin's % keeps the sign.
            val hour = second / (60 * 60) % 24
            val minnus = second % 3600
            val minute = minnus / 60 % 60
            timeBean.hour = hour
            timeBean.minute = minute
            timeBean.second = minnus - minute * 60
        }

        /**
         * 获取当前时区Id
         */
        fun getCurrentAreaId(): String {
            // Returns the same zone ID that BleUtils.getBleWriteData reads directly from
            // TimeZone.getDefault().
            val tz = TimeZone.getDefault()
            return tz.getID();//Asia/Shanghai
        }

        /**
         * 获取相对今天偏移oldDay天的日期
         *
         * @param oldDay
         * @return
         */
        fun getOldDay(oldDay: Int): String {
            val df = SimpleDateFormat("yyyy-MM-dd")
            val date = Date()
            val now = df.format(date)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Positive offsets move forward and negative ones move back; Calendar.add carries over
            // month and year boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, oldDay)
            val toDay = calendar.time
            return df.format(toDay)
        }

        /**
         * 时间加上若干小时
         *
         * @param timeStr
         * @param duration
         * @return
         */
        fun getTimeAddHour(timeStr: String, duration: Int): String {
            try {
                // Only exact five-character "HH:mm" input is handled; any other length, or a
                // non-numeric part, gives "00:00".
                if (timeStr.length == 5) {
                    val timeArray: List<String> =
                        timeStr.split(":")
                    var currentHour = timeArray[0].toInt()
                    val currentMinute = timeArray[1].toInt()
                    // Only one 24 is subtracted, so "22:30" plus 3 gives "01:30", but a sum of 48
                    // or more stays above 23.
                    if (currentHour + duration <= 23) {
                        currentHour += duration
                    } else {
                        currentHour = currentHour + duration - 24
                    }
                    return String.format("%02d:%02d", currentHour, currentMinute)
                }
                return "00:00"
            } catch (e: Exception) {
                return "00:00"
            }
        }

        fun getTimeZoneOffsetHours(): Int {
            //设备时区相对UTC相差几个小时
            val tz = TimeZone.getDefault()
            // rawOffset ignores daylight saving, and integer division truncates toward zero, so
            // +5:30 (19,800,000 ms) gives 5 and −3:30 gives −3.
            return tz.rawOffset / 1000 / 3600
        }
    }
}
