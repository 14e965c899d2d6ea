/*
 * Binds the dialog_help_step layout: two ImageViews and three TextViews beneath a ConstraintLayout
 * root, exposed as final fields. inflate builds the view tree, and bind resolves the five children
 * in declaration order, handing them to the private constructor only when every lookup succeeds.
 * On the first missing id, bind throws a NullPointerException with that id's resource name, so a
 * layout lacking any one of these ids cannot produce a binding.
 */
package com.hm.addequipment.databinding;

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

import com.hm.addequipment.R;

public final class DialogHelpStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView popContentTv;

  @NonNull
  public final ImageView popIv;

  @NonNull
  public final TextView popTitleTv;

  @NonNull
  public final TextView stepNextBtn;

  private DialogHelpStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView popContentTv, @NonNull ImageView popIv, @NonNull TextView popTitleTv,
      @NonNull TextView stepNextBtn) {
    // Each field is assigned exactly once here, tying the binding to the tree passed to bind.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.popContentTv = popContentTv;
    this.popIv = popIv;
    this.popTitleTv = popTitleTv;
    this.stepNextBtn = stepNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachment is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_help_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, at any break, it names the view just searched for.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.popContentTv;
      TextView popContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popContentTv == null) {
        break missingId;
      }

      id = R.id.popIv;
      ImageView popIv = ViewBindings.findChildViewById(rootView, id);
      if (popIv == null) {
        break missingId;
      }

      id = R.id.popTitleTv;
      TextView popTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popTitleTv == null) {
        break missingId;
      }

      id = R.id.stepNextBtn;
      TextView stepNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (stepNextBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout root is another
      // class.
      return new DialogHelpStepBinding((ConstraintLayout) rootView, closeBtn, popContentTv, popIv,
          popTitleTv, stepNextBtn);
    }
    // Example: if only stepNextBtn is missing, the first four lookups pass, id ends as
    // R.id.stepNextBtn, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
