/*
 * Turns the activity_collect_info layout into typed view references. Either inflate overload
 * builds the tree from the layout resource and passes its root to bind, which looks up eight views
 * by id in a fixed order and wraps them with the root. Control always ends in bind, so a binding
 * made by inflate and one made from an already inflated view get the same checks. Instances share
 * nothing and no field changes after construction.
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

/**
 * Holds typed references to the views of layout R.layout.activity_collect_info under a ConstraintLayout root. Every
 * public field is non-null once bind returns, because bind throws rather than leave a view unset.
 */
public final class ActivityCollectInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView queryTimeIv;

  @NonNull
  public final TextView queryTimeTv;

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

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private ActivityCollectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView queryTimeIv, @NonNull TextView queryTimeTv, @NonNull View tipBottomView,
      @NonNull TextView tipDesc, @NonNull ImageView tipIv, @NonNull View tipView,
      @NonNull CustomTitleBar titleBar, @NonNull RecyclerView userInfoCollectRv) {
    this.rootView = rootView;
    this.queryTimeIv = queryTimeIv;
    this.queryTimeTv = queryTimeTv;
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
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // own layout_ attributes yield no LayoutParams and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent still supplies
    // LayoutParams, and the addView below does the attaching. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first id that
    // was not found. If queryTimeTv and tipIv are both missing, the block exits at queryTimeTv and
    // only that name is reported.
    missingId: {
      id = R.id.queryTimeIv;
      ImageView queryTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeIv == null) {
        break missingId;
      }

      id = R.id.queryTimeTv;
      TextView queryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTimeTv == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCollectInfoBinding((ConstraintLayout) rootView, queryTimeIv, queryTimeTv,
          tipBottomView, tipDesc, tipIv, tipView, titleBar, userInfoCollectRv);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
