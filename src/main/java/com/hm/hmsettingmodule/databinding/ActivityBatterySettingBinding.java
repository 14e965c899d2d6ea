/*
 * Binds the activity_battery_setting layout's power text, battery graphic, work-mode list,
 * statistics row and title bar to typed fields. Both inflate overloads build the layout and pass
 * its root to bind. bind makes nine id lookups in a fixed order and constructs the binding only if
 * every one succeeds; otherwise it throws, naming the first missing id. The root is cast to
 * ConstraintLayout last and exposed through getRoot.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.battery.BatteryView;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityBatterySettingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batteryPowerTv;

  /**
   * bind casts the child under this id to BatteryView, so a view of another class there fails with
   * ClassCastException.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RecyclerView batteryWorkModeRV;

  @NonNull
  public final ImageView runningStatisticsArrow;

  /**
   * Typed as plain View, so any view class under this id satisfies bind without a cast.
   */
  @NonNull
  public final View runningStatisticsRoot;

  @NonNull
  public final TextView runningStatisticsTitleTv;

  @NonNull
  public final TextView runningStatisticsTv;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView workModeTv;

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityBatterySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatterySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies the root's LayoutParams, but attaching happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_battery_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build a binding, and every field is set to a view that
   * bind has already checked for null.
   */
  private ActivityBatterySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batteryPowerTv, @NonNull BatteryView batteryView,
      @NonNull RecyclerView batteryWorkModeRV, @NonNull ImageView runningStatisticsArrow,
      @NonNull View runningStatisticsRoot, @NonNull TextView runningStatisticsTitleTv,
      @NonNull TextView runningStatisticsTv, @NonNull CustomTitleBar titleBar,
      @NonNull TextView workModeTv) {
    this.rootView = rootView;
    this.batteryPowerTv = batteryPowerTv;
    this.batteryView = batteryView;
    this.batteryWorkModeRV = batteryWorkModeRV;
    this.runningStatisticsArrow = runningStatisticsArrow;
    this.runningStatisticsRoot = runningStatisticsRoot;
    this.runningStatisticsTitleTv = runningStatisticsTitleTv;
    this.runningStatisticsTv = runningStatisticsTv;
    this.titleBar = titleBar;
    this.workModeTv = workModeTv;
  }

  @NonNull
  public static ActivityBatterySettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The nine lookups below run in this order; id is reassigned before each, so the exception
      // names only the earliest missing view, e.g. batteryView ahead of workModeTv.
      id = R.id.batteryPowerTv;
      TextView batteryPowerTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryPowerTv == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = (BatteryView) ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.batteryWorkModeRV;
      RecyclerView batteryWorkModeRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (batteryWorkModeRV == null) {
        break missingId;
      }

      id = R.id.runningStatisticsArrow;
      ImageView runningStatisticsArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (runningStatisticsArrow == null) {
        break missingId;
      }

      id = R.id.runningStatisticsRoot;
      View runningStatisticsRoot = ViewBindings.findChildViewById(rootView, id);
      if (runningStatisticsRoot == null) {
        break missingId;
      }

      id = R.id.runningStatisticsTitleTv;
      TextView runningStatisticsTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runningStatisticsTitleTv == null) {
        break missingId;
      }

      id = R.id.runningStatisticsTv;
      TextView runningStatisticsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runningStatisticsTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.workModeTv;
      TextView workModeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workModeTv == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child was found, so a root of the
      // wrong class fails with ClassCastException.
      return new ActivityBatterySettingBinding((ConstraintLayout) rootView, batteryPowerTv,
          batteryView, batteryWorkModeRV, runningStatisticsArrow, runningStatisticsRoot,
          runningStatisticsTitleTv, runningStatisticsTv, titleBar, workModeTv);
    }
    // With workModeTv absent, the message is "Missing required view with ID: " followed by the
    // package-qualified id/workModeTv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
