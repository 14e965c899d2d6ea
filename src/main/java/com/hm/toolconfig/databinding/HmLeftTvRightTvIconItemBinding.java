/*
 * Binds hm_left_tv_right_tv_icon_item into typed fields for three TextViews, an ImageView, and the
 * root ConstraintLayout, which is also exposed as leftTvRightTvIconItem. Either inflate overload
 * builds the tree and calls bind, and bind can also wrap a root the caller already holds. Each of
 * the four children is looked up by id in order. The first one missing ends the search and is
 * named in a thrown NullPointerException.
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

public final class HmLeftTvRightTvIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconLeftBottomTv;

  @NonNull
  public final TextView iconLeftTopTv;

  @NonNull
  public final ImageView iconRightIconIv;

  @NonNull
  public final TextView iconRightTv;

  @NonNull
  public final ConstraintLayout leftTvRightTvIconItem;

  /**
   * Called only from bind, once every lookup has produced a view.
   */
  private HmLeftTvRightTvIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconLeftBottomTv, @NonNull TextView iconLeftTopTv,
      @NonNull ImageView iconRightIconIv, @NonNull TextView iconRightTv,
      @NonNull ConstraintLayout leftTvRightTvIconItem) {
    this.rootView = rootView;
    this.iconLeftBottomTv = iconLeftBottomTv;
    this.iconLeftTopTv = iconLeftTopTv;
    this.iconRightIconIv = iconRightIconIv;
    this.iconRightTv = iconRightTv;
    this.leftTvRightTvIconItem = leftTvRightTvIconItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLeftTvRightTvIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftTvRightTvIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the view when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.hm_left_tv_right_tv_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftTvRightTvIconItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Unlike HmLeftTvRightTvIconItem2Binding, this layout also requires iconLeftBottomTv. It is
      // checked first, so a layout without it fails here before any other lookup.
      id = R.id.iconLeftBottomTv;
      TextView iconLeftBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftBottomTv == null) {
        break missingId;
      }

      id = R.id.iconLeftTopTv;
      TextView iconLeftTopTv = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftTopTv == null) {
        break missingId;
      }

      id = R.id.iconRightIconIv;
      ImageView iconRightIconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconRightIconIv == null) {
        break missingId;
      }

      id = R.id.iconRightTv;
      TextView iconRightTv = ViewBindings.findChildViewById(rootView, id);
      if (iconRightTv == null) {
        break missingId;
      }

      // The root is reused as a field without a search, so it cannot trigger the missing-id path.
      ConstraintLayout leftTvRightTvIconItem = (ConstraintLayout) rootView;

      return new HmLeftTvRightTvIconItemBinding((ConstraintLayout) rootView, iconLeftBottomTv,
          iconLeftTopTv, iconRightIconIv, iconRightTv, leftTvRightTvIconItem);
    }
    // id is read here only after a break, so it names the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
