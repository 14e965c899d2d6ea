/*
 * Binds the activity_scan_added_successfully layout to a holder of its root ConstraintLayout. The
 * holder carries eight child views looked up by id, plus a ninth field, main, which is the root
 * itself. inflate produces the root and passes it to bind. bind checks the children one by one in
 * field order and builds the holder only when all are present. Any missing child makes bind throw
 * with the resource name of that child's id.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;
import com.hm.mine.ui.HMSimplePlayer;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.inputbox.FrameInputBox;

import androidx.viewbinding.ViewBindings;

public final class ActivityScanAddedSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameInputBox addDeviceNameInput;

  @NonNull
  public final TextView addSuccessTitle;

  @NonNull
  public final TextView deviceNameCheckHintTv;

  @NonNull
  public final TextView deviceNameTitleTv;

  /**
   * Same object as rootView and getRoot(). It is set from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final HmButton nextBtn;

  @NonNull
  public final HMSimplePlayer playRoot;

  @NonNull
  public final ImageView videoNetIv;

  @NonNull
  public final TextView videoRateTv;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityScanAddedSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameInputBox addDeviceNameInput, @NonNull TextView addSuccessTitle,
      @NonNull TextView deviceNameCheckHintTv, @NonNull TextView deviceNameTitleTv,
      @NonNull ConstraintLayout main, @NonNull HmButton nextBtn, @NonNull HMSimplePlayer playRoot,
      @NonNull ImageView videoNetIv, @NonNull TextView videoRateTv) {
    this.rootView = rootView;
    this.addDeviceNameInput = addDeviceNameInput;
    this.addSuccessTitle = addSuccessTitle;
    this.deviceNameCheckHintTv = deviceNameCheckHintTv;
    this.deviceNameTitleTv = deviceNameTitleTv;
    this.main = main;
    this.nextBtn = nextBtn;
    this.playRoot = playRoot;
    this.videoNetIv = videoNetIv;
    this.videoRateTv = videoRateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. Attaching happens below only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scan_added_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAddedSuccessfullyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order follows the field order, and the first null ends the search, so later ids are
      // never checked.
      id = R.id.addDeviceNameInput;
      FrameInputBox addDeviceNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceNameInput == null) {
        break missingId;
      }

      id = R.id.addSuccessTitle;
      TextView addSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (addSuccessTitle == null) {
        break missingId;
      }

      id = R.id.deviceNameCheckHintTv;
      TextView deviceNameCheckHintTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameCheckHintTv == null) {
        break missingId;
      }

      id = R.id.deviceNameTitleTv;
      TextView deviceNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTitleTv == null) {
        break missingId;
      }

      // This cast runs after the first four lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      HmButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.playRoot;
      HMSimplePlayer playRoot = ViewBindings.findChildViewById(rootView, id);
      if (playRoot == null) {
        break missingId;
      }

      id = R.id.videoNetIv;
      ImageView videoNetIv = ViewBindings.findChildViewById(rootView, id);
      if (videoNetIv == null) {
        break missingId;
      }

      id = R.id.videoRateTv;
      TextView videoRateTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRateTv == null) {
        break missingId;
      }

      return new ActivityScanAddedSuccessfullyBinding((ConstraintLayout) rootView,
          addDeviceNameInput, addSuccessTitle, deviceNameCheckHintTv, deviceNameTitleTv, main,
          nextBtn, playRoot, videoNetIv, videoRateTv);
    }
    // id still holds the failed lookup. For example, if nextBtn is absent, the four earlier views
    // were found, id is R.id.nextBtn, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
