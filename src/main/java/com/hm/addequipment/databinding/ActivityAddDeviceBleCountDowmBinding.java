/*
 * Binds the views of the activity_add_device_ble_count_dowm layout to typed final fields, so
 * callers reach each view without their own lookups. Both inflate overloads end in bind, and bind
 * can also be given a tree that is already inflated. bind finds each required child once, in field
 * order, and only then calls the private constructor. An instance therefore exists only when all
 * eleven looked-up views were present, and after that it holds nothing but references into the
 * tree it was built from.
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
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddDeviceBleCountDowmBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns it, and bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectIvCamera;

  @NonNull
  public final ImageView connectIvRouter;

  @NonNull
  public final ImageView connectIvService;

  @NonNull
  public final ImageView cxScanAddDeviceIv;

  /**
   * Not found by id: bind assigns the cast root here, so main and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout scanAddDeviceConnectIv;

  @NonNull
  public final GifImageView scanAddDeviceConnectIvGif;

  @NonNull
  public final GifImageView scanAddDeviceConnectIvGif2;

  @NonNull
  public final TextView scanAddDeviceDesc;

  @NonNull
  public final TextView scanAddDeviceRouterDesc;

  @NonNull
  public final TextView scanAddDeviceTime;

  @NonNull
  public final CustomTitleBar scanAddDeviceTitle;

  /**
   * Private, so every instance has passed bind's null checks. It only stores references and checks
   * nothing itself.
   */
  private ActivityAddDeviceBleCountDowmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectIvCamera, @NonNull ImageView connectIvRouter,
      @NonNull ImageView connectIvService, @NonNull ImageView cxScanAddDeviceIv,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout scanAddDeviceConnectIv,
      @NonNull GifImageView scanAddDeviceConnectIvGif,
      @NonNull GifImageView scanAddDeviceConnectIvGif2, @NonNull TextView scanAddDeviceDesc,
      @NonNull TextView scanAddDeviceRouterDesc, @NonNull TextView scanAddDeviceTime,
      @NonNull CustomTitleBar scanAddDeviceTitle) {
    this.rootView = rootView;
    this.connectIvCamera = connectIvCamera;
    this.connectIvRouter = connectIvRouter;
    this.connectIvService = connectIvService;
    this.cxScanAddDeviceIv = cxScanAddDeviceIv;
    this.main = main;
    this.scanAddDeviceConnectIv = scanAddDeviceConnectIv;
    this.scanAddDeviceConnectIvGif = scanAddDeviceConnectIvGif;
    this.scanAddDeviceConnectIvGif2 = scanAddDeviceConnectIvGif2;
    this.scanAddDeviceDesc = scanAddDeviceDesc;
    this.scanAddDeviceRouterDesc = scanAddDeviceRouterDesc;
    this.scanAddDeviceTime = scanAddDeviceTime;
    this.scanAddDeviceTitle = scanAddDeviceTitle;
  }

  /**
   * The view a caller hands to setContentView or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBleCountDowmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBleCountDowmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the root takes layout params from
    // the parent without being added to it. Any attach happens in addView below, and bind runs on
    // the root in both cases.
    View root = inflater.inflate(R.layout.activity_add_device_ble_count_dowm, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBleCountDowmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block gives the lookups one exit. A failed lookup breaks out with id still
    // holding that view's id and skips the return. Only the first missing view in this order is
    // reported: if connectIvRouter and scanAddDeviceTime are both absent, the message names
    // connectIvRouter.
    missingId: {
      id = R.id.connectIvCamera;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view has this id. A view of another class under this id fails with
      // ClassCastException here, not with the missing-view message.
      ImageView connectIvCamera = ViewBindings.findChildViewById(rootView, id);
      if (connectIvCamera == null) {
        break missingId;
      }

      id = R.id.connectIvRouter;
      ImageView connectIvRouter = ViewBindings.findChildViewById(rootView, id);
      if (connectIvRouter == null) {
        break missingId;
      }

      id = R.id.connectIvService;
      ImageView connectIvService = ViewBindings.findChildViewById(rootView, id);
      if (connectIvService == null) {
        break missingId;
      }

      id = R.id.cxScanAddDeviceIv;
      ImageView cxScanAddDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (cxScanAddDeviceIv == null) {
        break missingId;
      }

      // The root cannot be found by a search that covers only children, so it is cast directly.
      // This throws ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scanAddDeviceConnectIv;
      ConstraintLayout scanAddDeviceConnectIv = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceConnectIv == null) {
        break missingId;
      }

      id = R.id.scanAddDeviceConnectIvGif;
      GifImageView scanAddDeviceConnectIvGif = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceConnectIvGif == null) {
        break missingId;
      }

      id = R.id.scanAddDeviceConnectIvGif2;
      GifImageView scanAddDeviceConnectIvGif2 = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceConnectIvGif2 == null) {
        break missingId;
      }

      id = R.id.scanAddDeviceDesc;
      TextView scanAddDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceDesc == null) {
        break missingId;
      }

      id = R.id.scanAddDeviceRouterDesc;
      TextView scanAddDeviceRouterDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceRouterDesc == null) {
        break missingId;
      }

      id = R.id.scanAddDeviceTime;
      TextView scanAddDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceTime == null) {
        break missingId;
      }

      id = R.id.scanAddDeviceTitle;
      CustomTitleBar scanAddDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanAddDeviceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so no field is left null.
      return new ActivityAddDeviceBleCountDowmBinding((ConstraintLayout) rootView, connectIvCamera,
          connectIvRouter, connectIvService, cxScanAddDeviceIv, main, scanAddDeviceConnectIv,
          scanAddDeviceConnectIvGif, scanAddDeviceConnectIvGif2, scanAddDeviceDesc,
          scanAddDeviceRouterDesc, scanAddDeviceTime, scanAddDeviceTitle);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
