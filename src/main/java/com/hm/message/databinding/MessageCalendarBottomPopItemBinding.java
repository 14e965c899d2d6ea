/*
 * Binds a single pop-up list row whose root is a LinearLayout holding one wrapping text view.
 * inflate builds the row and delegates to bind, which either returns a holder with that text view
 * set or throws with the text view's resource name.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;
import com.hm.toolconfig.textview.AutoWrapTextView;

import androidx.viewbinding.ViewBindings;

public final class MessageCalendarBottomPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoWrapTextView messageCalendarBottomPopItemTv;

  /**
   * Private, so instances come only from bind, which has already checked that both arguments are
   * present.
   */
  private MessageCalendarBottomPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoWrapTextView messageCalendarBottomPopItemTv) {
    this.rootView = rootView;
    this.messageCalendarBottomPopItemTv = messageCalendarBottomPopItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCalendarBottomPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCalendarBottomPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach the row. addView below
    // does that when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.message_calendar_bottom_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCalendarBottomPopItemBinding bind(@NonNull View rootView) {
    // With only one lookup, a break always leaves this holding
    // R.id.message_calendar_bottom_pop_item_tv.
    int id;
    missingId: {
      id = R.id.message_calendar_bottom_pop_item_tv;
      AutoWrapTextView messageCalendarBottomPopItemTv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarBottomPopItemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots in the other
      // bindings, or the cast throws.
      return new MessageCalendarBottomPopItemBinding((LinearLayout) rootView,
          messageCalendarBottomPopItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
