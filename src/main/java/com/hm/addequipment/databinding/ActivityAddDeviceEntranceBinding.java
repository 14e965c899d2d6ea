/*
 * Binds the views of the activity_add_device_entrance layout to eighteen typed final fields plus
 * the root. The inflate overloads inflate the layout and pass its root to bind, and bind may also
 * be called on a tree inflated elsewhere. bind resolves all eighteen ids in declaration order and
 * calls the private constructor only when every one was found. Otherwise it throws for the first
 * absent id. Unlike the count-down bindings, no field aliases the root here; the root is reachable
 * only through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAddDeviceEntranceBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. No public field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView checkPermissionTipsIv;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View checkPermissionTipsRoot;

  @NonNull
  public final TextView checkPermissionTipsTv;

  @NonNull
  public final RecyclerView manualAddModelRv;

  @NonNull
  public final TextView manualAddTitleTv;

  @NonNull
  public final TextView noPermissionDescTv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. It is found here
   * by id like any other child.
   */
  @NonNull
  public final Group noPermissionGroup;

  @NonNull
  public final ImageView noPermissionIv;

  @NonNull
  public final TextView openPermissionBtn;

  @NonNull
  public final TextView reSearchBtn;

  @NonNull
  public final ImageView scanBtn;

  /**
   * findChildViewById searches the whole subtree, so views nested inside this scroll view are
   * still bound directly from the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView searchDeviceSubTipsTv;

  @NonNull
  public final GifImageView searchDeviceTipsIv;

  @NonNull
  public final TextView searchDeviceTipsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as View like checkPermissionTipsRoot, so bind only checks that the id exists and does
   * not check its class.
   */
  @NonNull
  public final View topTitleBar;

  /**
   * Private: instances come only from bind, after all eighteen lookups have succeeded.
   */
  private ActivityAddDeviceEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView checkPermissionTipsIv,
      @NonNull View checkPermissionTipsRoot, @NonNull TextView checkPermissionTipsTv,
      @NonNull RecyclerView manualAddModelRv, @NonNull TextView manualAddTitleTv,
      @NonNull TextView noPermissionDescTv, @NonNull Group noPermissionGroup,
      @NonNull ImageView noPermissionIv, @NonNull TextView openPermissionBtn,
      @NonNull TextView reSearchBtn, @NonNull ImageView scanBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView searchDeviceSubTipsTv,
      @NonNull GifImageView searchDeviceTipsIv, @NonNull TextView searchDeviceTipsTv,
      @NonNull TextView titleTv, @NonNull View topTitleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkPermissionTipsIv = checkPermissionTipsIv;
    this.checkPermissionTipsRoot = checkPermissionTipsRoot;
    this.checkPermissionTipsTv = checkPermissionTipsTv;
    this.manualAddModelRv = manualAddModelRv;
    this.manualAddTitleTv = manualAddTitleTv;
    this.noPermissionDescTv = noPermissionDescTv;
    this.noPermissionGroup = noPermissionGroup;
    this.noPermissionIv = noPermissionIv;
    this.openPermissionBtn = openPermissionBtn;
    this.reSearchBtn = reSearchBtn;
    this.scanBtn = scanBtn;
    this.scrollView = scrollView;
    this.searchDeviceSubTipsTv = searchDeviceSubTipsTv;
    this.searchDeviceTipsIv = searchDeviceTipsIv;
    this.searchDeviceTipsTv = searchDeviceTipsTv;
    this.titleTv = titleTv;
    this.topTitleBar = topTitleBar;
  }

  /**
   * What callers pass to setContentView or attach to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attachToRoot is false. The optional
    // addView below attaches the root afterwards, and bind always works on the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_device_entrance, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceEntranceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing view. That
    // skips the return and leads to the exception, so only the first missing view in this order is
    // named. For example, if both reSearchBtn and titleTv are absent, the message names
    // reSearchBtn.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns null when no descendant of the root has the id; the root itself
      // is never matched. A view of another class under this id causes a ClassCastException at
      // this assignment instead.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkPermissionTipsIv;
      ImageView checkPermissionTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionTipsIv == null) {
        break missingId;
      }

      id = R.id.checkPermissionTipsRoot;
      View checkPermissionTipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionTipsRoot == null) {
        break missingId;
      }

      id = R.id.checkPermissionTipsTv;
      TextView checkPermissionTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionTipsTv == null) {
        break missingId;
      }

      id = R.id.manualAddModelRv;
      RecyclerView manualAddModelRv = ViewBindings.findChildViewById(rootView, id);
      if (manualAddModelRv == null) {
        break missingId;
      }

      id = R.id.manualAddTitleTv;
      TextView manualAddTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (manualAddTitleTv == null) {
        break missingId;
      }

      id = R.id.noPermissionDescTv;
      TextView noPermissionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionDescTv == null) {
        break missingId;
      }

      id = R.id.noPermissionGroup;
      // Found the same way as visible views. A missing Group id therefore also stops binding.
      Group noPermissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionGroup == null) {
        break missingId;
      }

      id = R.id.noPermissionIv;
      ImageView noPermissionIv = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionIv == null) {
        break missingId;
      }

      id = R.id.openPermissionBtn;
      TextView openPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (openPermissionBtn == null) {
        break missingId;
      }

      id = R.id.reSearchBtn;
      TextView reSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSearchBtn == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchDeviceSubTipsTv;
      TextView searchDeviceSubTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceSubTipsTv == null) {
        break missingId;
      }

      id = R.id.searchDeviceTipsIv;
      GifImageView searchDeviceTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceTipsIv == null) {
        break missingId;
      }

      id = R.id.searchDeviceTipsTv;
      TextView searchDeviceTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (searchDeviceTipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      View topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      // The root is cast without a check, so this throws ClassCastException if the layout's top
      // view is not a ConstraintLayout, even after every child was found.
      return new ActivityAddDeviceEntranceBinding((ConstraintLayout) rootView, backBtn,
          checkPermissionTipsIv, checkPermissionTipsRoot, checkPermissionTipsTv, manualAddModelRv,
          manualAddTitleTv, noPermissionDescTv, noPermissionGroup, noPermissionIv, openPermissionBtn,
          reSearchBtn, scanBtn, scrollView, searchDeviceSubTipsTv, searchDeviceTipsIv,
          searchDeviceTipsTv, titleTv, topTitleBar);
    }
    // Reached only through a break. getResourceName turns the saved int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
