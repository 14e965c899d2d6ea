/*
 * Binds the detect_sensitivity_five_item layout, the largest here, to sixteen typed child fields:
 * seven TextViews, five plain Views, a SeekBar, an ImageView and a second ConstraintLayout.
 * inflate builds the layout and hands its root to bind. bind looks the children up one at a time
 * in field order, and the first failed lookup stops the chain, so later IDs are not checked. The
 * constructor is reached only after all sixteen are found.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout detect_sensitivity_five_item with sixteen children. num1 to num5 use IDs num1 to num5 and point1 to point5
 * use IDs point1 to point5, in matching order.
 */
public final class DetectSensitivityFiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView highTv;

  @NonNull
  public final TextView lowTv;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  /**
   * point1 to point5 are typed as plain View, so any view class under these IDs passes the lookup;
   * only the ID's presence is checked.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final View point4;

  @NonNull
  public final View point5;

  @NonNull
  public final SeekBar seekBar;

  /**
   * A child ConstraintLayout found by ID, a different object from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout seekBarLayout;

  @NonNull
  public final ImageView sensitivityIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static DetectSensitivityFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectSensitivityFiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; adding the root happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detect_sensitivity_five_item, parent, false);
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

  /**
   * Many parameters share the TextView or View type, so swapping two arguments in the call from
   * bind still compiles but binds the wrong view; the order must match field for field.
   */
  private DetectSensitivityFiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView highTv, @NonNull TextView lowTv, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4,
      @NonNull TextView num5, @NonNull View point1, @NonNull View point2, @NonNull View point3,
      @NonNull View point4, @NonNull View point5, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout seekBarLayout, @NonNull ImageView sensitivityIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.highTv = highTv;
    this.lowTv = lowTv;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.sensitivityIv = sensitivityIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DetectSensitivityFiveItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Breaking out of this block skips the return; the error path below then reports whichever ID
    // id holds.
    missingId: {
      id = R.id.highTv;
      TextView highTv = ViewBindings.findChildViewById(rootView, id);
      if (highTv == null) {
        break missingId;
      }

      id = R.id.lowTv;
      TextView lowTv = ViewBindings.findChildViewById(rootView, id);
      if (lowTv == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      // Because the target type is View, this and the next four lookups can fail only when the ID
      // is absent, never on the view's class.
      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      View point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point5;
      View point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Cast to SeekBar at this assignment: a view with this ID of another class throws
      // ClassCastException rather than the missing-view error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      // Cast to ConstraintLayout at this assignment, so a view with this ID of another layout type
      // fails the same way.
      ConstraintLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.sensitivityIv;
      ImageView sensitivityIv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups returned non-null; the root cast can still throw
      // ClassCastException.
      return new DetectSensitivityFiveItemBinding((ConstraintLayout) rootView, highTv, lowTv, num1,
          num2, num3, num4, num5, point1, point2, point3, point4, point5, seekBar, seekBarLayout,
          sensitivityIv, titleTv);
    }
    // If only point3 is missing, the nine lookups before it succeed, the chain stops there, and
    // the message ends with a name like com.hm.toolconfig:id/point3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
