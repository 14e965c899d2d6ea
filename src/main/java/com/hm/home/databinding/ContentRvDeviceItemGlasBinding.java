/*
 * Binds a device list item layout, rooted in a ConstraintLayout, to typed fields for its eight
 * child views, among them a battery view and a nested RecyclerView. inflate inflates the layout
 * and calls bind, which looks up the children by id in a fixed order. It passes them to the
 * private constructor only when all are found. Any absent child stops the lookups and raises a
 * NullPointerException naming that child's resource.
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

public final class ContentRvDeviceItemGlasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final DeviceStateFrameLayout deviceItemIvPic;

  @NonNull
  public final ImageView deviceItemIvState;

  @NonNull
  public final TextView deviceItemTvName;

  @NonNull
  public final RecyclerView deviceRvIcon;

  @NonNull
  public final TextView deviceTypeTvShare;

  @NonNull
  public final ImageView sleepTagIcon;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View topRoot;

  @NonNull
  public static ContentRvDeviceItemGlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRvDeviceItemGlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is attached by hand below so that bind always
    // receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.contentRvDeviceItemGlas, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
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

  private ContentRvDeviceItemGlasBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView, @NonNull DeviceStateFrameLayout deviceItemIvPic,
      @NonNull ImageView deviceItemIvState, @NonNull TextView deviceItemTvName,
      @NonNull RecyclerView deviceRvIcon, @NonNull TextView deviceTypeTvShare,
      @NonNull ImageView sleepTagIcon, @NonNull View topRoot) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.deviceItemIvPic = deviceItemIvPic;
    this.deviceItemIvState = deviceItemIvState;
    this.deviceItemTvName = deviceItemTvName;
    this.deviceRvIcon = deviceRvIcon;
    this.deviceTypeTvShare = deviceTypeTvShare;
    this.sleepTagIcon = sleepTagIcon;
    this.topRoot = topRoot;
  }

  @NonNull
  public static ContentRvDeviceItemGlasBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it on the first child not found.
    // The order of these lookups decides which name is reported when several are absent.
    missingId: {
      id = R.id.batteryView;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when no view has the id.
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

      id = R.id.topRoot;
      View topRoot = ViewBindings.findChildViewById(rootView, id);
      if (topRoot == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The ConstraintLayout cast still throws
      // ClassCastException for a root of another type.
      return new ContentRvDeviceItemGlasBinding((ConstraintLayout) rootView, batteryView,
          deviceItemIvPic, deviceItemIvState, deviceItemTvName, deviceRvIcon, deviceTypeTvShare,
          sleepTagIcon, topRoot);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
