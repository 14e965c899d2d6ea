/*
 * Binds pb_timeline_calendar_layout, a ConstraintLayout root with a bar View, a close ImageView,
 * left and right arrow ImageViews, a month TextView and a com.haibin.calendarview CalendarView.
 * inflate produces the hierarchy and always routes it through bind, which resolves the six
 * children in order. The private constructor is called only from bind, so every field of a
 * returned instance refers to a found view. A missing child aborts with a NullPointerException
 * carrying that child's resource name.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;
import com.haibin.calendarview.CalendarView;

import androidx.viewbinding.ViewBindings;

public final class PbTimelineCalendarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so bind applies no cast to it.
     */
    @NonNull
    public final View calendarBar;

    @NonNull
    public final ImageView calendarCloseBtn;

    @NonNull
    public final TextView calendarMonthTv;

    /**
     * The library CalendarView, not the android.widget one; a view of another type at this id
     * fails the cast in bind.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView leftArrowBtn;

    @NonNull
    public final ImageView rightArrowBtn;

    @NonNull
    public static PbTimelineCalendarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PbTimelineCalendarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // A given parent only determines layout params; attaching waits for the z check, so bind
        // works on the inflated ConstraintLayout.
        final View inflate = layoutInflater.inflate(R.layout.pb_timeline_calendar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private PbTimelineCalendarLayoutBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView,
            @NonNull CalendarView calendarView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3) {
        this.rootView = constraintLayout;
        this.calendarBar = view;
        this.calendarCloseBtn = imageView;
        this.calendarMonthTv = textView;
        this.calendarView = calendarView;
        this.leftArrowBtn = imageView2;
        this.rightArrowBtn = imageView3;
    }

    @NonNull
    public static PbTimelineCalendarLayoutBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when the nested checks fall through it identifies
        // the first id that returned null.
        int i = R.id.calendarBar;
        final View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.calendarCloseBtn;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.calendarMonthTv;
                final TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.calendarView;
                    final CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, i);
                    if (calendarView != null) {
                        i = R.id.leftArrowBtn;
                        final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.rightArrowBtn;
                            final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView3 != null) {
                                // Arguments are positional and three ImageViews share a type, so
                                // calendarCloseBtn, leftArrowBtn and rightArrowBtn must stay in
                                // this order.
                                return new PbTimelineCalendarLayoutBinding((ConstraintLayout) view,
                                        findViewById, imageView, textView, calendarView, imageView2,
                                        imageView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: with calendarBar through calendarView present and leftArrowBtn absent, i is
        // R.id.leftArrowBtn and the message names it.
        final String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
