/*
 * Wraps the device_privacy layout: the root ConstraintLayout plus one TextView, tv_hide, found by
 * id under it. inflate always goes through bind, so a layout without tv_hide fails when the
 * binding is created, not later at first use. The failure is a NullPointerException naming that
 * id.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.home.R;

import androidx.viewbinding.ViewBindings;

public final class DevicePrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deviceStateFragmentLayout;

  @NonNull
  public final TextView tvHide;

  private DevicePrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceStateFragmentLayout, @NonNull TextView tvHide) {
    this.rootView = rootView;
    this.deviceStateFragmentLayout = deviceStateFragmentLayout;
    this.tvHide = tvHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere. The caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any id
      // lookup. The same reference becomes both rootView and deviceStateFragmentLayout.
      ConstraintLayout deviceStateFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      return new DevicePrivacyBinding((ConstraintLayout) rootView, deviceStateFragmentLayout,
          tvHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
