/*
 * Gives typed access to the two views of activity_alarm_ring: a RecyclerView and a title bar under
 * a ConstraintLayout root. Either inflate overload builds the tree and calls bind, which finds
 * both children or throws, then builds the binding, whose fields never change.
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

public final class ActivityAlarmRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alarmRingRv;

  @NonNull
  public final CustomTitleBar settingAlarmTitleBar;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ActivityAlarmRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alarmRingRv, @NonNull CustomTitleBar settingAlarmTitleBar) {
    this.rootView = rootView;
    this.alarmRingRv = alarmRingRv;
    this.settingAlarmTitleBar = settingAlarmTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmRingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_alarm_ring, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmRingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.alarmRingRv;
      RecyclerView alarmRingRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (alarmRingRv == null) {
        break missingId;
      }

      id = R.id.settingAlarmTitleBar;
      CustomTitleBar settingAlarmTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmTitleBar == null) {
        break missingId;
      }

      return new ActivityAlarmRingBinding((ConstraintLayout) rootView, alarmRingRv,
          settingAlarmTitleBar);
    }
    // Only reached through a break, so id is the failing id, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
