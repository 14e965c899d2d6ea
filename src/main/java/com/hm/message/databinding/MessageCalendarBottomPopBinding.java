/*
 * Binds a bottom pop-up layout made of a list, two side images, a wrapping text view and an
 * included title block. bind resolves the four direct children, then finds the include's root view
 * and binds it through BottomPopTitleBinding, so the holder keeps a nested binding rather than a
 * raw view. If any lookup here returns null, bind stops and throws an exception naming that id.
 * The inflate overloads only create the view tree and delegate to bind.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;
import com.hm.toolconfig.databinding.BottomPopTitleBinding;
import com.hm.toolconfig.textview.AutoWrapTextView;

import androidx.viewbinding.ViewBindings;

public final class MessageCalendarBottomPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView messageCalendarBottomPopRv;

  @NonNull
  public final ImageView messageCalendarLeftIv;

  @NonNull
  public final AutoWrapTextView messageCalendarOldTv;

  @NonNull
  public final ImageView messageCalendarRightIv;

  /**
   * Nested binding for the included title layout. Its child views are reached through this object
   * rather than through fields on this class.
   */
  @NonNull
  public final BottomPopTitleBinding messageCalendarTopPopInclude;

  private MessageCalendarBottomPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageCalendarBottomPopRv,
      @NonNull ImageView messageCalendarLeftIv, @NonNull AutoWrapTextView messageCalendarOldTv,
      @NonNull ImageView messageCalendarRightIv,
      @NonNull BottomPopTitleBinding messageCalendarTopPopInclude) {
    this.rootView = rootView;
    this.messageCalendarBottomPopRv = messageCalendarBottomPopRv;
    this.messageCalendarLeftIv = messageCalendarLeftIv;
    this.messageCalendarOldTv = messageCalendarOldTv;
    this.messageCalendarRightIv = messageCalendarRightIv;
    this.messageCalendarTopPopInclude = messageCalendarTopPopInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCalendarBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater for layout params only, with attachToRoot false.
   * Attaching is done by the explicit addView, which needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static MessageCalendarBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_calendar_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCalendarBottomPopBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the exception can name the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.message_calendar_bottom_pop_rv;
      RecyclerView messageCalendarBottomPopRv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarBottomPopRv == null) {
        break missingId;
      }

      id = R.id.message_calendar_left_iv;
      ImageView messageCalendarLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarLeftIv == null) {
        break missingId;
      }

      id = R.id.message_calendar_old_tv;
      // The view found under this id is cast to AutoWrapTextView on assignment, so a view of
      // another type throws a ClassCastException instead of yielding null.
      AutoWrapTextView messageCalendarOldTv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarOldTv == null) {
        break missingId;
      }

      id = R.id.message_calendar_right_iv;
      ImageView messageCalendarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarRightIv == null) {
        break missingId;
      }

      // The include is located by the id it carries in this layout. If it is absent, the break
      // reports message_calendar_top_pop_include, since that id was stored just above.
      id = R.id.message_calendar_top_pop_include;
      View messageCalendarTopPopInclude = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarTopPopInclude == null) {
        break missingId;
      }
      // Runs only after the include's root view has been found. It binds the included layout's own
      // children.
      BottomPopTitleBinding binding_messageCalendarTopPopInclude = BottomPopTitleBinding.bind(messageCalendarTopPopInclude);

      // Every earlier check has passed here. The root must also be a ConstraintLayout for the cast
      // to succeed.
      return new MessageCalendarBottomPopBinding((ConstraintLayout) rootView,
          messageCalendarBottomPopRv, messageCalendarLeftIv, messageCalendarOldTv,
          messageCalendarRightIv, binding_messageCalendarTopPopInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
