/*
 * Binds the detect_check_box_item layout to two ImageViews (checkBoxIv, detectIv) and one TextView
 * under a ConstraintLayout root. Both inflate overloads route through bind(). bind() looks up the
 * three children in that order and either builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class DetectCheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final ImageView detectIv;

  @NonNull
  public final TextView detectTv;

  private DetectCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxIv, @NonNull ImageView detectIv, @NonNull TextView detectTv) {
    this.rootView = rootView;
    this.checkBoxIv = checkBoxIv;
    this.detectIv = detectIv;
    this.detectTv = detectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detect_check_box_item, parent, false);
    // Attaching is done here because inflate above always passes false; a true attachToParent
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectCheckBoxItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is check_box_iv, detect_iv, detect_tv; with detect_iv and detect_tv both absent, the
    // break happens at detect_iv and that id is reported.
    missingId: {
      id = R.id.check_box_iv;
      ImageView checkBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIv == null) {
        break missingId;
      }

      id = R.id.detect_iv;
      ImageView detectIv = ViewBindings.findChildViewById(rootView, id);
      if (detectIv == null) {
        break missingId;
      }

      id = R.id.detect_tv;
      TextView detectTv = ViewBindings.findChildViewById(rootView, id);
      if (detectTv == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DetectCheckBoxItemBinding((ConstraintLayout) rootView, checkBoxIv, detectIv,
          detectTv);
    }
    // id holds the failed lookup, so the message ends with a resource name such as a
    // package:id/detect_iv style entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
