/*
 * Binds a device list item layout, rooted in a ConstraintLayout, to typed fields for its eight
 * child views, including a battery view, a DeviceStateFrameLayout and a nested RecyclerView. Both
 * inflate overloads end in bind, which resolves every child by id in declaration order. bind
 * reaches the private constructor only when none is missing; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.hm.home.databinding;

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

import com.hm.home.R;
import com.hm.home.view.DeviceStateFrameLayout;
import com.hm.toolconfig.battery.BatteryView;

public final class ContentRvDeviceItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final DeviceStateFrameLayout deviceItemIvPic;

  @NonNull
  public final ImageView deviceItemIvState;

  /**
   * Typed as plain View; it is looked up fourth, between deviceItemIvState and deviceItemTvName.
   */
  @NonNull
  public final View deviceItemTopRoot;

  @NonNull
  public final TextView deviceItemTvName;

  @NonNull
  public final RecyclerView deviceRvIcon;

  @NonNull
  public final TextView deviceTypeTvShare;

  @NonNull
  public final ImageView sleepTagIcon;

  @NonNull
  public static ContentRvDeviceItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRvDeviceItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root itself, not parent, so
    // bind below always gets the item view.
    View root = inflater.inflate(R.layout.contentRvDeviceItemV2, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ContentRvDeviceItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView, @NonNull DeviceStateFrameLayout deviceItemIvPic,
      @NonNull ImageView deviceItemIvState, @NonNull View deviceItemTopRoot,
      @NonNull TextView deviceItemTvName, @NonNull RecyclerView deviceRvIcon,
      @NonNull TextView deviceTypeTvShare, @NonNull ImageView sleepTagIcon) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.deviceItemIvPic = deviceItemIvPic;
    this.deviceItemIvState = deviceItemIvState;
    this.deviceItemTopRoot = deviceItemTopRoot;
    this.deviceItemTvName = deviceItemTvName;
    this.deviceRvIcon = deviceRvIcon;
    this.deviceTypeTvShare = deviceTypeTvShare;
    this.sleepTagIcon = sleepTagIcon;
  }

  @NonNull
  public static ContentRvDeviceItemV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a break skips the return, id still names
    // the child that was not found.
    missingId: {
      id = R.id.batteryView;
      // findChildViewById is generic over its return type, so if the view under this id is not a
      // BatteryView, the implicit cast at this assignment throws ClassCastException.
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.deviceItemIvPic;
      DeviceStateFrameLayout deviceItemIvPic = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemIvPic == null) {
        break missingId;
      }

      id = R.id.deviceItemIvState;
      ImageView deviceItemIvState = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemIvState == null) {
        break missingId;
      }

      id = R.id.deviceItemTopRoot;
      View deviceItemTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemTopRoot == null) {
        break missingId;
      }

      id = R.id.deviceItemTvName;
      TextView deviceItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemTvName == null) {
        break missingId;
      }

      id = R.id.deviceRvIcon;
      RecyclerView deviceRvIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceRvIcon == null) {
        break missingId;
      }

      id = R.id.deviceTypeTvShare;
      TextView deviceTypeTvShare = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTvShare == null) {
        break missingId;
      }

      id = R.id.sleepTagIcon;
      ImageView sleepTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepTagIcon == null) {
        break missingId;
      }

      // Runs only after all eight children were found. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ContentRvDeviceItemV2Binding((ConstraintLayout) rootView, batteryView,
          deviceItemIvPic, deviceItemIvState, deviceItemTopRoot, deviceItemTvName, deviceRvIcon,
          deviceTypeTvShare, sleepTagIcon);
    }
    // getResourceName builds the package:type/entry name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
