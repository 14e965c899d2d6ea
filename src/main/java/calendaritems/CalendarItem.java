package calendaritems;

import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;

/**
 * One day of a month in the Persian calendar grid (PersianDayAdapter): its date, the text shown,
 * whether it has an event, and the month's offset (blank cells before day one in the first week row).
 */
public class CalendarItem {
    private final PersianDate date;
    private final String dayText;
    private final boolean hasEvent;
    private final int offset;

    public CalendarItem(PersianDate date, String dayText, boolean hasEvent, int offset) {
        this.date = date;
        this.dayText = dayText;
        this.hasEvent = hasEvent;
        this.offset = offset;
    }

    public PersianDate getDate() {
        return date;
    }

    public String getDayText() {
        return dayText;
    }

    public boolean hasEvent() {
        return hasEvent;
    }

    public int getOffset() {
        return offset;
    }
}
