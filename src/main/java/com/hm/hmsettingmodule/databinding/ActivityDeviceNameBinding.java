/*
 * Binds the activity_device_name layout, exposing an input box, a RecyclerView list, a TextView
 * and a title bar under a ConstraintLayout root. Both inflate overloads lead into bind, which
 * requires all four ids in the order declared. bind builds the object only after every lookup
 * succeeds. A missing view ends the lookup with a NullPointerException carrying that view's
 * resource name, so no partly filled binding is returned.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.inputbox.FrameInputBox;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to FrameInputBox on assignment, so a different view type under this
   * id fails in bind with a ClassCastException.
   */
  @NonNull
  public final FrameInputBox settingDeviceNameInputBox;

  @NonNull
  public final RecyclerView settingDeviceNameList;

  @NonNull
  public final TextView settingDeviceNameTv;

  @NonNull
  public final CustomTitleBar settingDeviceTitleBar;

  private ActivityDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameInputBox settingDeviceNameInputBox,
      @NonNull RecyclerView settingDeviceNameList, @NonNull TextView settingDeviceNameTv,
      @NonNull CustomTitleBar settingDeviceTitleBar) {
    this.rootView = rootView;
    this.settingDeviceNameInputBox = settingDeviceNameInputBox;
    this.settingDeviceNameList = settingDeviceNameList;
    this.settingDeviceNameTv = settingDeviceNameTv;
    this.settingDeviceTitleBar = settingDeviceTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is added to parent only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if settingDeviceNameTv is missing, id holds R.id.settingDeviceNameTv when the break
    // happens. The input box and list have already been found by then, and the title bar is never
    // looked up.
    missingId: {
      id = R.id.settingDeviceNameInputBox;
      FrameInputBox settingDeviceNameInputBox = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceNameInputBox == null) {
        break missingId;
      }

      id = R.id.settingDeviceNameList;
      RecyclerView settingDeviceNameList = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceNameList == null) {
        break missingId;
      }

      id = R.id.settingDeviceNameTv;
      TextView settingDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceTitleBar;
      CustomTitleBar settingDeviceTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTitleBar == null) {
        break missingId;
      }

      return new ActivityDeviceNameBinding((ConstraintLayout) rootView, settingDeviceNameInputBox,
          settingDeviceNameList, settingDeviceNameTv, settingDeviceTitleBar);
    }
    // The name is resolved through the root's resources, which works here because every id checked
    // above comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
