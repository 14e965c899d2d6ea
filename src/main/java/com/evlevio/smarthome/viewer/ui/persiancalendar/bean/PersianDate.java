/*
 * Holds one day of the Persian calendar, computed once from a Date by ICU's persian calendar and
 * kept as year, month 1..12 and day. Equality and hash use only these three fields, so two
 * instants on the same day are equal.
 */
package com.evlevio.smarthome.viewer.ui.persiancalendar.bean;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/** A day of the Persian (Solar Hijri) calendar; month 1..12. */
public class PersianDate {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public PersianDate() {
        this(new Date());
    }

    public PersianDate(Date date) {
        // The calendar uses the default time zone, so the resulting day depends on the device
        // setting.
        Calendar c = Calendar.getInstance(PERSIAN);
        c.setTime(date);
        year = c.get(Calendar.YEAR);
        // ICU counts months from 0, so one is added to get 1..12.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** "yyyy-MM-dd" with Latin digits. */
    public String getFormatDate() {
        // Locale.US keeps the digits Latin and zero-padded, for example 1403-01-05.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PersianDate)) {
            return false;
        }
        PersianDate p = (PersianDate) o;
        return year == p.year && month == p.month && day == p.day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }
}
