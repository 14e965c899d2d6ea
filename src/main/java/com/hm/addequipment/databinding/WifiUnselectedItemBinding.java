/*
 * View binding for the wifi_unselected_item layout, shaped like the selected-item binding: a
 * ConstraintLayout root with two ImageViews and a TextView found by the same three ids. inflate
 * builds the tree, optionally adds it to a parent, and passes it to bind. bind checks each child
 * in turn and only builds an instance when all three are present, so no field is ever null.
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

public final class WifiUnselectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWifiChecked;

  @NonNull
  public final ImageView ivWifiSignal;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private so the only route in is bind, which has already checked every argument.
   */
  private WifiUnselectedItemBinding(@NonNull ConstraintLayout rootView,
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
  public static WifiUnselectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiUnselectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_unselected_item, parent, false);
    // Done after inflating instead of through attachToRoot, because inflating attached would
    // return the parent and bind would search the wrong root; a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiUnselectedItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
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

      return new WifiUnselectedItemBinding((ConstraintLayout) rootView, ivWifiChecked, ivWifiSignal,
          tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
