/*
 * Holds typed references to every required view of the activity_detect_area_video layout, so
 * callers reach them as fields instead of repeating id lookups. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up 24 child ids in a fixed
 * order and builds the object only once all of them are found. The first id that cannot be found
 * stops the lookup and is reported through a NullPointerException naming that resource. The layout
 * root must be a ConstraintLayout, since bind casts to it and getRoot returns it unchanged.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.mine.ui.HMSimplePlayer;
import com.hm.toolconfig.rocker.RockerView;
import com.hm.toolconfig.view.HmAreaView;

public final class ActivityDetectAreaVideoBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaAddBtn;

  @NonNull
  public final ImageView areaDeleteBtn;

  /**
   * Set once in the constructor and, like every public field here, never null once bind has
   * returned.
   */
  @NonNull
  public final HmAreaView areaView;

  @NonNull
  public final ImageView divIv1;

  @NonNull
  public final ImageView divIv2;

  @NonNull
  public final ImageView divIv3;

  @NonNull
  public final TextView divTv1;

  @NonNull
  public final TextView divTv2;

  @NonNull
  public final TextView divTv3;

  @NonNull
  public final FrameLayout firstTipPop;

  @NonNull
  public final ScrollView firstTipSV;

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

  /**
   * The lookup result is cast to RockerView on assignment, so a view of another type under this id
   * makes bind fail with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final RockerView landVideoRockerView;

  @NonNull
  public final ConstraintLayout landVideoTitleRoot;

  @NonNull
  public final HMSimplePlayer playRoot;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ImageView showPtzBtn;

  @NonNull
  public final ImageView tipCloseIv;

  @NonNull
  public final TextView tipTitleTv;

  /**
   * Private so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDetectAreaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaAddBtn, @NonNull ImageView areaDeleteBtn,
      @NonNull HmAreaView areaView, @NonNull ImageView divIv1, @NonNull ImageView divIv2,
      @NonNull ImageView divIv3, @NonNull TextView divTv1, @NonNull TextView divTv2,
      @NonNull TextView divTv3, @NonNull FrameLayout firstTipPop, @NonNull ScrollView firstTipSV,
      @NonNull ImageView landBackBtn, @NonNull TextView landDeviceNameTv,
      @NonNull ImageView landVideoRockerDown, @NonNull ImageView landVideoRockerLeft,
      @NonNull ImageView landVideoRockerRight, @NonNull ImageView landVideoRockerUp,
      @NonNull RockerView landVideoRockerView, @NonNull ConstraintLayout landVideoTitleRoot,
      @NonNull HMSimplePlayer playRoot, @NonNull TextView saveBtn, @NonNull ImageView showPtzBtn,
      @NonNull ImageView tipCloseIv, @NonNull TextView tipTitleTv) {
    this.rootView = rootView;
    this.areaAddBtn = areaAddBtn;
    this.areaDeleteBtn = areaDeleteBtn;
    this.areaView = areaView;
    this.divIv1 = divIv1;
    this.divIv2 = divIv2;
    this.divIv3 = divIv3;
    this.divTv1 = divTv1;
    this.divTv2 = divTv2;
    this.divTv3 = divTv3;
    this.firstTipPop = firstTipPop;
    this.firstTipSV = firstTipSV;
    this.landBackBtn = landBackBtn;
    this.landDeviceNameTv = landDeviceNameTv;
    this.landVideoRockerDown = landVideoRockerDown;
    this.landVideoRockerLeft = landVideoRockerLeft;
    this.landVideoRockerRight = landVideoRockerRight;
    this.landVideoRockerUp = landVideoRockerUp;
    this.landVideoRockerView = landVideoRockerView;
    this.landVideoTitleRoot = landVideoTitleRoot;
    this.playRoot = playRoot;
    this.saveBtn = saveBtn;
    this.showPtzBtn = showPtzBtn;
    this.tipCloseIv = tipCloseIv;
    this.tipTitleTv = tipTitleTv;
  }

  /**
   * Returns the exact view passed to bind, so the whole bound tree stays reachable from the
   * binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it in a window or container itself.
   */
  @NonNull
  public static ActivityDetectAreaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and adds the root by hand, so the view handed to bind
   * is the layout's own root rather than parent. If attachToParent is true, parent must not be
   * null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityDetectAreaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build layout params for the
    // root that suit parent's type.
    View root = inflater.inflate(R.layout.activity_detect_area_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, not a view inside it, because it is cast to
   * ConstraintLayout once every lookup has succeeded.
   */
  @NonNull
  public static ActivityDetectAreaVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so it still holds the failing id after a break. For
    // example, if areaAddBtn and areaDeleteBtn are found but areaView is not, the error names the
    // areaView id and no later view is looked up.
    missingId: {
      id = R.id.areaAddBtn;
      ImageView areaAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaAddBtn == null) {
        break missingId;
      }

      id = R.id.areaDeleteBtn;
      ImageView areaDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaDeleteBtn == null) {
        break missingId;
      }

      id = R.id.areaView;
      HmAreaView areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.divIv1;
      ImageView divIv1 = ViewBindings.findChildViewById(rootView, id);
      if (divIv1 == null) {
        break missingId;
      }

      id = R.id.divIv2;
      ImageView divIv2 = ViewBindings.findChildViewById(rootView, id);
      if (divIv2 == null) {
        break missingId;
      }

      id = R.id.divIv3;
      ImageView divIv3 = ViewBindings.findChildViewById(rootView, id);
      if (divIv3 == null) {
        break missingId;
      }

      id = R.id.divTv1;
      TextView divTv1 = ViewBindings.findChildViewById(rootView, id);
      if (divTv1 == null) {
        break missingId;
      }

      id = R.id.divTv2;
      TextView divTv2 = ViewBindings.findChildViewById(rootView, id);
      if (divTv2 == null) {
        break missingId;
      }

      id = R.id.divTv3;
      TextView divTv3 = ViewBindings.findChildViewById(rootView, id);
      if (divTv3 == null) {
        break missingId;
      }

      id = R.id.firstTipPop;
      FrameLayout firstTipPop = ViewBindings.findChildViewById(rootView, id);
      if (firstTipPop == null) {
        break missingId;
      }

      id = R.id.firstTipSV;
      ScrollView firstTipSV = ViewBindings.findChildViewById(rootView, id);
      if (firstTipSV == null) {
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

      id = R.id.tipCloseIv;
      ImageView tipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseIv == null) {
        break missingId;
      }

      id = R.id.tipTitleTv;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws a ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityDetectAreaVideoBinding((ConstraintLayout) rootView, areaAddBtn,
          areaDeleteBtn, areaView, divIv1, divIv2, divIv3, divTv1, divTv2, divTv3, firstTipPop,
          firstTipSV, landBackBtn, landDeviceNameTv, landVideoRockerDown, landVideoRockerLeft,
          landVideoRockerRight, landVideoRockerUp, landVideoRockerView, landVideoTitleRoot, playRoot,
          saveBtn, showPtzBtn, tipCloseIv, tipTitleTv);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps every field non-null and tells the caller
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
