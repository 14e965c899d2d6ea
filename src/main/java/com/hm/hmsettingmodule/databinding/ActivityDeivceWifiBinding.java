/*
 * Binds activity_deivce_wifi to a CustomTitleBar and a RecyclerView under a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves the two ids in
 * order, stops at the first missing one, and throws with that id's resource name. The resulting
 * object only holds final references to views found once.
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

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeivceWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same id name as the title bar in the date and other layouts, but looked up only inside this
   * layout's own tree.
   */
  @NonNull
  public final CustomTitleBar settingDeviceTitleBar;

  @NonNull
  public final RecyclerView settingDeviceWifiRv;

  private ActivityDeivceWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar settingDeviceTitleBar, @NonNull RecyclerView settingDeviceWifiRv) {
    this.rootView = rootView;
    this.settingDeviceTitleBar = settingDeviceTitleBar;
    this.settingDeviceWifiRv = settingDeviceWifiRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeivceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeivceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request, so bind always receives the layout
    // root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_deivce_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeivceWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingDeviceTitleBar;
      // findChildViewById searches below the root. A wrong view type for this id raises
      // ClassCastException rather than a null.
      CustomTitleBar settingDeviceTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTitleBar == null) {
        break missingId;
      }

      id = R.id.settingDeviceWifiRv;
      RecyclerView settingDeviceWifiRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceWifiRv == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws.
      return new ActivityDeivceWifiBinding((ConstraintLayout) rootView, settingDeviceTitleBar,
          settingDeviceWifiRv);
    }
    // For example, with the title bar present and the list missing, id is R.id.settingDeviceWifiRv
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
