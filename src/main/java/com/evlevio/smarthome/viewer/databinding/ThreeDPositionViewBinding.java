/*
 * Wraps the three_dposition_view tree in an object whose getRoot is a RelativeLayout. Both inflate
 * overloads end in bind, which looks up the bottom, centre, left, right and top children in that
 * order. It throws a NullPointerException for the first one absent, or passes all five to the
 * private constructor.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.three_dposition_view, whose root is a RelativeLayout holding four line views and a centre image. All
 * five are required.
 */
public final class ThreeDPositionViewBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout. bind casts the given view to that type, so binding a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View threeDBottomLine;

  @NonNull
  public final ImageView threeDCenterIv;

  @NonNull
  public final View threeDLeftLine;

  @NonNull
  public final View threeDRightLine;

  @NonNull
  public final View threeDTopLine;

  private ThreeDPositionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View threeDBottomLine, @NonNull ImageView threeDCenterIv,
      @NonNull View threeDLeftLine, @NonNull View threeDRightLine, @NonNull View threeDTopLine) {
    this.rootView = rootView;
    this.threeDBottomLine = threeDBottomLine;
    this.threeDCenterIv = threeDCenterIv;
    this.threeDLeftLine = threeDLeftLine;
    this.threeDRightLine = threeDRightLine;
    this.threeDTopLine = threeDTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDPositionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached anywhere and gets no parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDPositionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_dposition_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDPositionViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Children are checked in field order. For example, a tree lacking both threeDLeftLine and
    // threeDTopLine reports threeDLeftLine, because id is set to its value just before the lookup
    // that fails, and the top line is never searched.
    missingId: {
      id = R.id.threeDBottomLine;
      View threeDBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDBottomLine == null) {
        break missingId;
      }

      id = R.id.threeDCenterIv;
      // The only typed child here; a view with this id that is not an ImageView throws
      // ClassCastException instead.
      ImageView threeDCenterIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (threeDCenterIv == null) {
        break missingId;
      }

      id = R.id.threeDLeftLine;
      View threeDLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDLeftLine == null) {
        break missingId;
      }

      id = R.id.threeDRightLine;
      View threeDRightLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDRightLine == null) {
        break missingId;
      }

      id = R.id.threeDTopLine;
      View threeDTopLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDTopLine == null) {
        break missingId;
      }

      return new ThreeDPositionViewBinding((RelativeLayout) rootView, threeDBottomLine,
          threeDCenterIv, threeDLeftLine, threeDRightLine, threeDTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
