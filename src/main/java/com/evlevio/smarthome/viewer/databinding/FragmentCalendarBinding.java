/*
 * Wraps a view tree inflated from R.layout.fragment_calendar: a LinearLayout root holding a
 * ViewPager, a RelativeLayout, an AppCompatTextView and two AppCompatImageViews. bind looks up
 * those five children beneath the root in order and throws, naming the first missing id.
 * aboutLayout needs no lookup because it is the root itself.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the private rootView returned by getRoot; both come from the one view passed
   * to bind.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final ViewPager calendarPager;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatTextView pcMonthYearTextview;

  @NonNull
  public final RelativeLayout pcTitleView;

  @NonNull
  public final AppCompatImageView prev;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull ViewPager calendarPager,
      @NonNull AppCompatImageView next, @NonNull AppCompatTextView pcMonthYearTextview,
      @NonNull RelativeLayout pcTitleView, @NonNull AppCompatImageView prev) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.calendarPager = calendarPager;
    this.next = next;
    this.pcMonthYearTextview = pcMonthYearTextview;
    this.pcTitleView = pcTitleView;
    this.prev = prev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView rather than the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set; a root that is not a LinearLayout throws
      // ClassCastException here, not the missing-id NullPointerException.
      LinearLayout aboutLayout = (LinearLayout) rootView;

      // From here id is set before each lookup, so a break carries the first absent id; e.g. a
      // layout missing only next passes calendarPager, then stops and reports next.
      id = R.id.calendarPager;
      ViewPager calendarPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pcMonthYearTextview;
      AppCompatTextView pcMonthYearTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pcMonthYearTextview == null) {
        break missingId;
      }

      id = R.id.pcTitleView;
      RelativeLayout pcTitleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pcTitleView == null) {
        break missingId;
      }

      id = R.id.prev;
      AppCompatImageView prev = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // The same view is passed twice: as the root and again as aboutLayout.
      return new FragmentCalendarBinding((LinearLayout) rootView, aboutLayout, calendarPager, next,
          pcMonthYearTextview, pcTitleView, prev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
