/*
 * Binds the activity_battery_custom_period layout's switch row, two SeekTemplateView controls and
 * title bar to typed fields. inflate builds the layout and hands its root to bind. bind fetches
 * the six children in a fixed order and builds the binding only if every one is found; the first
 * absent id is reported in a NullPointerException. The root is cast to ConstraintLayout and
 * returned by getRoot.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.view.SeekTemplateView;

public final class ActivityBatteryCustomPeriodBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View autoFinishRoot;

  @NonNull
  public final SwitchCompat autoFinishSwitch;

  @NonNull
  public final TextView autoFinishTv;

  /**
   * Both seek views have the same class, so bind tells them apart only by id; swapping the two ids
   * in the layout would swap these fields without any error.
   */
  @NonNull
  public final SeekTemplateView awakeIntervalSeekView;

  @NonNull
  public final SeekTemplateView recordDurationSeekView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityBatteryCustomPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryCustomPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams, while addView attaches it afterwards;
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_custom_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same ConstraintLayout that bind received, which after inflate is the newly
   * inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityBatteryCustomPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View autoFinishRoot, @NonNull SwitchCompat autoFinishSwitch,
      @NonNull TextView autoFinishTv, @NonNull SeekTemplateView awakeIntervalSeekView,
      @NonNull SeekTemplateView recordDurationSeekView, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.autoFinishRoot = autoFinishRoot;
    this.autoFinishSwitch = autoFinishSwitch;
    this.autoFinishTv = autoFinishTv;
    this.awakeIntervalSeekView = awakeIntervalSeekView;
    this.recordDurationSeekView = recordDurationSeekView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBatteryCustomPeriodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if autoFinishSwitch and titleBar are both
      // absent, only autoFinishSwitch is named.
      id = R.id.autoFinishRoot;
      View autoFinishRoot = ViewBindings.findChildViewById(rootView, id);
      if (autoFinishRoot == null) {
        break missingId;
      }

      id = R.id.autoFinishSwitch;
      SwitchCompat autoFinishSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (autoFinishSwitch == null) {
        break missingId;
      }

      id = R.id.autoFinishTv;
      TextView autoFinishTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoFinishTv == null) {
        break missingId;
      }

      id = R.id.awakeIntervalSeekView;
      // A view under this id of any class other than SeekTemplateView or a subclass fails the cast
      // with ClassCastException.
      SeekTemplateView awakeIntervalSeekView = (SeekTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (awakeIntervalSeekView == null) {
        break missingId;
      }

      id = R.id.recordDurationSeekView;
      SeekTemplateView recordDurationSeekView = (SeekTemplateView) ViewBindings.findChildViewById(rootView, id);
      if (recordDurationSeekView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast runs last, so a non-ConstraintLayout root is detected only after all six
      // children were found.
      return new ActivityBatteryCustomPeriodBinding((ConstraintLayout) rootView, autoFinishRoot,
          autoFinishSwitch, autoFinishTv, awakeIntervalSeekView, recordDurationSeekView, titleBar);
    }
    // getResourceName yields the package:type/entry form of the failing id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
