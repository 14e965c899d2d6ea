/*
 * Holds the two TextViews of a small two-text layout plus its root. inflate always hands the
 * inflated root to bind. bind finds leftTv, then rightTv, and constructs the binding only if both
 * exist; otherwise it reports the first id missing in that order through a NullPointerException.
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

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout hm_two_txt_toast with its two text views; both are checked before construction.
 */
public final class HmTwoTxtToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  private HmTwoTxtToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftTv,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmTwoTxtToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmTwoTxtToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which bind needs; attaching to
    // the parent is done separately.
    View root = inflater.inflate(R.layout.hm_two_txt_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmTwoTxtToastBinding bind(@NonNull View rootView) {
    int id;
    // Unlike bindings that alias the root to a field, nothing is cast before the lookups here.
    missingId: {
      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children are found, so a wrong root type
      // with both ids present fails here with a ClassCastException.
      return new HmTwoTxtToastBinding((ConstraintLayout) rootView, leftTv, rightTv);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
