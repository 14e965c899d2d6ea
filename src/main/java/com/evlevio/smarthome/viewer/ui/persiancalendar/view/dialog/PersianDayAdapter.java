/*
 * Fills a 49-cell, seven-column RecyclerView grid for a Persian calendar month. The first row
 * shows weekday labels and the next six rows show day cells. Every row is mirrored, so the first
 * column is drawn at the right edge. Binding, tapping and selecting all put the adapter position
 * through the same mirror formula, subtract the seven header cells and the first item's offset,
 * and use the result as an index into items. A tap reports the date to CalendarDialog2 and stores
 * it as pendingDate; selectedDate comes from the callback at construction and a day tap clears it.
 */
package com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;

import calendaritems.CalendarItem;
import calendarlabels.WeekdayNames;
import calendarprefs.CalendarPrefs;

import java.util.HashMap;
import java.util.List;

public class PersianDayAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType; both types inflate the same layout and are
     * bound by bindDay.
     */
    private final int viewTypeHeader = 0, viewTypeDay = 1;
    /**
     * Offset of the first item, used as the number of blank cells before day one, counted from the
     * right edge of the first week row; e.g. offset 3 puts items[0] in the fourth cell from the
     * right.
     */
    private final int startOffset;
    /**
     * Number of day items, not the fixed 49 from getItemCount; cells whose index reaches this
     * count stay blank.
     */
    private final int itemCount;

    private Context context;
    private CalendarDialog2 callback;
    private List items;
    private CalendarPrefs prefs;
    private Typeface typeface;
    private PersianDate pendingDate;
    private PersianDate selectedDate;
    /**
     * Dates used as keys; a cell whose date is a key shows noteDot, and a null map hides every
     * noteDot.
     */
    private HashMap eventDays;

    /**
     * items must be non-empty, since its first element supplies startOffset; an empty list makes
     * items.get(0) throw.
     */
    public PersianDayAdapter(Context context, CalendarDialog2 callback, List items, Typeface typeface, HashMap eventDays) {
        startOffset = ((CalendarItem) items.get(0)).getOffset();
        itemCount = items.size();

        this.callback = callback;
        this.context = context;
        this.items = items;
        this.prefs = CalendarPrefs.getInstance(context);
        this.typeface = typeface;
        this.eventDays = eventDays;
        this.selectedDate = callback.getSelectedDate();
    }

    // the first row holds the weekday names
    private boolean isHeaderPosition(int position) {
        return position < 7;
    }

    @Override
    public int getItemCount() {
        // Seven header cells plus six week rows of seven, so the largest index shown is 41 minus
        // startOffset.
        return 49;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? viewTypeHeader : viewTypeDay;
    }

    /**
     * Drops the tap highlight and rebinds every cell; selectedDate is left as it is.
     */
    public void clearPendingDate() {
        pendingDate = null;
        notifyDataSetChanged();
    }

    /**
     * Binds header labels and day cells alike; each branch sets all four views because holders are
     * recycled and would otherwise keep another cell's visibility. Mirror example: position 8 (row
     * 1, column 1) becomes 8 + 6 - 2 = 12, which is column 5.
     */
    public void bindDay(DayViewHolder holder, int position) {
        // mirror the column inside its week row
        position = position + (6 - position % 7 * 2);
        // Stops when the item index would be at or past itemCount, so trailing cells are left
        // blank.
        if (itemCount < (position - 6 - startOffset)) {
            holder.eventDot.setVisibility(View.GONE);
            holder.selectionIndicator.setVisibility(View.GONE);
            holder.dayText.setVisibility(View.GONE);
            holder.noteDot.setVisibility(View.GONE);
            return;
        }

        // Header positions stay below 7 after mirroring (0 maps to 6 and 6 to 0), so they reach
        // the label branch.
        if (!isHeaderPosition(position)) {
            position = position - 7;
            // Cells before the month's first day give a negative index and fall to the blank
            // branch; e.g. with startOffset 2, mirrored position 8 gives 1 - 2 = -1.
            if (position - startOffset >= 0) {
                CalendarItem day = (CalendarItem) items.get(position - ((CalendarItem) items.get(0)).getOffset());

                holder.dayText.setText(((CalendarItem) items.get(position - ((CalendarItem) items.get(0)).getOffset())).getDayText());
                holder.dayText.setVisibility(View.VISIBLE);
                // noteDot follows membership of the date in eventDays, separately from eventDot,
                // which follows the item's own hasEvent flag.
                if (eventDays != null && eventDays.containsKey(((CalendarItem) this.items.get(position - startOffset)).getDate()))
                    holder.noteDot.setVisibility(View.VISIBLE);
                else
                    holder.noteDot.setVisibility(View.GONE);

                if (((CalendarItem) this.items.get(position - startOffset)).hasEvent())
                    holder.eventDot.setVisibility(View.VISIBLE);
                else
                    holder.eventDot.setVisibility(View.GONE);
                PersianDate date = ((CalendarItem) this.items.get(position - startOffset)).getDate();
                // selectedDate takes precedence. A date matching pendingDate stays highlighted
                // until pendingDate is cleared.
                if (date.equals(selectedDate)) {
                    holder.selectionIndicator.setVisibility(View.VISIBLE);
                }else if(date.equals(pendingDate)){
                    holder.selectionIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.selectionIndicator.setVisibility(View.GONE);
                }
            } else {
                holder.eventDot.setVisibility(View.GONE);
                holder.selectionIndicator.setVisibility(View.GONE);
                holder.dayText.setVisibility(View.GONE);
                holder.noteDot.setVisibility(View.GONE);
            }
        } else {
            // Labels are indexed by the mirrored position, so labels[6] lands in the leftmost
            // header cell.
            holder.dayText.setText(WeekdayNames.labels[position]);
            holder.eventDot.setVisibility(View.GONE);
            holder.selectionIndicator.setVisibility(View.GONE);
            holder.noteDot.setVisibility(View.GONE);
            holder.dayText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public DayViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The header/day split is made in bindDay, not by the layout.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_day, parent, false);
        return new DayViewHolder(itemView);
    }

    /**
     * Highlights a cell without calling the callback or clearing selectedDate, so both dates can
     * be highlighted at once; indexes below zero or at or past itemCount are ignored.
     */
    public void selectItem(int position) {
        position = position + (6 - position % 7 * 2);
        // E.g. startOffset 2 and position 7, mirrored to 13, give index 13 - 7 - 2 = 4.
        if (itemCount < position - 6 - startOffset || position - 7 - startOffset < 0) return;
        pendingDate = ((CalendarItem) items.get(position - 7 - startOffset)).getDate();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches call bindDay, which tells header from day cells by position itself.
        if (getItemViewType(position) == viewTypeDay) {
            bindDay((DayViewHolder) holder, position);
        } else {
            bindDay((DayViewHolder) holder, position);
        }
    }

    /**
     * Holds the four views of item_day and turns taps and long presses into callbacks, using the
     * same mirror and offset arithmetic as bindDay.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView dayText;
        View eventDot, selectionIndicator, noteDot;

        DayViewHolder(View itemView) {
            super(itemView);

            dayText = (TextView) itemView.findViewById(R.id.num);
            dayText.setTextSize(14);

            eventDot = itemView.findViewById(R.id.today);
            selectionIndicator = itemView.findViewById(R.id.selectDay);
            noteDot = itemView.findViewById(R.id.event);

            dayText.setTextColor(ContextCompat.getColor(context, R.color.sdk_persian_day_text));

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Reports the day to the callback first, then stores it as pendingDate and clears
         * selectedDate, so after the full rebind only the tapped cell is highlighted. When
         * startOffset is not negative, header and leading blank cells give a negative index and
         * are ignored.
         */
        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            pos = pos + (6 - pos % 7 * 2);
            if (itemCount < pos - 6 - startOffset) return;


            pos = pos - 7;

            if (pos - startOffset >= 0) {
                callback.onDateSelected(((CalendarItem) items.get(pos - startOffset)).getDate());
                pendingDate = ((CalendarItem) items.get(pos - startOffset)).getDate();
                selectedDate = null;
                notifyDataSetChanged();
            }
        }

        /**
         * A negative index from a header or leading blank cell makes items.get throw, and the
         * empty catch discards it, so those cells fire no long-click callback. Returning false
         * leaves the long press unconsumed, so a click can still follow when the finger lifts.
         */
        @Override
        public boolean onLongClick(View v) {
            int pos = getAdapterPosition();
            pos = pos + (6 - pos % 7 * 2);
            if (itemCount < pos - 6 - startOffset) return false;


                try {
                    callback.onDateLongClicked(((CalendarItem) items.get(pos - 7 - startOffset)).getDate());
                } catch (Exception e) {
                }


            return false;
        }

    }
}
