/*
 * Binds a device offline layout to typed fields for an image and a text view. Its root
 * ConstraintLayout is also exposed as deviceStateFragmentLayout. inflate produces the view tree
 * and calls bind, which resolves the two children by id before the private constructor runs. A
 * missing child raises a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.home.R;

public final class DeviceOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the cast root instead of a lookup, since a child
   * search would not reach the root itself.
   */
  @NonNull
  public final ConstraintLayout deviceStateFragmentLayout;

  @NonNull
  public final ImageView ivOfflineImage;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public static DeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; with attachToParent true and a null parent, addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.deviceOffline, parent, false);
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

  private DeviceOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceStateFragmentLayout, @NonNull ImageView ivOfflineImage,
      @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.deviceStateFragmentLayout = deviceStateFragmentLayout;
    this.ivOfflineImage = ivOfflineImage;
    this.tvOffline = tvOffline;
  }

  @NonNull
  public static DeviceOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      ConstraintLayout deviceStateFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.ivOfflineImage;
      ImageView ivOfflineImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineImage == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      return new DeviceOfflineBinding((ConstraintLayout) rootView, deviceStateFragmentLayout,
          ivOfflineImage, tvOffline);
    }
    // id still holds the failed lookup; getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
