/*
 * Binds the views of the hm_time_select_dialog layout: two text actions, a title, and two
 * WheelView pickers from the com.contrarywind library. The inflate overloads produce the root and
 * call bind. bind looks up the five child ids in order and returns a binding only if all of them
 * exist. The title field is filled from the id dialog_title, so its field name and resource id
 * differ.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmTimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Bound from R.id.dialog_title, not from an id named dialogTitleTv.
   */
  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView minuteWheelView;

  /**
   * Private. bind is the only caller, once all five views are found.
   */
  private HmTimeSelectDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView dialogTitleTv,
      @NonNull WheelView hourWheelView, @NonNull WheelView minuteWheelView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.dialogTitleTv = dialogTitleTv;
    this.hourWheelView = hourWheelView;
    this.minuteWheelView = minuteWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only provides layout params.
    View root = inflater.inflate(R.layout.hm_time_select_dialog, parent, false);
    // A null parent together with attachToParent set to true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmTimeSelectDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error can name whichever view was absent.
    int id;
    // Each failed lookup breaks to the throw after this block. The first missing id in this order
    // is the one reported.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // If this lookup fails, the error message names dialog_title, not dialogTitleTv.
      id = R.id.dialog_title;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.hourWheelView;
      // A view under this id that is not a WheelView fails with a ClassCastException on
      // assignment.
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.minuteWheelView;
      WheelView minuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new HmTimeSelectDialogBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          dialogTitleTv, hourWheelView, minuteWheelView);
    }
    // Produces the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
