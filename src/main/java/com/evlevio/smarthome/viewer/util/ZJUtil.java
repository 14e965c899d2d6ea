/*
 * Static helpers with no shared state for locale and country lookups, pixel and screen sizes, file
 * bytes, fisheye cameras and date strings. Every formatter is built fresh through gmt or local;
 * the two differ only in locale, and the conversions pick one for reading and one for writing. The
 * parsing methods catch parse failures and fall back to the input string, 0 or an unfilled
 * TimeBean rather than throwing. parseTime and parseYMDTime share fill for the date fields, and
 * getCurStamp builds its result from parseTime.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.evlevio.smarthome.viewer.api.HMViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.LanguageEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * SDK helpers for languages, screen sizes and times. Times are "yyyy-MM-dd HH:mm:ss" strings in the
 * device zone. The "GMT" forms write Latin digits of the Gregorian calendar (the form the cloud and
 * the device take); the others write in the device locale, for display.
 */
public class ZJUtil {
    /** Cloud language code of Persian; the others are those of LanguageEnum, -1 for the rest. */
    public static final int LANGUAGE_FA = 15;
    /**
     * The pattern of the stored times that dateToStamp, stampToDate and parseTime read and write.
     */
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static int getCurLanguage() {
        // Persian is tested first, so it maps to LANGUAGE_FA whatever the enum holds; other
        // languages match the first enum name, in declaration order, that starts with the ISO
        // language code, else -1.
        String lang = Locale.getDefault().getLanguage();
        if ("fa".equals(lang)) {
            return LANGUAGE_FA;
        }
        for (LanguageEnum e : LanguageEnum.values()) {
            if (e.name().startsWith(lang)) {
                return e.intValue();
            }
        }
        return -1;
    }

    public static LanguageEnum getCurLanguageEnum() {
        return LanguageEnum.valueOfInt(getCurLanguage());
    }

    public static boolean isChineseLanguageArea() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static String getCurCountry() {
        return Locale.getDefault().getCountry();
    }

    /** The SIM's country (upper case), else the locale's. */
    public static String getCountryID(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // tm is null when the device has no telephony service, and the SIM country is empty
        // without a SIM; both cases fall back to the locale's country.
        String iso = tm == null ? null : tm.getSimCountryIso();
        // Upper-casing with Locale.US keeps a Turkish default locale from turning i into a dotted
        // capital.
        return TextUtils.isEmpty(iso) ? getCurCountry() : iso.toUpperCase(Locale.US);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, as ScaleUtils.dip2px does.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A fisheye (360/720) lens, by the first lens of the device's camera info. */
    public static boolean isFishCamera(String deviceId) {
        CameraBean camera = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId);
        List<LensBean> lens = camera == null ? null : camera.getLensList();
        // No camera info or no lenses counts as not fisheye.
        if (lens == null || lens.isEmpty()) {
            return false;
        }
        return CamLensTypeEnum.valueOfInt(lens.get(0).getLensType()) != CamLensTypeEnum.NORMAL;
    }

