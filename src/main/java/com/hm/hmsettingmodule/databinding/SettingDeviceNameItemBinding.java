/*
 * Binds the setting_device_name_item layout, a LinearLayout root with a single TextView. With only
 * one required child, bind checks it directly and throws a NullPointerException naming its id if
 * it is missing, with no labeled block; inflate builds the tree and delegates to bind.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class SettingDeviceNameItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns it without a cast at call sites; bind casts the
   * supplied root and fails with ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingDeviceNameItemTv;

  private SettingDeviceNameItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingDeviceNameItemTv) {
    this.rootView = rootView;
    this.settingDeviceNameItemTv = settingDeviceNameItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.setting_device_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceNameItemBinding bind(@NonNull View rootView) {
    int id = R.id.settingDeviceNameItemTv;
    TextView settingDeviceNameItemTv = ViewBindings.findChildViewById(rootView, id);
    if (settingDeviceNameItemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SettingDeviceNameItemBinding((LinearLayout) rootView, settingDeviceNameItemTv);
  }
}
