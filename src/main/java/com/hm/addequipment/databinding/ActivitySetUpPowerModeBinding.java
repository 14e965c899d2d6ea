/*
 * Binds the activity_set_up_power_mode layout to a holder of its root ConstraintLayout, a
 * RecyclerView and three TextViews. Both inflate methods end in bind. bind looks up
 * batteryWorkModeRV, confirmBtn, titleBar and workModeTv in that order and builds the holder only
 * when all four are found. A missing view makes bind throw, naming the first id that was not
 * found.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySetUpPowerModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located by bind; no adapter is attached in this class.
   */
  @NonNull
  public final RecyclerView batteryWorkModeRV;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView workModeTv;

  private ActivitySetUpPowerModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView batteryWorkModeRV, @NonNull TextView confirmBtn,
      @NonNull TextView titleBar, @NonNull TextView workModeTv) {
    this.rootView = rootView;
    this.batteryWorkModeRV = batteryWorkModeRV;
    this.confirmBtn = confirmBtn;
    this.titleBar = titleBar;
    this.workModeTv = workModeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpPowerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpPowerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The conditional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set_up_power_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpPowerModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With confirmBtn absent, the RecyclerView is found and id becomes R.id.confirmBtn. The break
    // then skips titleBar and workModeTv, and the thrown message names confirmBtn.
    missingId: {
      id = R.id.batteryWorkModeRV;
      RecyclerView batteryWorkModeRV = ViewBindings.findChildViewById(rootView, id);
      if (batteryWorkModeRV == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.workModeTv;
      TextView workModeTv = ViewBindings.findChildViewById(rootView, id);
      if (workModeTv == null) {
        break missingId;
      }

      // The root cast comes last, so it is reached only when all four views exist. A root that is
      // not a ConstraintLayout throws ClassCastException.
      return new ActivitySetUpPowerModeBinding((ConstraintLayout) rootView, batteryWorkModeRV,
          confirmBtn, titleBar, workModeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
