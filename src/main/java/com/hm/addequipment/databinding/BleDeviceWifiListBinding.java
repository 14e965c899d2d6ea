/*
 * Binds the ble_device_wifi_list layout with the same seven child fields, types and lookup order
 * as ApDeviceWifiListBinding; only the inflated layout resource differs. inflate produces the view
 * tree, and bind resolves each child, calling the private constructor once all are found. Because
 * the ids are shared between the two layouts, code written against one binding can read the same
 * fields on the other, but the two types have nothing in common beyond ViewBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.addequipment.R;

public final class BleDeviceWifiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final ImageView wifiCloseIv;

  @NonNull
  public final ImageView wifiEmptyIv;

  @NonNull
  public final TextView wifiEmptyTv;

  @NonNull
  public final ImageView wifiLoadingPb;

  @NonNull
  public final ImageView wifiRefreshIv;

  @NonNull
  public final TextView wifiTitleTv;

  private BleDeviceWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWifiList, @NonNull ImageView wifiCloseIv,
      @NonNull ImageView wifiEmptyIv, @NonNull TextView wifiEmptyTv,
      @NonNull ImageView wifiLoadingPb, @NonNull ImageView wifiRefreshIv,
      @NonNull TextView wifiTitleTv) {
    // Fields are assigned once here and never reassigned, so they always point at the views found
    // during bind.
    this.rootView = rootView;
    this.rvWifiList = rvWifiList;
    this.wifiCloseIv = wifiCloseIv;
    this.wifiEmptyIv = wifiEmptyIv;
    this.wifiEmptyTv = wifiEmptyTv;
    this.wifiLoadingPb = wifiLoadingPb;
    this.wifiRefreshIv = wifiRefreshIv;
    this.wifiTitleTv = wifiTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDeviceWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleDeviceWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is decided by attachToParent, which needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.ble_device_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDeviceWifiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; the first null breaks out of this block with id set to that
    // view's id, skipping the rest.
    missingId: {
      id = R.id.rvWifiList;
      RecyclerView rvWifiList = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.wifiCloseIv;
      ImageView wifiCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiCloseIv == null) {
        break missingId;
      }

      id = R.id.wifiEmptyIv;
      ImageView wifiEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiEmptyIv == null) {
        break missingId;
      }

      id = R.id.wifiEmptyTv;
      TextView wifiEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiEmptyTv == null) {
        break missingId;
      }

      id = R.id.wifiLoadingPb;
      ImageView wifiLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (wifiLoadingPb == null) {
        break missingId;
      }

      id = R.id.wifiRefreshIv;
      ImageView wifiRefreshIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiRefreshIv == null) {
        break missingId;
      }

      id = R.id.wifiTitleTv;
      TextView wifiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiTitleTv == null) {
        break missingId;
      }

      // Reachable only with all seven views non-null; the root must be a ConstraintLayout for the
      // cast to pass.
      return new BleDeviceWifiListBinding((ConstraintLayout) rootView, rvWifiList, wifiCloseIv,
          wifiEmptyIv, wifiEmptyTv, wifiLoadingPb, wifiRefreshIv, wifiTitleTv);
    }
    // Example: if rvWifiList alone is missing, id is still R.id.rvWifiList, so the exception names
    // it without any further lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
