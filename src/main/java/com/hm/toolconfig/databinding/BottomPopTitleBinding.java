/*
 * Inflates or wraps the bottom_pop_title layout and holds its two children as typed fields. Both
 * inflate overloads end in bind, which finds each child by id and builds the binding only when
 * both lookups succeed. The field names differ from the ids they are bound from
 * (bottom_pop_close_iv and bottom_pop_title_tv).
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binding for R.layout.bottom_pop_title: a close image and a title text under a ConstraintLayout root. Every
 * field is non-null once bind returns.
 */
public final class BottomPopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageCalendarBottomCloseIv;

  @NonNull
  public final TextView messageCalendarBottomTitleTv;

  private BottomPopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageCalendarBottomCloseIv,
      @NonNull TextView messageCalendarBottomTitleTv) {
    this.rootView = rootView;
    this.messageCalendarBottomCloseIv = messageCalendarBottomCloseIv;
    this.messageCalendarBottomTitleTv = messageCalendarBottomTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated, but inflation is always detached; the
    // root is added manually when attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_pop_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopTitleBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; when every lookup
    // succeeds, the method returns from inside it.
    missingId: {
      id = R.id.bottom_pop_close_iv;
      ImageView messageCalendarBottomCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarBottomCloseIv == null) {
        break missingId;
      }

      id = R.id.bottom_pop_title_tv;
      TextView messageCalendarBottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageCalendarBottomTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomPopTitleBinding((ConstraintLayout) rootView, messageCalendarBottomCloseIv,
          messageCalendarBottomTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
