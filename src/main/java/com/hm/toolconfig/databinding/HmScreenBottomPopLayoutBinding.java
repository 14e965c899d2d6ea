/*
 * Builds a typed holder for the hm_screen_bottom_pop_layout layout: the root ConstraintLayout, two
 * image and text pairs labelled one and two, and a CustomPopTitleBar. inflate creates the tree and
 * passes the root to bind. bind looks up the five children in field order and calls the private
 * constructor only when every lookup succeeds. An instance therefore always holds five non-null
 * children, and a missing one ends with an exception that names its id.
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
import com.hm.toolconfig.navigationBar.CustomPopTitleBar;

import androidx.viewbinding.ViewBindings;

public final class HmScreenBottomPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView screenBottomPopScreenOneIv;

  @NonNull
  public final TextView screenBottomPopScreenOneTv;

  @NonNull
  public final ImageView screenBottomPopScreenTwoIv;

  @NonNull
  public final TextView screenBottomPopScreenTwoTv;

  /**
   * Typed as CustomPopTitleBar, so the view under this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CustomPopTitleBar screenBottomPopTitle;

  @NonNull
  public static HmScreenBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmScreenBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the inflater never attaches the view; a given parent only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.hm_screen_bottom_pop_layout, parent, false);
    // A null parent combined with a true flag fails at addView, so attachment needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HmScreenBottomPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenBottomPopScreenOneIv, @NonNull TextView screenBottomPopScreenOneTv,
      @NonNull ImageView screenBottomPopScreenTwoIv, @NonNull TextView screenBottomPopScreenTwoTv,
      @NonNull CustomPopTitleBar screenBottomPopTitle) {
    this.rootView = rootView;
    this.screenBottomPopScreenOneIv = screenBottomPopScreenOneIv;
    this.screenBottomPopScreenOneTv = screenBottomPopScreenOneTv;
    this.screenBottomPopScreenTwoIv = screenBottomPopScreenTwoIv;
    this.screenBottomPopScreenTwoTv = screenBottomPopScreenTwoTv;
    this.screenBottomPopTitle = screenBottomPopTitle;
  }

  @NonNull
  public static HmScreenBottomPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each search, so after a break it identifies exactly which child
      // was absent.
      id = R.id.screen_bottom_pop_screen_one_iv;
      ImageView screenBottomPopScreenOneIv = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomPopScreenOneIv == null) {
        break missingId;
      }

      id = R.id.screen_bottom_pop_screen_one_tv;
      TextView screenBottomPopScreenOneTv = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomPopScreenOneTv == null) {
        break missingId;
      }

      id = R.id.screen_bottom_pop_screen_two_iv;
      ImageView screenBottomPopScreenTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomPopScreenTwoIv == null) {
        break missingId;
      }

      id = R.id.screen_bottom_pop_screen_two_tv;
      TextView screenBottomPopScreenTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomPopScreenTwoTv == null) {
        break missingId;
      }

      id = R.id.screen_bottom_pop_title;
      // A view under this id that is not a CustomPopTitleBar throws ClassCastException at this
      // assignment instead of reaching the missing-view path.
      CustomPopTitleBar screenBottomPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenBottomPopTitle == null) {
        break missingId;
      }

      // Two ImageViews and two TextViews are passed alternately, so swapping arguments of the same
      // type would compile but bind the wrong views; the order must match the constructor's
      // parameters.
      return new HmScreenBottomPopLayoutBinding((ConstraintLayout) rootView,
          screenBottomPopScreenOneIv, screenBottomPopScreenOneTv, screenBottomPopScreenTwoIv,
          screenBottomPopScreenTwoTv, screenBottomPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the second text view is missing, the message ends with
    // id/screen_bottom_pop_screen_two_tv in the resource's package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