    /** The centred square of a fisheye frame, which holds its circle. */
    public static Bitmap cropFishBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = Math.min(w, h);
        // E.g. 1920x1080 gives a 1080 square starting at x 420, y 0.
        return Bitmap.createBitmap(bitmap, (w - size) / 2, (h - size) / 2, size, size);
    }

    public static byte[] readFile(String filePath) {
        File file = new File(filePath);
        // Missing paths and directories give null, as do read errors below.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                // read may return fewer bytes than asked, so it loops; if the file ends early, the
                // rest of the array stays zero.
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /** Four bytes, least significant first (the native SDK's byte order). */
    public static int byteArrayToInt(byte[] b) {
        // & 0xff stops a negative byte from sign-extending over the higher bits; {1, 2, 0, 0}
        // gives 0x0201, which is 513. Fewer than four bytes throws.
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    private static SimpleDateFormat gmt(String pattern) {
        // A new formatter per call means threads never share one. It parses in the device time
        // zone, so only the locale differs from local.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    private static SimpleDateFormat local(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long dateToStamp(String time) {
        try {
            // Falls back to the device locale's digits, then to 0, so 0 also means the time did
            // not parse.
            return gmt(FULL).parse(time).getTime();
        } catch (Exception e) {
            try {
                return local(FULL).parse(time).getTime();
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    public static String stampToDate(long stamp) {
        return gmt(FULL).format(new Date(stamp));
    }

    public static String date2String(String pattern) {
        return local(pattern).format(new Date());
    }

    public static String date2StringGMT(String pattern) {
        return gmt(pattern).format(new Date());
    }

    public static String parseTimeFormater(String pattern) {
        return date2StringGMT(pattern);
    }

    /** The same time, written with Latin digits in the pattern. */
    public static String dateStringGMT(String time, String pattern) {
        try {
            // Read with the locale's digits and written with Latin ones; the input comes back
            // unchanged if it doesn't parse.
            return gmt(pattern).format(local(pattern).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    public static String dateString2dateString(String time, String from, String to) {
        try {
            // The reverse of dateStringGMT: Latin digits are read and the locale's are written, in
            // another pattern.
            return local(to).format(gmt(from).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    public static String dateString2dateStringGMT(String time, String from, String to) {
        try {
            return gmt(to).format(gmt(from).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    /** A time written in the device locale, in the pattern `to` with Latin digits. */
    public static String dateDisplayString2dateString(String time, String from, String to) {
        try {
            return gmt(to).format(local(from).parse(time));
        } catch (Exception e) {
            // Falls back to reading the Latin form, which returns the input unchanged if it fails
            // too.
            return dateString2dateStringGMT(time, from, to);
        }
    }

    /** end less start in ms; 0 when either does not parse. */
    public static long calculateTime(String start, String end, String pattern) {
        try {
            // E.g. start "10:00:00" and end "10:01:30" in "HH:mm:ss" give 90000; an end before the
            // start gives a negative value.
            return gmt(pattern).parse(end).getTime() - gmt(pattern).parse(start).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String calculateByMilliSecond(String time, String pattern, long milliSecond) {
        try {
            SimpleDateFormat f = gmt(pattern);
            // milliSecond may be negative. Fields the pattern drops are lost, so "23:59:30" plus
            // 60000 in "HH:mm:ss" gives "00:00:30".
            return f.format(new Date(f.parse(time).getTime() + milliSecond));
        } catch (Exception e) {
            return time;
        }
    }

    /** Whole calendar days from `from` to `to` (negative when `to` is earlier). */
    public static long getTimeDistance(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        long days = 0;
        int sign = a.before(b) ? 1 : -1;
        // Steps one day at a time until year and day of year match, so time of day is ignored:
        // 23:00 one day to 01:00 the next is 1. The cost grows with the distance.
        while (a.get(Calendar.YEAR) != b.get(Calendar.YEAR) || a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR)) {
            a.add(Calendar.DAY_OF_YEAR, sign);
            days += sign;
        }
        return days;
    }

    /** "HH:mm:ss" of ms since the start of a day. */
    public static String generateTime(long ms) {
        long seconds = ms / 1000;
        // Hours do not wrap at 24: 3725000 gives 01:02:05, and 90000000 gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** ms since the start of the day of a "yyyy-MM-dd HH:mm:ss" time. */
    public static long getCurStamp(String time) {
        TimeBean t = parseTime(time);
        // E.g. 13:05:09 gives ((13*60+5)*60+9)*1000 = 47109000; a time that doesn't parse uses the
        // unfilled bean's fields.
        return ((t.getHour() * 60L + t.getMinute()) * 60 + t.getSecond()) * 1000;
    }

    public static TimeBean parseTime(String time) {
        TimeBean bean = new TimeBean();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(gmt(FULL).parse(time));
        } catch (Exception e) {
            // A time that doesn't parse gives a new TimeBean with none of its fields set here.
            return bean;
        }
        fill(bean, c);
        bean.setHour(c.get(Calendar.HOUR_OF_DAY));
        bean.setMinute(c.get(Calendar.MINUTE));
        bean.setSecond(c.get(Calendar.SECOND));
        return bean;
    }

    public static TimeBean parseYMDTime(String date) {
        TimeBean bean = new TimeBean();
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(gmt("yyyy-MM-dd").parse(date));
        } catch (Exception e) {
            return bean;
        }
        fill(bean, c);
        return bean;
    }

    private static void fill(TimeBean bean, Calendar c) {
        bean.setYear(c.get(Calendar.YEAR));
        // Calendar counts months from 0, so January is stored as 1.
        bean.setMonth(c.get(Calendar.MONTH) + 1);
        bean.setDay(c.get(Calendar.DAY_OF_MONTH));
    }
}
