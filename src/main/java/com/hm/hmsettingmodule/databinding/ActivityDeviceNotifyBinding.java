/*
 * Binds the activity_device_notify layout, a RecyclerView and a CustomTitleBar inside a
 * ConstraintLayout root. inflate creates the tree, and bind finds deviceNotifyRv and then
 * deviceNotifyTitleBar. bind returns the binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing one.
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

public final class ActivityDeviceNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceNotifyRv;

  @NonNull
  public final CustomTitleBar deviceNotifyTitleBar;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ActivityDeviceNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceNotifyRv, @NonNull CustomTitleBar deviceNotifyTitleBar) {
    this.rootView = rootView;
    this.deviceNotifyRv = deviceNotifyRv;
    this.deviceNotifyTitleBar = deviceNotifyTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which is what
    // bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_device_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deviceNotifyRv;
      RecyclerView deviceNotifyRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifyRv == null) {
        break missingId;
      }

      id = R.id.deviceNotifyTitleBar;
      CustomTitleBar deviceNotifyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifyTitleBar == null) {
        break missingId;
      }

      return new ActivityDeviceNotifyBinding((ConstraintLayout) rootView, deviceNotifyRv,
          deviceNotifyTitleBar);
    }
    // The error is built from the id left over from the failed lookup, for example
    // R.id.deviceNotifyTitleBar when only the list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
