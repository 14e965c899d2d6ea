/*
 * Wraps a net_work_info_item tree with two text views. Callers reach both through fields once bind
 * has confirmed they exist. inflate builds the tree and calls bind, which looks up the children
 * and returns the binding or throws for the first one absent.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class NetWorkInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftNameTv;

  @NonNull
  public final TextView rightNameTv;

  private NetWorkInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftNameTv,
      @NonNull TextView rightNameTv) {
    this.rootView = rootView;
    this.leftNameTv = leftNameTv;
    this.rightNameTv = rightNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetWorkInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetWorkInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; the explicit addView below does
    // the attaching. That is why attachToParent true needs a non-null parent, or
    // NullPointerException follows.
    View root = inflater.inflate(R.layout.net_work_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetWorkInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // leftNameTv is checked before rightNameTv, so if both are absent the message names
    // leftNameTv. id is reassigned before each lookup so the break always carries the failing one.
    missingId: {
      id = R.id.leftNameTv;
      TextView leftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNameTv == null) {
        break missingId;
      }

      id = R.id.rightNameTv;
      TextView rightNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new NetWorkInfoItemBinding((ConstraintLayout) rootView, leftNameTv, rightNameTv);
    }
    // Only a break gets here, so id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
