/*
 * Binds the views of the activity_privacy_area_video layout to typed final fields. Callers can
 * then reach the video player, the privacy mask overlay, the rocker control with its four
 * direction images, the area add and delete buttons, the save and PTZ buttons, and the title views
 * without doing their own lookups. Control runs from either inflate overload into bind, which
 * finds each required view beneath the root and passes them to the private constructor. The
 * resulting object only hands back those references, and getRoot returns the ConstraintLayout at
 * the top.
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
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.mine.ui.HMSimplePlayer;
import com.hm.toolconfig.rocker.RockerView;
import com.hm.toolconfig.view.PrivacyMaskView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPrivacyAreaVideoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the given view to
   * ConstraintLayout, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaAddBtn;

  @NonNull
  public final ImageView areaDeleteBtn;

  @NonNull
  public final ImageView landBackBtn;

  @NonNull
  public final TextView landDeviceNameTv;

  @NonNull
  public final ImageView landVideoRockerDown;

  @NonNull
  public final ImageView landVideoRockerLeft;

  @NonNull
  public final ImageView landVideoRockerRight;

  @NonNull
  public final ImageView landVideoRockerUp;

  @NonNull
  public final RockerView landVideoRockerView;

  @NonNull
  public final ConstraintLayout landVideoTitleRoot;

  @NonNull
  public final HMSimplePlayer playRoot;

  @NonNull
  public final PrivacyMaskView privacyMaskView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ImageView showPtzBtn;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null
   * before calling it.
   */
  private ActivityPrivacyAreaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaAddBtn, @NonNull ImageView areaDeleteBtn,
      @NonNull ImageView landBackBtn, @NonNull TextView landDeviceNameTv,
      @NonNull ImageView landVideoRockerDown, @NonNull ImageView landVideoRockerLeft,
      @NonNull ImageView landVideoRockerRight, @NonNull ImageView landVideoRockerUp,
      @NonNull RockerView landVideoRockerView, @NonNull ConstraintLayout landVideoTitleRoot,
      @NonNull HMSimplePlayer playRoot, @NonNull PrivacyMaskView privacyMaskView,
      @NonNull TextView saveBtn, @NonNull ImageView showPtzBtn) {
    this.rootView = rootView;
    this.areaAddBtn = areaAddBtn;
    this.areaDeleteBtn = areaDeleteBtn;
    this.landBackBtn = landBackBtn;
    this.landDeviceNameTv = landDeviceNameTv;
    this.landVideoRockerDown = landVideoRockerDown;
    this.landVideoRockerLeft = landVideoRockerLeft;
    this.landVideoRockerRight = landVideoRockerRight;
    this.landVideoRockerUp = landVideoRockerUp;
    this.landVideoRockerView = landVideoRockerView;
    this.landVideoTitleRoot = landVideoTitleRoot;
    this.playRoot = playRoot;
    this.privacyMaskView = privacyMaskView;
    this.saveBtn = saveBtn;
    this.showPtzBtn = showPtzBtn;
  }

  /**
   * Returns the top view of the bound hierarchy, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout params come from no parent and the view stays
   * detached.
   */
  @NonNull
  public static ActivityPrivacyAreaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * parent is given but attachToParent is false, it only supplies layout params for the inflated
   * root.
   */
  @NonNull
  public static ActivityPrivacyAreaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards by hand, because inflating with attachToRoot true
    // returns the parent instead of the inflated view, and bind must search beneath the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_privacy_area_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout lacking any of the 14 required ids throws NullPointerException naming the first
   * missing one, so a binding with null fields is never returned.
   */
  @NonNull
  public static ActivityPrivacyAreaVideoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Each lookup assigns id before it searches. For example, if areaAddBtn and areaDeleteBtn are
    // found but landBackBtn is not, id holds R.id.landBackBtn and the remaining eleven lookups are
    // skipped.
    missingId: {
      id = R.id.areaAddBtn;
      // ViewBindings.findChildViewById searches the children of rootView, so an id carried only by
      // the root element itself would not be matched here.
      ImageView areaAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaAddBtn == null) {
        break missingId;
      }

      id = R.id.areaDeleteBtn;
      ImageView areaDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaDeleteBtn == null) {
        break missingId;
      }

      id = R.id.landBackBtn;
      ImageView landBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (landBackBtn == null) {
        break missingId;
      }

      id = R.id.landDeviceNameTv;
      TextView landDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (landDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.landVideoRockerDown;
      ImageView landVideoRockerDown = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerDown == null) {
        break missingId;
      }

      id = R.id.landVideoRockerLeft;
      ImageView landVideoRockerLeft = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerLeft == null) {
        break missingId;
      }

      id = R.id.landVideoRockerRight;
      ImageView landVideoRockerRight = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerRight == null) {
        break missingId;
      }

      id = R.id.landVideoRockerUp;
      ImageView landVideoRockerUp = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerUp == null) {
        break missingId;
      }

      id = R.id.landVideoRockerView;
      RockerView landVideoRockerView = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerView == null) {
        break missingId;
      }

      id = R.id.landVideoTitleRoot;
      ConstraintLayout landVideoTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (landVideoTitleRoot == null) {
        break missingId;
      }

      id = R.id.playRoot;
      HMSimplePlayer playRoot = ViewBindings.findChildViewById(rootView, id);
      if (playRoot == null) {
        break missingId;
      }

      id = R.id.privacyMaskView;
      PrivacyMaskView privacyMaskView = ViewBindings.findChildViewById(rootView, id);
      if (privacyMaskView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.showPtzBtn;
      ImageView showPtzBtn = ViewBindings.findChildViewById(rootView, id);
      if (showPtzBtn == null) {
        break missingId;
      }

      // Reached only when all 14 lookups returned views, and the root is cast only after those
      // searches.
      return new ActivityPrivacyAreaVideoBinding((ConstraintLayout) rootView, areaAddBtn,
          areaDeleteBtn, landBackBtn, landDeviceNameTv, landVideoRockerDown, landVideoRockerLeft,
          landVideoRockerRight, landVideoRockerUp, landVideoRockerView, landVideoTitleRoot,
          playRoot, privacyMaskView, saveBtn, showPtzBtn);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/landBackBtn" rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
