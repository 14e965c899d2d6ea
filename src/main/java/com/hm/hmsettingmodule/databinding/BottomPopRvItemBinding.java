/*
 * Binds the bottom_pop_rv_item layout, a ConstraintLayout holding one ImageView and one TextView.
 * inflate() loads the layout and calls bind(), which finds both children by id. If either is
 * missing, bind() throws a NullPointerException naming the first one; otherwise it wraps them
 * together with the root.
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

import androidx.viewbinding.ViewBindings;

public final class BottomPopRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomPopRvItemIv;

  @NonNull
  public final TextView bottomPopRvItemTv;

  private BottomPopRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomPopRvItemIv, @NonNull TextView bottomPopRvItemTv) {
    this.rootView = rootView;
    this.bottomPopRvItemIv = bottomPopRvItemIv;
    this.bottomPopRvItemTv = bottomPopRvItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_pop_rv_item, parent, false);
    // Attaching is manual because inflate above always passes false; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopRvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The ImageView is looked up before the TextView, so when both are absent the exception names
    // bottom_pop_rv_item_iv.
    missingId: {
      id = R.id.bottom_pop_rv_item_iv;
      ImageView bottomPopRvItemIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopRvItemIv == null) {
        break missingId;
      }

      id = R.id.bottom_pop_rv_item_tv;
      TextView bottomPopRvItemTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopRvItemTv == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BottomPopRvItemBinding((ConstraintLayout) rootView, bottomPopRvItemIv,
          bottomPopRvItemTv);
    }
    // id is still set to the lookup that failed, and getResourceName turns it into a readable name
    // such as a package:id/bottom_pop_rv_item_tv style entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
