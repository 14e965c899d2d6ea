/*
 * Wraps a view tree inflated from R.layout.event_filter_motion and exposes its eventTypeIv,
 * eventTypeTv and filterCloseMotion children. bind checks for those three ids beneath the given
 * root in order and throws, naming the first one missing. The root itself is kept twice: privately
 * for getRoot and publicly as rootView.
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

import androidx.viewbinding.ViewBindings;

public final class EventFilterMotionBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same instance as the public rootView field, since bind passes one
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView eventTypeIv;

  @NonNull
  public final TextView eventTypeTv;

  @NonNull
  public final View filterCloseMotion;

  @NonNull
  public final ConstraintLayout rootView;

  private EventFilterMotionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView eventTypeIv, @NonNull TextView eventTypeTv,
      @NonNull View filterCloseMotion, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.eventTypeIv = eventTypeIv;
    this.eventTypeTv = eventTypeTv;
    this.filterCloseMotion = filterCloseMotion;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EventFilterMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFilterMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.event_filter_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFilterMotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eventTypeIv;
      ImageView eventTypeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIv == null) {
        break missingId;
      }

      id = R.id.eventTypeTv;
      TextView eventTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      id = R.id.filterCloseMotion;
      View filterCloseMotion = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseMotion == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-id NullPointerException.
      ConstraintLayout rootLayout_ = (ConstraintLayout) rootView;

      return new EventFilterMotionBinding((ConstraintLayout) rootView, eventTypeIv, eventTypeTv,
          filterCloseMotion, rootLayout_);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
