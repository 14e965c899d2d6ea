/*
 * Gives typed access to the dialog_calendar view tree, whose parts include a ViewPager, previous
 * and next image buttons, title text views, and done and cancel text buttons. Callers use inflate,
 * which builds the tree and then calls bind. bind fetches each of the thirteen required children
 * one after another from the root ScrollView. If any child is missing, bind builds no binding and
 * throws a NullPointerException naming the first id it could not find. After construction the
 * fields never change, so a binding refers to one view tree for its whole life.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCalendarBinding implements ViewBinding {
    /**
     * Refers to the same ScrollView object as rootView; bind passes the root twice.
     */
    @NonNull
    public final ScrollView aboutLayout;
    @NonNull
    public final ViewPager calendarPager;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final AppCompatImageView next;
    @NonNull
    public final RelativeLayout okCancelButtonsLayout;
    @NonNull
    public final AppCompatTextView pcMonthYearTextview;
    @NonNull
    public final AppCompatTextView pcSelectDayMonthTextview;
    @NonNull
    public final LinearLayoutCompat pcSelectRootLl;
    @NonNull
    public final LinearLayoutCompat pcSelectTitleLl;
    @NonNull
    public final AppCompatTextView pcSelectYearTextview;
    @NonNull
    public final RelativeLayout pcTitleView;
    @NonNull
    public final AppCompatImageView prev;
    /**
     * Returned by getRoot; typed as ScrollView because bind casts the given view to that class.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Argument order must match the call in bind: root first, then the root again for aboutLayout,
     * then the children in id order from calendarPager to prev.
     */
    private DialogCalendarBinding(@NonNull ScrollView scrollView, @NonNull ScrollView scrollView2, @NonNull ViewPager viewPager, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppCompatImageView appCompatImageView, @NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull AppCompatTextView appCompatTextView3, @NonNull RelativeLayout relativeLayout2, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = scrollView;
        this.aboutLayout = scrollView2;
        this.calendarPager = viewPager;
        this.cancelButton = textView;
        this.doneButton = textView2;
        this.next = appCompatImageView;
        this.okCancelButtonsLayout = relativeLayout;
        this.pcMonthYearTextview = appCompatTextView;
        this.pcSelectDayMonthTextview = appCompatTextView2;
        this.pcSelectRootLl = linearLayoutCompat;
        this.pcSelectTitleLl = linearLayoutCompat2;
        this.pcSelectYearTextview = appCompatTextView3;
        this.pcTitleView = relativeLayout2;
        this.prev = appCompatImageView2;
    }

    @NonNull
    public static DialogCalendarBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ScrollView fails with
        // ClassCastException before any child is checked.
        ScrollView scrollView = (ScrollView) view;
        // i is reassigned before every lookup, so when a check fails it still holds the id that
        // was just tried.
        int i = R.id.calendarPager;
        // Each lookup depends on the one before it; the nesting stops at the first null, and later
        // ids are never searched.
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
        if (viewPager != null) {
            i = R.id.cancelButton;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.doneButton;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.next;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = R.id.okCancelButtonsLayout;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                        if (relativeLayout != null) {
                            i = R.id.pcMonthYearTextview;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView != null) {
                                i = R.id.pcSelectDayMonthTextview;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView2 != null) {
                                    i = R.id.pcSelectRootLl;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                    if (linearLayoutCompat != null) {
                                        i = R.id.pcSelectTitleLl;
                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                        if (linearLayoutCompat2 != null) {
                                            i = R.id.pcSelectYearTextview;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView3 != null) {
                                                i = R.id.pcTitleView;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.prev;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatImageView2 != null) {
                                                        // Reached only when all thirteen lookups returned
                                                        // non-null views.
                                                        return new DialogCalendarBinding(scrollView, scrollView, viewPager, textView, textView2, appCompatImageView, relativeLayout, appCompatTextView, appCompatTextView2, linearLayoutCompat, linearLayoutCompat2, appCompatTextView3, relativeLayout2, appCompatImageView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if calendarPager and doneButton are both found but cancelButton is not, the
        // search stops at cancelButton with i still equal to R.id.cancelButton. The message then
        // names that id's full resource name, and doneButton is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is built without the parent's layout params and is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the parent shape the root's layout params
        // without adding it yet.
        View inflate = layoutInflater.inflate(R.layout.dialog_calendar, viewGroup, false);
        // When z is true the inflated root is added as the last child of viewGroup, and only then
        // bound.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
