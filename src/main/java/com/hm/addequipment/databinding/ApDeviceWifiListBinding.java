/*
 * Binds the ap_device_wifi_list layout: a RecyclerView, four ImageViews and two TextViews under a
 * ConstraintLayout root, each kept in a public final field. inflate creates the view tree and
 * hands it to bind, which resolves the seven children in declaration order before calling the
 * private constructor. A missing child aborts the whole bind with a NullPointerException naming
 * that id. As a result, a layout edit that drops or renames any of these ids shows up on first
 * inflation rather than at later use.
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

public final class ApDeviceWifiListBinding implements ViewBinding {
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

  private ApDeviceWifiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWifiList, @NonNull ImageView wifiCloseIv,
      @NonNull ImageView wifiEmptyIv, @NonNull TextView wifiEmptyTv,
      @NonNull ImageView wifiLoadingPb, @NonNull ImageView wifiRefreshIv,
      @NonNull TextView wifiTitleTv) {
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
  public static ApDeviceWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApDeviceWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, so the root is
    // not added twice.
    View root = inflater.inflate(R.layout.ap_device_wifi_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApDeviceWifiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: every failed lookup breaks to the throw below, and the return inside is the
    // only exit on success.
    missingId: {
      id = R.id.rvWifiList;
      // The generic lookup is assigned to the declared type, so a child of another class fails
      // here with ClassCastException rather than returning null.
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

      return new ApDeviceWifiListBinding((ConstraintLayout) rootView, rvWifiList, wifiCloseIv,
          wifiEmptyIv, wifiEmptyTv, wifiLoadingPb, wifiRefreshIv, wifiTitleTv);
    }
    // Example: with the first five views present and wifiRefreshIv absent, id was last set at the
    // wifiRefreshIv step. The message names that id, and wifiTitleTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
