package com.evlevio.smarthome.viewer.ui.persiancalendar.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Gregorian date text to the Persian calendar. The parse is lenient: "2024-3-0" is 29 February. */
public class DateConverter {
    /** Throws IllegalArgumentException when the text does not fit the pattern. */
    public static PersianDate getPersianDate(String date, String pattern) {
        try {
            return new PersianDate(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /** The Persian date of a Gregorian date text, as "yyyy-MM-dd". */
    public static String getPersianDateFormat(String date, String pattern) {
        return getPersianDate(date, pattern).getFormatDate();
    }
}
