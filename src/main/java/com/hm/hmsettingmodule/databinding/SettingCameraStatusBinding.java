/*
 * Binds the setting_camera_status layout to public final fields: a nested ConstraintLayout, a
 * LinearLayout, six ImageViews and two TextViews under a ConstraintLayout root. inflate creates
 * the tree and delegates to bind. bind finds the ten child views by id in order, then either
 * returns a binding holding them all or throws a NullPointerException naming the first absent id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class SettingCameraStatusBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; it is a different view from cameraStatusCl, which bind finds
   * as a descendant rather than taking from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraStatusCl;

  @NonNull
  public final ImageView cameraStatusCloudIv;

  @NonNull
  public final ImageView cameraStatusFirmwareIv;

  @NonNull
  public final ImageView cameraStatusIv;

  @NonNull
  public final TextView cameraStatusName;

  @NonNull
  public final ImageView cameraStatusSdIv;

  /**
   * bind only requires this container to exist, not that the status ImageViews sit inside it,
   * since every lookup searches the whole tree below the root.
   */
  @NonNull
  public final LinearLayout cameraStatusStatusIvLl;

  @NonNull
  public final TextView cameraStatusTv;

  @NonNull
  public final ImageView cameraStatusUpgradeIv;

  @NonNull
  public final ImageView cameraStatusWifiIv;

  private SettingCameraStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraStatusCl, @NonNull ImageView cameraStatusCloudIv,
      @NonNull ImageView cameraStatusFirmwareIv, @NonNull ImageView cameraStatusIv,
      @NonNull TextView cameraStatusName, @NonNull ImageView cameraStatusSdIv,
      @NonNull LinearLayout cameraStatusStatusIvLl, @NonNull TextView cameraStatusTv,
      @NonNull ImageView cameraStatusUpgradeIv, @NonNull ImageView cameraStatusWifiIv) {
    this.rootView = rootView;
    this.cameraStatusCl = cameraStatusCl;
    this.cameraStatusCloudIv = cameraStatusCloudIv;
    this.cameraStatusFirmwareIv = cameraStatusFirmwareIv;
    this.cameraStatusIv = cameraStatusIv;
    this.cameraStatusName = cameraStatusName;
    this.cameraStatusSdIv = cameraStatusSdIv;
    this.cameraStatusStatusIvLl = cameraStatusStatusIvLl;
    this.cameraStatusTv = cameraStatusTv;
    this.cameraStatusUpgradeIv = cameraStatusUpgradeIv;
    this.cameraStatusWifiIv = cameraStatusWifiIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCameraStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so only the three-argument form can attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root rather than the parent, which bind
    // needs in order to cast it to ConstraintLayout; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.setting_camera_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCameraStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cameraStatusCl is looked up like any child, so it must be a descendant of the root, not
      // the root itself.
      id = R.id.cameraStatusCl;
      ConstraintLayout cameraStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusCl == null) {
        break missingId;
      }

      id = R.id.cameraStatusCloudIv;
      ImageView cameraStatusCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusCloudIv == null) {
        break missingId;
      }

      id = R.id.cameraStatusFirmwareIv;
      ImageView cameraStatusFirmwareIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusFirmwareIv == null) {
        break missingId;
      }

      id = R.id.cameraStatusIv;
      ImageView cameraStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusIv == null) {
        break missingId;
      }

      id = R.id.cameraStatusName;
      TextView cameraStatusName = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusName == null) {
        break missingId;
      }

      id = R.id.cameraStatusSdIv;
      ImageView cameraStatusSdIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusSdIv == null) {
        break missingId;
      }

      id = R.id.cameraStatusStatusIvLl;
      LinearLayout cameraStatusStatusIvLl = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusStatusIvLl == null) {
        break missingId;
      }

      id = R.id.cameraStatusTv;
      TextView cameraStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusTv == null) {
        break missingId;
      }

      id = R.id.cameraStatusUpgradeIv;
      ImageView cameraStatusUpgradeIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusUpgradeIv == null) {
        break missingId;
      }

      id = R.id.cameraStatusWifiIv;
      ImageView cameraStatusWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusWifiIv == null) {
        break missingId;
      }

      // All ten views were found, and the constructor stores them as given.
      return new SettingCameraStatusBinding((ConstraintLayout) rootView, cameraStatusCl,
          cameraStatusCloudIv, cameraStatusFirmwareIv, cameraStatusIv, cameraStatusName,
          cameraStatusSdIv, cameraStatusStatusIvLl, cameraStatusTv, cameraStatusUpgradeIv,
          cameraStatusWifiIv);
    }
    // Example: if cameraStatusSdIv is missing, the block exits right after id was set to
    // R.id.cameraStatusSdIv, the later lookups never run, and the message names cameraStatusSdIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
