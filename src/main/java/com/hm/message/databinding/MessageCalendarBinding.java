/*
 * Binds the calendar header layout: two arrow images, a device-name text, a nested root view and a
 * calendar text. bind looks up these five children in a fixed order, and the first one it cannot
 * find stops the sequence and turns into an exception carrying that view's resource name. The
 * inflate overloads produce the view tree and always end in bind, so the result of every entry
 * point is a fully populated holder. getRoot returns the same view that bind received.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;

import androidx.viewbinding.ViewBindings;

public final class MessageCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarLeftArrow;

  @NonNull
  public final ImageView calendarRightArrow;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View messageCalendarRoot;

  @NonNull
  public final TextView messageTvCalendar;

  private MessageCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarLeftArrow, @NonNull ImageView calendarRightArrow,
      @NonNull TextView deviceNameTv, @NonNull View messageCalendarRoot,
      @NonNull TextView messageTvCalendar) {
    this.rootView = rootView;
    this.calendarLeftArrow = calendarLeftArrow;
    this.calendarRightArrow = calendarRightArrow;
    this.deviceNameTv = deviceNameTv;
    this.messageCalendarRoot = messageCalendarRoot;
    this.messageTvCalendar = messageTvCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent is used only for
   * layout params, and addView below attaches the view if asked; a true flag needs a non-null
   * parent.
   */
  @NonNull
  public static MessageCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCalendarBinding bind(@NonNull View rootView) {
    // The id is reassigned before each lookup. After a break it therefore points at the first
    // absent child, and later lookups are never run.
    int id;
    // Falling out of this labelled block only through a break means a lookup failed. The normal
    // path leaves by the return at its end.
    missingId: {
      id = R.id.calendar_left_arrow;
      ImageView calendarLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (calendarLeftArrow == null) {
        break missingId;
      }

      id = R.id.calendar_right_arrow;
      ImageView calendarRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (calendarRightArrow == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several children are missing only the first one
      // in this order is reported. For example, if both the device name and the calendar text are
      // absent, the message names device_name_tv.
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.message_calendar_root;
      View messageCalendarRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarRoot == null) {
        break missingId;
      }

      id = R.id.message_tv_calendar;
      TextView messageTvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (messageTvCalendar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new MessageCalendarBinding((ConstraintLayout) rootView, calendarLeftArrow,
          calendarRightArrow, deviceNameTv, messageCalendarRoot, messageTvCalendar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
