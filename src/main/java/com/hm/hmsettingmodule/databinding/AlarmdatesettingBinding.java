/*
 * Holds typed references to the alarmdatesetting layout: a CustomTitleBar plus seven
 * RelativeLayout and ToggleButton pairs, one pair for each day prefix from mon to sun. inflate()
 * loads the layout and passes its root to bind(), which finds all fifteen children by id and then
 * builds the binding through the private constructor. If one child is missing, bind() throws a
 * NullPointerException that names it. The root must be a LinearLayout, since bind() casts it to
 * that type and getRoot() returns it.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class AlarmdatesettingBinding implements ViewBinding {
  /**
   * Same object bind() received; exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar alarmDateSetting;

  @NonNull
  public final RelativeLayout friLayout;

  /**
   * Each day's layout and toggle are separate fields looked up on their own in bind(), so a
   * binding needs both ids present anywhere under the root.
   */
  @NonNull
  public final ToggleButton friToggle;

  @NonNull
  public final RelativeLayout monLayout;

  @NonNull
  public final ToggleButton monToggle;

  @NonNull
  public final RelativeLayout satLayout;

  @NonNull
  public final ToggleButton satToggle;

  @NonNull
  public final RelativeLayout sunLayout;

  @NonNull
  public final ToggleButton sunToggle;

  @NonNull
  public final RelativeLayout thuLayout;

  @NonNull
  public final ToggleButton thuToggle;

  @NonNull
  public final RelativeLayout tueLayout;

  @NonNull
  public final ToggleButton tueToggle;

  @NonNull
  public final RelativeLayout wedLayout;

  @NonNull
  public final ToggleButton wedToggle;

  /**
   * Private, so instances come only from bind(), after every one of the fifteen lookups succeeded.
   */
  private AlarmdatesettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar alarmDateSetting, @NonNull RelativeLayout friLayout,
      @NonNull ToggleButton friToggle, @NonNull RelativeLayout monLayout,
      @NonNull ToggleButton monToggle, @NonNull RelativeLayout satLayout,
      @NonNull ToggleButton satToggle, @NonNull RelativeLayout sunLayout,
      @NonNull ToggleButton sunToggle, @NonNull RelativeLayout thuLayout,
      @NonNull ToggleButton thuToggle, @NonNull RelativeLayout tueLayout,
      @NonNull ToggleButton tueToggle, @NonNull RelativeLayout wedLayout,
      @NonNull ToggleButton wedToggle) {
    this.rootView = rootView;
    this.alarmDateSetting = alarmDateSetting;
    this.friLayout = friLayout;
    this.friToggle = friToggle;
    this.monLayout = monLayout;
    this.monToggle = monToggle;
    this.satLayout = satLayout;
    this.satToggle = satToggle;
    this.sunLayout = sunLayout;
    this.sunToggle = sunToggle;
    this.thuLayout = thuLayout;
    this.thuToggle = thuToggle;
    this.tueLayout = tueLayout;
    this.tueToggle = tueToggle;
    this.wedLayout = wedLayout;
    this.wedToggle = wedToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmdatesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmdatesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of parent, while parent, if
    // given, still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.alarmdatesetting, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmdatesettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in alphabetical order of day prefix (fri, mon, sat, sun, thu, tue, wed), not
    // calendar order; with both fri_toggle and mon_layout absent, the reported id is fri_toggle
    // because it is checked first.
    missingId: {
      id = R.id.alarmDateSetting;
      CustomTitleBar alarmDateSetting = ViewBindings.findChildViewById(rootView, id);
      if (alarmDateSetting == null) {
        break missingId;
      }

      id = R.id.fri_layout;
      RelativeLayout friLayout = ViewBindings.findChildViewById(rootView, id);
      if (friLayout == null) {
        break missingId;
      }

      id = R.id.fri_toggle;
      ToggleButton friToggle = ViewBindings.findChildViewById(rootView, id);
      if (friToggle == null) {
        break missingId;
      }

      id = R.id.mon_layout;
      RelativeLayout monLayout = ViewBindings.findChildViewById(rootView, id);
      if (monLayout == null) {
        break missingId;
      }

      id = R.id.mon_toggle;
      ToggleButton monToggle = ViewBindings.findChildViewById(rootView, id);
      if (monToggle == null) {
        break missingId;
      }

      id = R.id.sat_layout;
      RelativeLayout satLayout = ViewBindings.findChildViewById(rootView, id);
      if (satLayout == null) {
        break missingId;
      }

      id = R.id.sat_toggle;
      ToggleButton satToggle = ViewBindings.findChildViewById(rootView, id);
      if (satToggle == null) {
        break missingId;
      }

      id = R.id.sun_layout;
      RelativeLayout sunLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunLayout == null) {
        break missingId;
      }

      id = R.id.sun_toggle;
      ToggleButton sunToggle = ViewBindings.findChildViewById(rootView, id);
      if (sunToggle == null) {
        break missingId;
      }

      id = R.id.thu_layout;
      RelativeLayout thuLayout = ViewBindings.findChildViewById(rootView, id);
      if (thuLayout == null) {
        break missingId;
      }

      id = R.id.thu_toggle;
      ToggleButton thuToggle = ViewBindings.findChildViewById(rootView, id);
      if (thuToggle == null) {
        break missingId;
      }

      id = R.id.tue_layout;
      RelativeLayout tueLayout = ViewBindings.findChildViewById(rootView, id);
      if (tueLayout == null) {
        break missingId;
      }

      id = R.id.tue_toggle;
      ToggleButton tueToggle = ViewBindings.findChildViewById(rootView, id);
      if (tueToggle == null) {
        break missingId;
      }

      id = R.id.wed_layout;
      RelativeLayout wedLayout = ViewBindings.findChildViewById(rootView, id);
      if (wedLayout == null) {
        break missingId;
      }

      id = R.id.wed_toggle;
      ToggleButton wedToggle = ViewBindings.findChildViewById(rootView, id);
      if (wedToggle == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new AlarmdatesettingBinding((LinearLayout) rootView, alarmDateSetting, friLayout,
          friToggle, monLayout, monToggle, satLayout, satToggle, sunLayout, sunToggle, thuLayout,
          thuToggle, tueLayout, tueToggle, wedLayout, wedToggle);
    }
    // id still holds the id whose lookup failed, so for an absent wed_toggle the message ends with
    // a package:id/wed_toggle style resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
