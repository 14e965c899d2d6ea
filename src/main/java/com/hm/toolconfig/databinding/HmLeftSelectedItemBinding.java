/*
 * Binds the views of the hm_left_selected_item layout into typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by id, then either returns a filled binding or throws
 * an exception naming the first child it could not find. The root itself doubles as hmWifiItem, so
 * that field and getRoot return the same ConstraintLayout.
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

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmLeftSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hmWifiItem;

  @NonNull
  public final ImageView ivWifiChecked;

  @NonNull
  public final ImageView ivWifiLock;

  @NonNull
  public final ImageView ivWifiSignal;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private HmLeftSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hmWifiItem, @NonNull ImageView ivWifiChecked,
      @NonNull ImageView ivWifiLock, @NonNull ImageView ivWifiSignal,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.hmWifiItem = hmWifiItem;
    this.ivWifiChecked = ivWifiChecked;
    this.ivWifiLock = ivWifiLock;
    this.ivWifiSignal = ivWifiSignal;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLeftSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached, so parent only supplies layout params; attaching
    // happens next, when asked. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.hm_left_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftSelectedItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // No lookup is needed because the root is the item. This cast runs before any search, so a
      // root that is not a ConstraintLayout throws ClassCastException before any missing-id check.
      ConstraintLayout hmWifiItem = (ConstraintLayout) rootView;

      id = R.id.ivWifiChecked;
      ImageView ivWifiChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiChecked == null) {
        break missingId;
      }

      id = R.id.ivWifiLock;
      ImageView ivWifiLock = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiLock == null) {
        break missingId;
      }

      id = R.id.ivWifiSignal;
      ImageView ivWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSignal == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new HmLeftSelectedItemBinding((ConstraintLayout) rootView, hmWifiItem, ivWifiChecked,
          ivWifiLock, ivWifiSignal, tvWifiName);
    }
    // Reached only through a break. For example, if ivWifiLock and tvWifiName are both absent, the
    // checks stop at ivWifiLock and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
