/*
 * Binds the activity_scan_qr_code layout to a holder of its root ConstraintLayout and eight
 * children: three TextViews, three ImageViews, a button and a title bar. The two inflate methods
 * produce a root view and hand it to bind, which can also be called on a view inflated elsewhere.
 * bind searches for each child in field order and stops at the first one not found, throwing with
 * that id's resource name. When all eight are found, it casts the root and builds the holder.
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
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addScanQrCodeBottomTv;

  @NonNull
  public final HmButton addScanQrCodeBtn;

  @NonNull
  public final ImageView addScanQrCodeIv;

  @NonNull
  public final ImageView addScanQrCodeIvRefresh;

  @NonNull
  public final ImageView addScanQrCodePicIv;

  @NonNull
  public final CustomTitleBar addScanQrCodeTitleBar;

  @NonNull
  public final TextView addScanQrCodeTv;

  @NonNull
  public final TextView addScanQrCodeTvRefresh;

  /**
   * Only bind creates a holder, and the fields are final, so each stays non-null for the holder's
   * whole life.
   */
  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addScanQrCodeBottomTv, @NonNull HmButton addScanQrCodeBtn,
      @NonNull ImageView addScanQrCodeIv, @NonNull ImageView addScanQrCodeIvRefresh,
      @NonNull ImageView addScanQrCodePicIv, @NonNull CustomTitleBar addScanQrCodeTitleBar,
      @NonNull TextView addScanQrCodeTv, @NonNull TextView addScanQrCodeTvRefresh) {
    this.rootView = rootView;
    this.addScanQrCodeBottomTv = addScanQrCodeBottomTv;
    this.addScanQrCodeBtn = addScanQrCodeBtn;
    this.addScanQrCodeIv = addScanQrCodeIv;
    this.addScanQrCodeIvRefresh = addScanQrCodeIvRefresh;
    this.addScanQrCodePicIv = addScanQrCodePicIv;
    this.addScanQrCodeTitleBar = addScanQrCodeTitleBar;
    this.addScanQrCodeTv = addScanQrCodeTv;
    this.addScanQrCodeTvRefresh = addScanQrCodeTvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the addView below does the attaching.
    // Calling this with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the failed view. With
    // addScanQrCodeIv missing, id is R.id.addScanQrCodeIv and the five later ids are never
    // searched.
    missingId: {
      id = R.id.addScanQrCodeBottomTv;
      TextView addScanQrCodeBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeBottomTv == null) {
        break missingId;
      }

      id = R.id.addScanQrCodeBtn;
      HmButton addScanQrCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeBtn == null) {
        break missingId;
      }

      id = R.id.addScanQrCodeIv;
      ImageView addScanQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeIv == null) {
        break missingId;
      }

      id = R.id.addScanQrCodeIvRefresh;
      ImageView addScanQrCodeIvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeIvRefresh == null) {
        break missingId;
      }

      id = R.id.addScanQrCodePicIv;
      ImageView addScanQrCodePicIv = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodePicIv == null) {
        break missingId;
      }

      id = R.id.addScanQrCodeTitleBar;
      CustomTitleBar addScanQrCodeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeTitleBar == null) {
        break missingId;
      }

      id = R.id.addScanQrCodeTv;
      TextView addScanQrCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeTv == null) {
        break missingId;
      }

      id = R.id.addScanQrCodeTvRefresh;
      TextView addScanQrCodeTvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addScanQrCodeTvRefresh == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, addScanQrCodeBottomTv,
          addScanQrCodeBtn, addScanQrCodeIv, addScanQrCodeIvRefresh, addScanQrCodePicIv,
          addScanQrCodeTitleBar, addScanQrCodeTv, addScanQrCodeTvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
