/*
 * Binds the hm_left_tv_right_checkout layout into typed fields: three TextViews, an ImageView and
 * the root ConstraintLayout. inflate creates the tree and calls bind, which resolves each child by
 * id in turn. It returns a binding only when all four children are found; otherwise it throws
 * naming the first missing id. lefTvRightCheckoutCl is never looked up but is the root itself, so
 * it and getRoot refer to the same view.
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

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmLeftTvRightCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final ImageView checkoutFilterIvSingleChoice;

  @NonNull
  public final TextView checkoutLeftTopTv;

  @NonNull
  public final ConstraintLayout lefTvRightCheckoutCl;

  @NonNull
  public final TextView leftBottomTv;

  /**
   * Private: only bind builds instances, and only once it has a non-null view for every argument.
   */
  private HmLeftTvRightCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeBtn, @NonNull ImageView checkoutFilterIvSingleChoice,
      @NonNull TextView checkoutLeftTopTv, @NonNull ConstraintLayout lefTvRightCheckoutCl,
      @NonNull TextView leftBottomTv) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.checkoutFilterIvSingleChoice = checkoutFilterIvSingleChoice;
    this.checkoutLeftTopTv = checkoutLeftTopTv;
    this.lefTvRightCheckoutCl = lefTvRightCheckoutCl;
    this.leftBottomTv = leftBottomTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLeftTvRightCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftTvRightCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached while parent still supplies layout params;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.hm_left_tv_right_checkout, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftTvRightCheckoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.changeBtn;
      TextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.checkoutFilterIvSingleChoice;
      ImageView checkoutFilterIvSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFilterIvSingleChoice == null) {
        break missingId;
      }

      id = R.id.checkoutLeftTopTv;
      TextView checkoutLeftTopTv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLeftTopTv == null) {
        break missingId;
      }

      // Assigned from the root with no null check, since the root is already in hand. It sits
      // between lookups without changing the order of the remaining checks.
      ConstraintLayout lefTvRightCheckoutCl = (ConstraintLayout) rootView;

      id = R.id.leftBottomTv;
      TextView leftBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomTv == null) {
        break missingId;
      }

      return new HmLeftTvRightCheckoutBinding((ConstraintLayout) rootView, changeBtn,
          checkoutFilterIvSingleChoice, checkoutLeftTopTv, lefTvRightCheckoutCl, leftBottomTv);
    }
    // For example, a layout lacking both checkoutLeftTopTv and leftBottomTv stops at
    // checkoutLeftTopTv, so only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
