/*
 * Wraps the message calendar layout, a LinearLayout root holding two arrow ImageButtons, a close
 * ImageView, month, year and separator TextViews and a CalendarView from com.haibin.calendarview,
 * so callers reach each child through a final field. Both inflate overloads end in bind, which
 * resolves every child by id and is the only caller of the private constructor, so a returned
 * instance has all fields set. A missing child stops binding with a NullPointerException naming
 * its id.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;
import com.haibin.calendarview.CalendarView;

import androidx.viewbinding.ViewBindings;

public final class MessageCalendarLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the
     * bound view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton arrowLeftBtn;

    @NonNull
    public final ImageButton arrowRightBtn;

    @NonNull
    public final ImageView calendarCloseBtn;

    @NonNull
    public final TextView calendarMonthText;

    /**
     * This is the library CalendarView imported from com.haibin.calendarview, not
     * android.widget.CalendarView; a child of another type at this id fails the cast in bind with
     * ClassCastException.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView calendarYearText;

    @NonNull
    public final TextView separatorTv;

    @NonNull
    public static MessageCalendarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent and false leaves the returned root detached, with no layout params
        // derived from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageCalendarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, even when z is true: a given parent only supplies layout
        // params here, and attaching happens below via addView, so bind receives the inflated root
        // rather than the parent that inflate would return with true.
        final View inflate = layoutInflater.inflate(R.layout.message_calendar_layout, viewGroup, false);
        if (z) {
            // z true therefore needs a non-null viewGroup, since addView is called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private MessageCalendarLayoutBinding(@NonNull LinearLayout linearLayout,
            @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2,
            @NonNull ImageView imageView, @NonNull TextView textView,
            @NonNull CalendarView calendarView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.arrowLeftBtn = imageButton;
        this.arrowRightBtn = imageButton2;
        this.calendarCloseBtn = imageView;
        this.calendarMonthText = textView;
        this.calendarView = calendarView;
        this.calendarYearText = textView2;
        this.separatorTv = textView3;
    }

    @NonNull
    public static MessageCalendarLayoutBinding bind(@NonNull View view) {
        // i holds the id being looked up and is overwritten only after the previous child was
        // found, so at the throw it holds the first missing id.
        int i = R.id.arrowLeftBtn;
        final ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = R.id.arrowRightBtn;
            final ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton2 != null) {
                i = R.id.calendarCloseBtn;
                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.calendarMonthText;
                    final TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.calendarView;
                        final CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, i);
                        if (calendarView != null) {
                            i = R.id.calendarYearText;
                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.separatorTv;
                                final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    return new MessageCalendarLayoutBinding((LinearLayout) view,
                                            imageButton, imageButton2, imageView, textView,
                                            calendarView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both arrow buttons exist but calendarCloseBtn does not, the chain stops at
        // the third check with i equal to R.id.calendarCloseBtn, and getResourceName gives its
        // package:id/calendarCloseBtn form for the message.
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
