/*
 * Binds the activity_device_overview layout, a RecyclerView and a CustomTitleBar under a
 * ConstraintLayout root. The single-argument inflate delegates with no parent and no attaching.
 * Both overloads end in bind, which requires settingDeviceRv and then settingDeviceTitleBar, and
 * throws a NullPointerException naming the first one not found.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDeviceOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingDeviceRv;

  @NonNull
  public final CustomTitleBar settingDeviceTitleBar;

  private ActivityDeviceOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingDeviceRv, @NonNull CustomTitleBar settingDeviceTitleBar) {
    this.rootView = rootView;
    this.settingDeviceRv = settingDeviceRv;
    this.settingDeviceTitleBar = settingDeviceTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container and is not attached; the
   * caller must place it itself.
   */
  @NonNull
  public static ActivityDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first failed lookup breaks out here with id still set, so settingDeviceTitleBar is never
    // searched for if settingDeviceRv is missing.
    missingId: {
      id = R.id.settingDeviceRv;
      RecyclerView settingDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceRv == null) {
        break missingId;
      }

      id = R.id.settingDeviceTitleBar;
      CustomTitleBar settingDeviceTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTitleBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root, not a child of
      // it.
      return new ActivityDeviceOverviewBinding((ConstraintLayout) rootView, settingDeviceRv,
          settingDeviceTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
