/*
 * Binds the custom_period_pop layout to typed fields: an ImageView closeBtn, an EditText minuteEt
 * and four TextViews. inflate builds the layout and calls bind. bind resolves the six children in
 * field order and builds the binding only when all are present; the first missing child aborts
 * with its resource name.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout custom_period_pop. IDs closeBtn and popTitle are also used by ChangeVideoStreamIndexDialogBinding, so a
 * change to either ID affects both.
 */
public final class CustomPeriodPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView minuteDesc;

  @NonNull
  public final EditText minuteEt;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView rangeTipTv;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public static CustomPeriodPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPeriodPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the root is added below, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_period_pop, parent, false);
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
   * Private, so bind is the only route to an instance and every field it sets has passed a null
   * check.
   */
  private CustomPeriodPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView minuteDesc, @NonNull EditText minuteEt, @NonNull TextView popTitle,
      @NonNull TextView rangeTipTv, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.minuteDesc = minuteDesc;
    this.minuteEt = minuteEt;
    this.popTitle = popTitle;
    this.rangeTipTv = rangeTipTv;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static CustomPeriodPopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break carries control past the return to the error path; id then holds the failing ID.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.minuteDesc;
      TextView minuteDesc = ViewBindings.findChildViewById(rootView, id);
      if (minuteDesc == null) {
        break missingId;
      }

      id = R.id.minuteEt;
      // The lookup result is cast to EditText here, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view message.
      EditText minuteEt = ViewBindings.findChildViewById(rootView, id);
      if (minuteEt == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.rangeTipTv;
      TextView rangeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeTipTv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The cast of the root runs last, so a wrong root type surfaces only after all six children
      // are found.
      return new CustomPeriodPopBinding((ConstraintLayout) rootView, closeBtn, minuteDesc, minuteEt,
          popTitle, rangeTipTv, sureBtn);
    }
    // A missing sureBtn, the last lookup, gives a message ending in a name like
    // com.hm.toolconfig:id/sureBtn, and only after the other five succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
