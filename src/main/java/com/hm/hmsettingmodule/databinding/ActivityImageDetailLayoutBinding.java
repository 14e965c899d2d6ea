/*
 * Binds the activity_image_detail_layout layout. bind finds a rounded image view and a title bar
 * under a ConstraintLayout root and returns them as final fields. The two inflate overloads differ
 * only in whether a parent is given and whether the root is added to it.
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
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundedImageView comes from the makeramen library. The view under this id must be of that
   * class, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView hmImageDetailIv;

  @NonNull
  public final CustomTitleBar settingAlarmTitleBar;

  private ActivityImageDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView hmImageDetailIv, @NonNull CustomTitleBar settingAlarmTitleBar) {
    this.rootView = rootView;
    this.hmImageDetailIv = hmImageDetailIv;
    this.settingAlarmTitleBar = settingAlarmTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. addView below attaches it instead, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the reported id is the image view's when that is absent, even if the
    // title bar is absent too.
    missingId: {
      id = R.id.hmImageDetailIv;
      RoundedImageView hmImageDetailIv = ViewBindings.findChildViewById(rootView, id);
      if (hmImageDetailIv == null) {
        break missingId;
      }

      id = R.id.settingAlarmTitleBar;
      CustomTitleBar settingAlarmTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmTitleBar == null) {
        break missingId;
      }

      // The root itself is not searched by the lookups, only cast, so it must be a
      // ConstraintLayout.
      return new ActivityImageDetailLayoutBinding((ConstraintLayout) rootView, hmImageDetailIv,
          settingAlarmTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
