package com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog;

import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;

/** The Persian calendar dialog as PersianDayAdapter calls it back: its selected date and a day's click and long press. */
public interface CalendarDialog2 {
    PersianDate getSelectedDate();

    void onDateSelected(PersianDate date);

    void onDateLongClicked(PersianDate date);
}
