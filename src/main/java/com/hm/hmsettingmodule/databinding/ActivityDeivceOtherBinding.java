/*
 * Gives typed access to activity_deivce_other: a CustomTitleBar and an included list item, which
 * is exposed through a nested HmTvIvListItemBinding. Each inflate overload inflates the layout and
 * calls bind. bind checks the include and then the title bar, and builds the object only when both
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class ActivityDeivceOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a raw view, so the included item's own children are reachable through
   * it.
   */
  @NonNull
  public final HmTvIvListItemBinding settingDeviceOtherItem;

  @NonNull
  public final CustomTitleBar settingDeviceTitleBar;

  private ActivityDeivceOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmTvIvListItemBinding settingDeviceOtherItem,
      @NonNull CustomTitleBar settingDeviceTitleBar) {
    this.rootView = rootView;
    this.settingDeviceOtherItem = settingDeviceOtherItem;
    this.settingDeviceTitleBar = settingDeviceTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeivceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is left unattached and its layout params come only
    // from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeivceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches by itself, so the layout's root, not the parent, is what bind
    // receives. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_deivce_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeivceOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingDeviceOtherItem;
      // Looked up as a plain View because the include's type comes from the included layout. It is
      // wrapped by HmTvIvListItemBinding.bind only once it is known to be non-null.
      View settingDeviceOtherItem = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceOtherItem == null) {
        break missingId;
      }
      HmTvIvListItemBinding binding_settingDeviceOtherItem = HmTvIvListItemBinding.bind(settingDeviceOtherItem);

      id = R.id.settingDeviceTitleBar;
      CustomTitleBar settingDeviceTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceTitleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though both children were
      // found.
      return new ActivityDeivceOtherBinding((ConstraintLayout) rootView,
          binding_settingDeviceOtherItem, settingDeviceTitleBar);
    }
    // After a break, id still holds the failed lookup. For example, if only the title bar is
    // missing, the message names settingDeviceTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
