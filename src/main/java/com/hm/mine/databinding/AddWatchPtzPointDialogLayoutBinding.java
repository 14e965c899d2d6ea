/*
 * Binds the add_watch_ptz_point_dialog_layout layout: inflate builds the tree and calls bind,
 * which finds five child views by id, cancelBtn, confirmBtn, line, setWatchPtzTitle and
 * setWatchPtzWheelView, and keeps them with the ConstraintLayout root, or throws naming the first
 * one missing.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;
import com.hm.toolconfig.view.HMWheelView;

import androidx.viewbinding.ViewBindings;

public final class AddWatchPtzPointDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so the layout may use TextView or any subclass under this id; another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Held as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView setWatchPtzTitle;

  @NonNull
  public final HMWheelView setWatchPtzWheelView;

  private AddWatchPtzPointDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View line,
      @NonNull TextView setWatchPtzTitle, @NonNull HMWheelView setWatchPtzWheelView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.setWatchPtzTitle = setWatchPtzTitle;
    this.setWatchPtzWheelView = setWatchPtzWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWatchPtzPointDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWatchPtzPointDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_watch_ptz_point_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWatchPtzPointDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if cancelBtn and line are both missing, the break comes at
      // cancelBtn and only it is named.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.setWatchPtzTitle;
      TextView setWatchPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (setWatchPtzTitle == null) {
        break missingId;
      }

      id = R.id.setWatchPtzWheelView;
      HMWheelView setWatchPtzWheelView = ViewBindings.findChildViewById(rootView, id);
      if (setWatchPtzWheelView == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new AddWatchPtzPointDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, line, setWatchPtzTitle, setWatchPtzWheelView);
    }
    // id still holds the failed lookup, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
