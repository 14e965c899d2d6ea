/*
 * Inflates R.layout.hm_count_select_dialog and exposes its ConstraintLayout root and five typed
 * children, including the custom HmButton and WheelView, as final fields. Control goes from either
 * inflate overload into bind. bind fetches each child by id in a fixed order and builds the
 * binding only when none of them is null. A missing child stops the sequence and produces a
 * NullPointerException that names the resource.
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
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.hm.toolconfig.R;
import com.hm.toolconfig.button.HmButton;

/**
 * Binds R.layout.hm_count_select_dialog: a ConstraintLayout root holding an HmButton, a nested ConstraintLayout, a
 * WheelView, an ImageView and a TextView. All five are required.
 */
public final class HmCountSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton confirmBtn;

  @NonNull
  public final ConstraintLayout countTitleCl;

  @NonNull
  public final WheelView countWheelView;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public static HmCountSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmCountSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params for the root. Attaching happens separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.hm_count_select_dialog, parent, false);
    // This branch calls parent.addView, so a caller that passes true must also pass a non-null
    // parent.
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

  private HmCountSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton confirmBtn, @NonNull ConstraintLayout countTitleCl,
      @NonNull WheelView countWheelView, @NonNull ImageView dialogCloseIv,
      @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.countTitleCl = countTitleCl;
    this.countWheelView = countWheelView;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogTitleTv = dialogTitleTv;
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. That cast runs only after all five
   * lookups succeed.
   */
  @NonNull
  public static HmCountSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      // findChildViewById casts the found view to whatever type the variable has. If the layout
      // puts a different view class under R.id.confirmBtn, the assignment throws
      // ClassCastException instead of giving null.
      HmButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.countTitleCl;
      // countTitleCl is looked up before countWheelView, so if both are absent only R.id.countTitleCl is
      // reported.
      ConstraintLayout countTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (countTitleCl == null) {
        break missingId;
      }

      id = R.id.countWheelView;
      WheelView countWheelView = ViewBindings.findChildViewById(rootView, id);
      if (countWheelView == null) {
        break missingId;
      }

      // The id resources here are snake_case (dialog_close_iv, dialog_title) while the fields are
      // camelCase. Any failure message names the resource, not the field.
      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The root cast happens here, after every child has been found.
      return new HmCountSelectDialogBinding((ConstraintLayout) rootView, confirmBtn, countTitleCl,
          countWheelView, dialogCloseIv, dialogTitleTv);
    }
    // id is the value assigned just before the lookup that returned null. getResourceName turns it
    // into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
