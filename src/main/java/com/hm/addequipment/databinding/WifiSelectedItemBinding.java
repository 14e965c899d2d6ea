/*
 * View binding for the wifi_selected_item layout: a ConstraintLayout root with two ImageViews and
 * one TextView. The two inflate overloads differ only in whether a parent is given, and both pass
 * the fresh tree to bind. bind looks up the three children in order and constructs the binding
 * only when all exist; otherwise it throws NullPointerException naming the missing id.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class WifiSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three child ids match those bound by WifiUnselectedItemBinding, so both bindings expose
   * the same field names.
   */
  @NonNull
  public final ImageView ivWifiChecked;

  @NonNull
  public final ImageView ivWifiSignal;

  @NonNull
  public final TextView tvWifiName;

  private WifiSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWifiChecked, @NonNull ImageView ivWifiSignal,
      @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivWifiChecked = ivWifiChecked;
    this.ivWifiSignal = ivWifiSignal;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.wifi_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSelectedItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Looked up first, so if every child is missing the error names iv_wifi_checked.
      id = R.id.iv_wifi_checked;
      ImageView ivWifiChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiChecked == null) {
        break missingId;
      }

      id = R.id.iv_wifi_signal;
      ImageView ivWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new WifiSelectedItemBinding((ConstraintLayout) rootView, ivWifiChecked, ivWifiSignal,
          tvWifiName);
    }
    // getResourceName gives the full package:type/name form of whichever id was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
