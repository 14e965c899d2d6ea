// Stand-in for the haibin CalendarView (not served by any registry here): a month grid (week starting Sunday) of one month at a time within a
// range. Tapping a day in range selects it (onCalendarSelect, isClick true), out of range reports onCalendarOutOfRange;
// scheme days get a dot; a horizontal swipe or scrollToPre/Next changes the month, reported by onMonthChange.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar min = Calendar.of(1971, 1, 1);
    private Calendar max = Calendar.of(2055, 12, 31);
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    /**
     * The grid in this stub never draws days of neighbouring months, so this flag is stored but
     * never read; in the library, the month view also fills in the days of the months around it
     * unless this mode is set.
     */
    private boolean onlyCurrentMode;
    private boolean singleMode;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Shows only the days of the shown month (the grid draws no days of the months around it). */
    public void setOnlyCurrentMode() {
        onlyCurrentMode = true;
        invalidate();
    }

    /** One day at a time is selected (the only selection this view has). */
    public void setSelectSingleMode() {
        singleMode = true;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = Calendar.of(minYear, minMonth, minDay);
        max = Calendar.of(maxYear, maxMonth, maxDay);
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        addSchemeDate(schemeDates);
    }

    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    /**
     * smoothScroll is ignored here, and the stub jumps straight to the month; the library animates
     * its month pager when the flag is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /**
     * As in scrollToPre, smoothScroll is ignored and the month changes at once, with no scroll
     * animation.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /** Shows the day's month and selects the day (reported with isClick false), if it is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day);
        if (!inRange(calendar)) {
            return;
        }
        showMonth(year, month);
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, false);
        }
    }

    private boolean inRange(Calendar calendar) {
        return calendar.key() >= min.key() && calendar.key() <= max.key();
    }

    /** Moves to a month that overlaps the range, and reports it. */
    private void showMonth(int year, int month) {
        int first = year * 10000 + month * 100 + 1;
        int last = year * 10000 + month * 100 + 31;
        if ((year == shownYear && month == shownMonth) || last < min.key() || first > max.key()) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private int firstWeekday() {
        return new GregorianCalendar(shownYear, shownMonth - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return new GregorianCalendar(shownYear, shownMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
        float textDy = -(paint.ascent() + paint.descent()) / 2;
        paint.setColor(0xFF888888);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 + textDy, paint);
        }
        int offset = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float cx = cellW * (cell % 7 + 0.5f), cy = cellH * (cell / 7 + 1.5f);
            Calendar calendar = Calendar.of(shownYear, shownMonth, day);
            boolean isSelected = calendar.equals(selected);
            if (isSelected) {
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.42f, paint);
            }
            paint.setColor(isSelected ? 0xFFFFFFFF : !inRange(calendar) ? 0xFFCCCCCC : calendar.equals(today) ? 0xFF1E88E5 : 0xFF333333);
            paint.setFakeBoldText(calendar.equals(today));
            canvas.drawText(String.valueOf(day), cx, cy + textDy, paint);
            paint.setFakeBoldText(false);
            if (schemes.containsKey(calendar.toString())) {
                paint.setColor(isSelected ? 0xFFFFFFFF : 0xFFE53935);
                canvas.drawCircle(cx, cy + cellH * 0.3f, cellH * 0.05f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - downX;
        if (Math.abs(dx) > getWidth() / 4f) {
            if (dx < 0) {
                scrollToNext(true);
            } else {
                scrollToPre(true);
            }
            return true;
        }
        int column = (int) (downX / (getWidth() / 7f));
        int row = (int) (downY / (getHeight() / 7f)) - 1;
        int day = row * 7 + column - firstWeekday() + 1;
        if (row < 0 || column > 6 || day < 1 || day > daysInMonth()) {
            return true;
        }
        Calendar calendar = Calendar.of(shownYear, shownMonth, day);
        if (!inRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return true;
        }
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
