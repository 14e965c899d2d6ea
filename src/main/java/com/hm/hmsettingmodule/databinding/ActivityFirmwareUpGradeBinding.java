/*
 * Binds the firmware upgrade layout, activity_firmware_up_grade, to a fixed set of typed views.
 * bind resolves five children by id: a description, a circular progress view, a title bar, and two
 * text views. Only after all five are found does it cast the root to ConstraintLayout, which it
 * keeps both as rootView and as main. Either inflate overload funnels into bind, so the same
 * missing-view check applies however the tree was created. A missing child raises
 * NullPointerException, and a root of the wrong class raises ClassCastException.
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
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.view.CircleProgressView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFirmwareUpGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firmwareUpGradeDesc;

  /**
   * The view with this id must be a CircleProgressView or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView firmwareUpGradeProgress;

  @NonNull
  public final CustomTitleBar firmwareUpGradeTitle;

  @NonNull
  public final TextView firmwareUpGradeTv;

  @NonNull
  public final TextView firmwareUpGradeVersion;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either one affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityFirmwareUpGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firmwareUpGradeDesc,
      @NonNull CircleProgressView firmwareUpGradeProgress,
      @NonNull CustomTitleBar firmwareUpGradeTitle, @NonNull TextView firmwareUpGradeTv,
      @NonNull TextView firmwareUpGradeVersion, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.firmwareUpGradeDesc = firmwareUpGradeDesc;
    this.firmwareUpGradeProgress = firmwareUpGradeProgress;
    this.firmwareUpGradeTitle = firmwareUpGradeTitle;
    this.firmwareUpGradeTv = firmwareUpGradeTv;
    this.firmwareUpGradeVersion = firmwareUpGradeVersion;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_firmware_up_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpGradeBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the code after the block while id still holds the failing
    // resource. If firmwareUpGradeTv is missing, for instance, the exception reports it and the
    // version view is never looked up.
    missingId: {
      id = R.id.firmwareUpGradeDesc;
      TextView firmwareUpGradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradeDesc == null) {
        break missingId;
      }

      id = R.id.firmwareUpGradeProgress;
      CircleProgressView firmwareUpGradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradeProgress == null) {
        break missingId;
      }

      id = R.id.firmwareUpGradeTitle;
      CustomTitleBar firmwareUpGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradeTitle == null) {
        break missingId;
      }

      id = R.id.firmwareUpGradeTv;
      TextView firmwareUpGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradeTv == null) {
        break missingId;
      }

      id = R.id.firmwareUpGradeVersion;
      TextView firmwareUpGradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradeVersion == null) {
        break missingId;
      }

      // This cast runs after every lookup succeeded, so a wrong root type is reported only once
      // all five children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFirmwareUpGradeBinding((ConstraintLayout) rootView, firmwareUpGradeDesc,
          firmwareUpGradeProgress, firmwareUpGradeTitle, firmwareUpGradeTv, firmwareUpGradeVersion,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
