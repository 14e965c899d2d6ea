/*
 * Binds the activity_device_transfer layout. inflate creates the tree, and bind fetches four views
 * by id from a ConstraintLayout root, in the order the fields are declared. Unlike most bindings
 * in this package, it keeps no separate main field, so getRoot is the only way to reach the root.
 * Any view absent from the tree aborts bind with a NullPointerException naming that view's
 * resource.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceUpgradeTitle;

  @NonNull
  public final CustomTitleBar settingDeviceTitleBar;

  @NonNull
  public final HmButton settingDeviceTransferBtn;

  /**
   * Declared as a plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View settingDeviceTransferLine;

  private ActivityDeviceTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceUpgradeTitle, @NonNull CustomTitleBar settingDeviceTitleBar,
      @NonNull HmButton settingDeviceTransferBtn, @NonNull View settingDeviceTransferLine) {
    this.rootView = rootView;
    this.deviceUpgradeTitle = deviceUpgradeTitle;
    this.settingDeviceTitleBar = settingDeviceTitleBar;
    this.settingDeviceTransferBtn = settingDeviceTransferBtn;
    this.settingDeviceTransferLine = settingDeviceTransferLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Passing true
    // together with a null parent would reach parent.addView and fail there.
    View root = inflater.inflate(R.layout.activity_device_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTransferBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declared order and the first null breaks out. If both the title bar and
    // the button are absent, only settingDeviceTitleBar is named in the exception.
    missingId: {
      id = R.id.deviceUpgradeTitle;
      TextView deviceUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.settingDeviceTitleBar;
      CustomTitleBar settingDeviceTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTitleBar == null) {
        break missingId;
      }

      id = R.id.settingDeviceTransferBtn;
      HmButton settingDeviceTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTransferBtn == null) {
        break missingId;
      }

      id = R.id.settingDeviceTransferLine;
      View settingDeviceTransferLine = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTransferLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type fails with
      // ClassCastException only after all four views were found.
      return new ActivityDeviceTransferBinding((ConstraintLayout) rootView, deviceUpgradeTitle,
          settingDeviceTitleBar, settingDeviceTransferBtn, settingDeviceTransferLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
