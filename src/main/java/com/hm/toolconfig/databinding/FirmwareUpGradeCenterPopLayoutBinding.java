/*
 * Turns the firmware_up_grade_center_pop_layout view tree into a binding with one Button and two
 * TextView fields. inflate creates the tree and hands its root to bind. bind checks the three ids
 * in a fixed order: the button first, then the title, then the body text. Only after all three are
 * found does it call the private constructor. A binding therefore never exists with a null child
 * field.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the three views of R.layout.firmware_up_grade_center_pop_layout. If any one is missing, bind throws instead of returning a
 * partial binding.
 */
public final class FirmwareUpGradeCenterPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firmwareUpGradePopKnow;

  @NonNull
  public final TextView firmwareUpGradePopTitle;

  @NonNull
  public final TextView firmwareUpGradePopTv;

  private FirmwareUpGradeCenterPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firmwareUpGradePopKnow, @NonNull TextView firmwareUpGradePopTitle,
      @NonNull TextView firmwareUpGradePopTv) {
    this.rootView = rootView;
    this.firmwareUpGradePopKnow = firmwareUpGradePopKnow;
    this.firmwareUpGradePopTitle = firmwareUpGradePopTitle;
    this.firmwareUpGradePopTv = firmwareUpGradePopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpGradeCenterPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareUpGradeCenterPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, though parent still shapes its layout
    // params; the explicit addView is the only place the view joins parent.
    View root = inflater.inflate(R.layout.firmware_up_grade_center_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareUpGradeCenterPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block at once. If both the title and
    // the body text are absent, the exception names only firmwareUpGradePopTitle, because that id
    // is checked first.
    missingId: {
      id = R.id.firmwareUpGradePopKnow;
      Button firmwareUpGradePopKnow = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradePopKnow == null) {
        break missingId;
      }

      id = R.id.firmwareUpGradePopTitle;
      TextView firmwareUpGradePopTitle = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradePopTitle == null) {
        break missingId;
      }

      id = R.id.firmwareUpGradePopTv;
      TextView firmwareUpGradePopTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpGradePopTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after every child was found.
      return new FirmwareUpGradeCenterPopLayoutBinding((ConstraintLayout) rootView,
          firmwareUpGradePopKnow, firmwareUpGradePopTitle, firmwareUpGradePopTv);
    }
    // getResourceName turns the int id back into a readable package:id/name string, so the message
    // points at the layout entry and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
