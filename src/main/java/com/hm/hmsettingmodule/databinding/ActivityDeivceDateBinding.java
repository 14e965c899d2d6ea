/*
 * Gives typed access to the two children of activity_deivce_date: an included list-item block,
 * wrapped in its own HmTvIvListItemBinding, and a CustomTitleBar. The inflate overloads inflate
 * that layout and hand its root to bind. bind resolves both ids in order and throws, naming the
 * missing resource, if either one is absent.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.databinding.HmTvIvListItemBinding;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeivceDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so callers reach the included item's children
   * through this field.
   */
  @NonNull
  public final HmTvIvListItemBinding settingDeviceOtherList;

  @NonNull
  public final CustomTitleBar settingDeviceTitleBar;

  private ActivityDeivceDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmTvIvListItemBinding settingDeviceOtherList,
      @NonNull CustomTitleBar settingDeviceTitleBar) {
    this.rootView = rootView;
    this.settingDeviceOtherList = settingDeviceOtherList;
    this.settingDeviceTitleBar = settingDeviceTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeivceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeivceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_deivce_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeivceDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingDeviceOtherList;
      // The include is looked up as a plain View. Only after the null check is it wrapped by
      // HmTvIvListItemBinding.bind, and that nested binding is what gets stored.
      View settingDeviceOtherList = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceOtherList == null) {
        break missingId;
      }
      HmTvIvListItemBinding binding_settingDeviceOtherList = HmTvIvListItemBinding.bind(settingDeviceOtherList);

      id = R.id.settingDeviceTitleBar;
      CustomTitleBar settingDeviceTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTitleBar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is of another type.
      return new ActivityDeivceDateBinding((ConstraintLayout) rootView,
          binding_settingDeviceOtherList, settingDeviceTitleBar);
    }
    // id names whichever lookup broke out. If both views are missing, the message names the
    // include, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
