/*
 * Binds the user_info_collect_item layout to five child views under a ConstraintLayout root. Both
 * inflate paths finish in bind. bind looks up arrow_iv, info_bottom_view, info_desc, info_title
 * and info_view in that order. Unlike the sibling bindings, no field aliases the root, so every
 * public field is a real descendant. The first id that is not found is carried out of a labeled
 * block and reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;

import androidx.viewbinding.ViewBindings;

public final class UserInfoCollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Typed as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View infoBottomView;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View infoView;

  @NonNull
  public static UserInfoCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Actually attaching happens on
    // the next line, when requested.
    View root = inflater.inflate(R.layout.user_info_collect_item, parent, false);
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

  private UserInfoCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull View infoBottomView, @NonNull TextView infoDesc,
      @NonNull TextView infoTitle, @NonNull View infoView) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.infoBottomView = infoBottomView;
    this.infoDesc = infoDesc;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
  }

  @NonNull
  public static UserInfoCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // The break statements carry the current id out of the block. The error path therefore names
    // the first view that was not found, and later ids are never checked.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.info_bottom_view;
      // If arrow_iv was found but this view is missing, id now holds info_bottom_view's id and the
      // message names it.
      View infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.info_desc;
      TextView infoDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_view;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all lookups succeed. A root
      // of another type throws ClassCastException here instead.
      return new UserInfoCollectItemBinding((ConstraintLayout) rootView, arrowIv, infoBottomView,
          infoDesc, infoTitle, infoView);
    }
    // getResourceName turns the id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
