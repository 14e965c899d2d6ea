/*
 * Wraps the hm_screen_video_bottom_pop_layout layout in an object whose fields point straight at
 * its views. The inflate overloads create the root and delegate to bind. bind looks up six child
 * ids in sequence and constructs the binding only when none is missing. The first missing id
 * aborts the process with an exception that carries its resource name. All fields are final and
 * set once.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmScreenVideoBottomPopLayoutBinding implements ViewBinding {
  /**
   * Private root. Callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are final and non-null, since bind refuses to construct the binding while any
   * lookup result is null.
   */
  @NonNull
  public final ImageView screenVideoBottomPopClose;

  @NonNull
  public final ImageView screenVideoBottomPopScreenOneIv;

  @NonNull
  public final TextView screenVideoBottomPopScreenOneTv;

  @NonNull
  public final ImageView screenVideoBottomPopScreenTwoIv;

  @NonNull
  public final TextView screenVideoBottomPopScreenTwoTv;

  @NonNull
  public final TextView screenVideoBottomPopTitle;

  /**
   * Private. The only caller is bind, after it has found all six views.
   */
  private HmScreenVideoBottomPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenVideoBottomPopClose,
      @NonNull ImageView screenVideoBottomPopScreenOneIv,
      @NonNull TextView screenVideoBottomPopScreenOneTv,
      @NonNull ImageView screenVideoBottomPopScreenTwoIv,
      @NonNull TextView screenVideoBottomPopScreenTwoTv,
      @NonNull TextView screenVideoBottomPopTitle) {
    this.rootView = rootView;
    this.screenVideoBottomPopClose = screenVideoBottomPopClose;
    this.screenVideoBottomPopScreenOneIv = screenVideoBottomPopScreenOneIv;
    this.screenVideoBottomPopScreenOneTv = screenVideoBottomPopScreenOneTv;
    this.screenVideoBottomPopScreenTwoIv = screenVideoBottomPopScreenTwoIv;
    this.screenVideoBottomPopScreenTwoTv = screenVideoBottomPopScreenTwoTv;
    this.screenVideoBottomPopTitle = screenVideoBottomPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmScreenVideoBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent-derived layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmScreenVideoBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that attaching, if any, happens through addView below rather than
    // inside the inflater.
    View root = inflater.inflate(R.layout.hm_screen_video_bottom_pop_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmScreenVideoBottomPopLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id currently being looked up, so the error after a break can name it.
    int id;
    // A failed lookup breaks to the code after this block. The return is skipped, and later ids
    // are never checked.
    missingId: {
      id = R.id.screenVideoBottomPopClose;
      // The generic result is cast to the declared type. A mismatched view class therefore throws
      // a ClassCastException here.
      ImageView screenVideoBottomPopClose = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoBottomPopClose == null) {
        break missingId;
      }

      id = R.id.screenVideoBottomPopScreenOneIv;
      ImageView screenVideoBottomPopScreenOneIv = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoBottomPopScreenOneIv == null) {
        break missingId;
      }

      id = R.id.screenVideoBottomPopScreenOneTv;
      TextView screenVideoBottomPopScreenOneTv = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoBottomPopScreenOneTv == null) {
        break missingId;
      }

      id = R.id.screenVideoBottomPopScreenTwoIv;
      ImageView screenVideoBottomPopScreenTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoBottomPopScreenTwoIv == null) {
        break missingId;
      }

      id = R.id.screenVideoBottomPopScreenTwoTv;
      TextView screenVideoBottomPopScreenTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoBottomPopScreenTwoTv == null) {
        break missingId;
      }

      id = R.id.screenVideoBottomPopTitle;
      TextView screenVideoBottomPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoBottomPopTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HmScreenVideoBottomPopLayoutBinding((ConstraintLayout) rootView,
          screenVideoBottomPopClose, screenVideoBottomPopScreenOneIv, screenVideoBottomPopScreenOneTv,
          screenVideoBottomPopScreenTwoIv, screenVideoBottomPopScreenTwoTv,
          screenVideoBottomPopTitle);
    }
    // Builds the resource name for the message, e.g. one ending in screenVideoBottomPopScreenTwoIv
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
