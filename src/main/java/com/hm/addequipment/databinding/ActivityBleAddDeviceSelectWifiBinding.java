/*
 * Gives typed access to the fourteen required children of the activity_ble_add_device_select_wifi
 * layout and to its ConstraintLayout root. inflate builds the tree and delegates to bind, so both
 * entry points share the same checks. bind searches for each child by ID in the same order as the
 * fields are declared. It stops at the first absence and reports that resource name in a
 * NullPointerException. Otherwise it passes every found view to the private constructor, so a
 * returned binding never holds a null field.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBleAddDeviceSelectWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bleWifiPasswordClearIv;

  @NonNull
  public final ImageView bleWifiPasswordHideIv;

  @NonNull
  public final TextView changeWifiBtn;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView only24GTv;

  @NonNull
  public final TextView selectWifiContentTv;

  @NonNull
  public final ImageView selectWifiIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed only as View, so callers get just the base View API here and must cast to reach anything
   * more specific.
   */
  @NonNull
  public final View topTitleBar;

  /**
   * An EditText, so its current text is read and changed through this reference.
   */
  @NonNull
  public final EditText wifiNameEt;

  /**
   * Plain View like topTitleBar; no widget-specific methods are exposed for it.
   */
  @NonNull
  public final View wifiNameLine;

  @NonNull
  public final EditText wifiPasswordEt;

  /**
   * Also plain View, matching wifiNameLine; only the base View API is exposed.
   */
  @NonNull
  public final View wifiPasswordLine;

  /**
   * Parameter order mirrors the field list. A new view must be added in the same place here, in
   * bind's lookups and in its constructor call, or values land in the wrong fields.
   */
  private ActivityBleAddDeviceSelectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView bleWifiPasswordClearIv,
      @NonNull ImageView bleWifiPasswordHideIv, @NonNull TextView changeWifiBtn,
      @NonNull TextView nextBtn, @NonNull TextView only24GTv, @NonNull TextView selectWifiContentTv,
      @NonNull ImageView selectWifiIv, @NonNull TextView titleTv, @NonNull View topTitleBar,
      @NonNull EditText wifiNameEt, @NonNull View wifiNameLine, @NonNull EditText wifiPasswordEt,
      @NonNull View wifiPasswordLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bleWifiPasswordClearIv = bleWifiPasswordClearIv;
    this.bleWifiPasswordHideIv = bleWifiPasswordHideIv;
    this.changeWifiBtn = changeWifiBtn;
    this.nextBtn = nextBtn;
    this.only24GTv = only24GTv;
    this.selectWifiContentTv = selectWifiContentTv;
    this.selectWifiIv = selectWifiIv;
    this.titleTv = titleTv;
    this.topTitleBar = topTitleBar;
    this.wifiNameEt = wifiNameEt;
    this.wifiNameLine = wifiNameLine;
    this.wifiPasswordEt = wifiPasswordEt;
    this.wifiPasswordLine = wifiPasswordLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleAddDeviceSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleAddDeviceSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root rather than parent, which bind relies
    // on; parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_ble_add_device_select_wifi, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleAddDeviceSelectWifiBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error. id
    // always holds the last ID tried, so the report names exactly the view that failed. For
    // example, if wifiNameEt is missing, topTitleBar and earlier views were found, and
    // wifiNameLine onward are not searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bleWifiPasswordClearIv;
      ImageView bleWifiPasswordClearIv = ViewBindings.findChildViewById(rootView, id);
      if (bleWifiPasswordClearIv == null) {
        break missingId;
      }

      id = R.id.bleWifiPasswordHideIv;
      ImageView bleWifiPasswordHideIv = ViewBindings.findChildViewById(rootView, id);
      if (bleWifiPasswordHideIv == null) {
        break missingId;
      }

      id = R.id.changeWifiBtn;
      TextView changeWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.only24GTv;
      TextView only24GTv = ViewBindings.findChildViewById(rootView, id);
      if (only24GTv == null) {
        break missingId;
      }

      id = R.id.selectWifiContentTv;
      TextView selectWifiContentTv = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiContentTv == null) {
        break missingId;
      }

      id = R.id.selectWifiIv;
      ImageView selectWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      // A plain View lookup accepts whatever view type the layout uses for this ID. The typed
      // lookups elsewhere throw ClassCastException on assignment if the layout's type does not
      // match.
      View topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.wifiNameEt;
      EditText wifiNameEt = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameEt == null) {
        break missingId;
      }

      id = R.id.wifiNameLine;
      View wifiNameLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLine == null) {
        break missingId;
      }

      id = R.id.wifiPasswordEt;
      EditText wifiPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordEt == null) {
        break missingId;
      }

      id = R.id.wifiPasswordLine;
      View wifiPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree passed to bind has a
      // ConstraintLayout at its top.
      return new ActivityBleAddDeviceSelectWifiBinding((ConstraintLayout) rootView, backBtn,
          bleWifiPasswordClearIv, bleWifiPasswordHideIv, changeWifiBtn, nextBtn, only24GTv,
          selectWifiContentTv, selectWifiIv, titleTv, topTitleBar, wifiNameEt, wifiNameLine,
          wifiPasswordEt, wifiPasswordLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so the message
    // is readable without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
