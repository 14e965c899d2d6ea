/*
 * Binds hm_left_tv_right_tv_icon_item2 into typed fields for two TextViews, an ImageView and the
 * root ConstraintLayout, which is also exposed as leftTvRightTvIconItem. inflate builds the tree
 * and passes it to bind. bind resolves the three children in order and throws naming the first id
 * that has no view.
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

public final class HmLeftTvRightTvIconItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconLeftTopTv;

  @NonNull
  public final ImageView iconRightIconIv;

  @NonNull
  public final TextView iconRightTv;

  @NonNull
  public final ConstraintLayout leftTvRightTvIconItem;

  /**
   * Takes the root twice, once as rootView and once as leftTvRightTvIconItem; bind passes the same
   * object for both.
   */
  private HmLeftTvRightTvIconItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconLeftTopTv, @NonNull ImageView iconRightIconIv,
      @NonNull TextView iconRightTv, @NonNull ConstraintLayout leftTvRightTvIconItem) {
    this.rootView = rootView;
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
  public static HmLeftTvRightTvIconItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftTvRightTvIconItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation: parent only lends layout params, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.hm_left_tv_right_tv_icon_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftTvRightTvIconItem2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Checks run iconLeftTopTv, iconRightIconIv, then iconRightTv; if the last two are both
      // missing, the exception names iconRightIconIv.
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

      // Taken only after all lookups succeed. The root needs no null check, and the cast fails
      // only if the root is not a ConstraintLayout.
      ConstraintLayout leftTvRightTvIconItem = (ConstraintLayout) rootView;

      return new HmLeftTvRightTvIconItem2Binding((ConstraintLayout) rootView, iconLeftTopTv,
          iconRightIconIv, iconRightTv, leftTvRightTvIconItem);
    }
    // getResourceName turns the int kept in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
