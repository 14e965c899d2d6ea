/*
 * Gives typed access to one row built from select_event_filter_item_layout. inflate creates the
 * row and passes its root to bind; bind finds the two children in a fixed order and builds the
 * holder only when both exist, otherwise it throws with the name of the missing one.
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

/**
 * Binds R.layout.select_event_filter_item_layout, which has a close icon and an event-name text under a ConstraintLayout root.
 */
public final class SelectEventFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeEventIm;

  @NonNull
  public final TextView eventName;

  private SelectEventFilterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeEventIm, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.closeEventIm = closeEventIm;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEventFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_width and layout_height are not applied; the three-argument overload with a parent
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEventFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value; attachToParent set to true adds it to
    // parent afterward and needs parent non-null.
    View root = inflater.inflate(R.layout.select_event_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEventFilterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.closeEventIm is checked before R.id.eventName, so if both are absent the message names R.id.closeEventIm.
      id = R.id.closeEventIm;
      ImageView closeEventIm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeEventIm == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed view is a ConstraintLayout.
      return new SelectEventFilterItemLayoutBinding((ConstraintLayout) rootView, closeEventIm,
          eventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
