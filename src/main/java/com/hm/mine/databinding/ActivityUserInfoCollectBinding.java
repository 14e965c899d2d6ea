/*
 * Binds the activity_user_info_collect layout: inflate builds the tree and calls bind, which finds
 * six child views by id in a fixed order, from tipBottomView to userInfoCollectRv, and keeps them
 * with the ConstraintLayout root. The first id not found stops the search and is named in a thrown
 * exception.
 */
package com.hm.mine.databinding;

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

import com.hm.mine.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View tipBottomView;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final ImageView tipIv;

  @NonNull
  public final View tipView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RecyclerView userInfoCollectRv;

  private ActivityUserInfoCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tipBottomView, @NonNull TextView tipDesc, @NonNull ImageView tipIv,
      @NonNull View tipView, @NonNull CustomTitleBar titleBar,
      @NonNull RecyclerView userInfoCollectRv) {
    this.rootView = rootView;
    this.tipBottomView = tipBottomView;
    this.tipDesc = tipDesc;
    this.tipIv = tipIv;
    this.tipView = tipView;
    this.titleBar = titleBar;
    this.userInfoCollectRv = userInfoCollectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used for LayoutParams and must be non-null if
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found;
    // with tipIv and titleBar both missing, tipIv is reported.
    missingId: {
      id = R.id.tipBottomView;
      View tipBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomView == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tipView;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userInfoCollectRv;
      RecyclerView userInfoCollectRv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six views are found, so a wrong root
      // type surfaces as ClassCastException here rather than earlier.
      return new ActivityUserInfoCollectBinding((ConstraintLayout) rootView, tipBottomView, tipDesc,
          tipIv, tipView, titleBar, userInfoCollectRv);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
