/*
 * Static helpers that move times between strings, Date objects and millisecond values using
 * SimpleDateFormat and Calendar, building a new formatter on each call. Many of them catch a parse
 * or format failure, print the stack trace and return a fallback such as an empty string, "00:00"
 * or 0 instead of throwing. Several read the current clock or the device's default time zone.
 * GTMToLocal converts a GMT time string to local time and, when the app language is LANGUAGE_FA,
 * hands the result to DateConverter.
 */
package com.evlevio.smarthome.viewer.util;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 描述：解决时间格式的转换的工具类
 */
public class DateUtil extends BaseUtil {

    //返回一个yyyy-MM-dd HH:mm:ss时间的字符串
    public static String parseTime() {
        //如果要格式化的时间的格式
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the current clock in the device's default time zone.
        try {
            return sf.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //返回一个HH:mm时间的字符串
    public static String parseTime(long time) {
        //如果要格式化的时间的格式
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        try {
            // Formats an epoch-millisecond value as hour and minute in the default time zone; for
            // example, 5,400,000 gives "01:30" on a device set to GMT.
            return sf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00:00";
    }

    public static String GTMToLocal(String GTMDate) {
        // 设置时间为0的时区
        String GTM = "GMT00:00";
        // Null or empty input yields an empty string.
        if (TextUtils.isEmpty(GTMDate)) {
            return "";
        }
        // 获取要转化的时间的格式  例如:2016-12-17 18:08:08
        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);

        // The input is read as a GMT wall time to get an epoch value, then the same formatter,
        // switched to the default zone, writes that instant back in the same pattern; for example,
        // 12:00:00 on a GMT+3 device comes out as 15:00:00.
        try {
            // 设置要转化的时间为0的时区
            format.setTimeZone(TimeZone.getTimeZone(GTM));
            // 将传递的时间装换为时间戳
            long millis = format.parse(GTMDate).getTime();
            // 将要转化的时间设为本地时区
            format.setTimeZone(TimeZone.getDefault());
            // 时间戳转化为本地时区的时间
            GTMDate = format.format(millis);
            if(isPersiaDate()) {
                return DateConverter.getPersianDateFormat(GTMDate, DATE_FORMAT);
            }
            return GTMDate;
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails, GTMDate still holds the input, so the input comes back unchanged;
            // if only the DateConverter step fails, the already converted local string is
            // returned.
            return GTMDate;
        }
    }

    /**
     * 加上或减去时间对应区间上的日期
     * _day为天数，正数表示加，负数表示减
     */
    public static String calculateByDate(String date, String pattern, int _day) {
        // Stays empty when the date does not match the pattern.
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat();

            sdf.applyPattern(pattern);
            Date dDate = sdf.parse(date);
            long time = dDate.getTime();
            // Shifts by whole 24-hour blocks of milliseconds, then reformats with the same
            // pattern; for example, _day = -2 subtracts 172,800,000 ms.
            time += (_day * 86400 * 1000L);
            result = date2String(pattern, new Date(time));
        } catch (ParseException e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * 描述：将日期根据进行 转换
     */
    public static String date2String(String pattern, Date date) {
        // An empty or null pattern, or a null date, gives an empty string instead of an exception.
        if (pattern == null || "".equals(pattern)) {
            return "";
        }
        if (date == null) {
            return "";
        }
        SimpleDateFormat serverTime = new SimpleDateFormat(pattern, Locale.US);
        serverTime.applyPattern(pattern);
        return serverTime.format(date);

    }

    /**
     * Parses with one pattern and reformats with another through date2String; empty input, or a
     * string that does not parse, gives an empty string.
     */
    public static String dateString2dateString(String dateString,
                                               String pattern, String resultPatter) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }

        Date date;
        try {
            SimpleDateFormat serverTime = new SimpleDateFormat(pattern, Locale.US);
            serverTime.applyPattern(pattern);
            date = serverTime.parse(dateString);

            return date2String(resultPatter, date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String formatMonthDayLocalized(String dateString, String pattern, Locale local) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        }

        Date date;
        try {
            SimpleDateFormat serverTime = new SimpleDateFormat(pattern, Locale.US);
            date = serverTime.parse(dateString);
            String patter;
            // The input is always parsed with US month names; only the output pattern and the
            // locale used for month names follow the argument. Chinese locales get a month-day
            // pattern with 月 and 日, UK puts the day first, and US and every other locale put the
            // month first.
            if (Locale.CHINA.equals(local) || Locale.SIMPLIFIED_CHINESE.equals(local)) {
                patter = "M月d日";
            } else if (Locale.US.equals(local)) {
                patter = "MMM d";
            } else if (Locale.UK.equals(local)) {
                patter = "d MMM";
            } else {
                patter = "MMM d";
            }
            serverTime = new SimpleDateFormat(patter, local);

            return serverTime.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 将HH:mm格式的时间转换为毫秒值
     */
    public static long formatTime(String time) {
        // Parsing only hour and minute leaves the date at the epoch day in the default time zone,
        // so the result is the time of day in millis shifted by that zone's offset; for example,
        // "01:30" gives 5,400,000 under GMT. A parse failure gives 0.
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {
            return df.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String DATE_FORMAT_SHORT = "yyyy-MM-dd";
    public static String DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FORMAT_MMDD = "M.d";
    public static String DATE_FORMAT_MM_DD = "d-M";

    public static String getDay() {
        // Today's date in the default zone, in DATE_FORMAT_SHORT.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_SHORT);
        try {
            return format.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算某月的最大天数，目前总是返回空字符串
     */
    public static String getMonthMaxDay(int year, int month) {
        //根据年月获取当月的第一天
        Calendar cal = Calendar.getInstance();
        cal.set(year, month + 1, 1);
        //当前月-1后的最后一天
        cal.add(Calendar.DAY_OF_MONTH, -1);
        int curMonth = new Date().getMonth();
        int curDay = cal.get(Calendar.DAY_OF_MONTH);
        return "";
    }

    /**
     * 获取两个date之间相隔的天数
     */
    public static int getTimeDistance(Date beginDate, Date endDate) {
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(beginDate);
        Calendar endDay = Calendar.getInstance();
        endDay.setTime(endDate);
        long startMillis = startDay.getTime().getTime();
        long endMillis = endDay.getTime().getTime();
        // Counts whole 24-hour periods between the two instants, rounded toward zero. The end is
        // then moved back by that many days plus one; if it lands on the start's day of the month,
        // one more day is counted. For example, 10:00 to 09:00 three days later is 71 h, giving 2,
        // and moving back 3 days lands on the start day, so the result is 3. From 10:00 to 11:00
        // two days later is 49 h, giving 2, and moving back 3 lands a day earlier, so the result
        // stays 2.
        int day = (int) ((endMillis - startMillis) / (24 * 60 * 60 * 1000));
        endDay.add(Calendar.DAY_OF_MONTH, -day);
        endDay.add(Calendar.DAY_OF_MONTH, -1);
        if (startDay.get(Calendar.DAY_OF_MONTH) == endDay.get(Calendar.DAY_OF_MONTH)) {
            day += 1;
        }
        return day;
    }

    /**
     * 获取指定日期为星期几
     */
    public static int getWeekOfDate(String dateString) {
        Calendar mCalendar = Calendar.getInstance();

        Date date = new Date(DateUtils.Companion.dateToMillis(dateString));
        mCalendar.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 for Sunday up to 6
        // for Saturday.
        int mDay = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (mDay < 0) {
            mDay = 0;
        }
        return mDay;
    }

    public static String getYearMonth() {
        Calendar calendar = Calendar.getInstance();

        // Current year and month in the default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(calendar.getTime());
    }

    private static boolean isPersiaDate() {
        boolean result = false;
        try {
            // Any exception from the language lookup counts as false.
            result = ZJUtil.getCurLanguage() == ZJUtil.LANGUAGE_FA;
        } catch (Exception ignore) {
            // ignore
        }

        return result;
    }


    /**
     * 描述：获取当前时间，格式为HH:mm:ss.
     *
     * @return the short time
     */
    public static String parseTimeHMS() {
        //如果要格式化的时间的格式
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        try {
            return sf.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将秒数格式化为 "分:秒" 格式
     */
    public static String parseTimeMS(int progress) {
        StringBuilder formatBuilder = new StringBuilder();
        try {
            // Splits seconds into minutes and seconds, each padded to at least two digits; for
            // example, 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
            int minutes = progress / 60;
            int seconds = progress % 60;
            if (minutes < 10) {
                formatBuilder.append("0");
            }
            formatBuilder.append(minutes).append(":");
            if (seconds < 10) {
                formatBuilder.append("0");
            }
            formatBuilder.append(seconds);

        } catch (Exception e) {
            formatBuilder.append("00:00");
            e.printStackTrace();
        }
        return formatBuilder.toString();
    }

    public static String stampToDate(long timeStamp, String format, boolean real) {

        try {

            if (real) {
                // With real set, one day (86,400,000 ms) is added before formatting.
                timeStamp += (long) 60 * 60 * 24 * 1000;
            }

            DateFormat dateFormat = new SimpleDateFormat(format);

            // Output is always in GMT+0, not the device's zone; an invalid pattern or any other
            // failure gives an empty string.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date date = new Date();
            date.setTime(timeStamp);

            return dateFormat.format(date);
        } catch (Exception e) {
        }
        return "";
    }
}
