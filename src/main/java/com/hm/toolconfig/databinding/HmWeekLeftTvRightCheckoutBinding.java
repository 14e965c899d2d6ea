/*
 * Binds a row holding a CheckBox and a TextView. The root ConstraintLayout is exposed both through
 * getRoot and as a public field. Either inflate overload passes the inflated root to bind. bind
 * looks up the checkbox first, then the text view, and throws naming the first absent id. The root
 * is cast only after both children are found, and the constructor stores the four references
 * unchanged.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout hm_week_left_tv_right_checkout: a checkbox and a text view inside a ConstraintLayout root.
 */
public final class HmWeekLeftTvRightCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox weekFilterIvCheckbox;

  @NonNull
  public final TextView weekLeftTv;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout weekLeftTvRightCheckoutCl;

  private HmWeekLeftTvRightCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox weekFilterIvCheckbox, @NonNull TextView weekLeftTv,
      @NonNull ConstraintLayout weekLeftTvRightCheckoutCl) {
    this.rootView = rootView;
    this.weekFilterIvCheckbox = weekFilterIvCheckbox;
    this.weekLeftTv = weekLeftTv;
    this.weekLeftTvRightCheckoutCl = weekLeftTvRightCheckoutCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmWeekLeftTvRightCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmWeekLeftTvRightCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, so bind receives the row and not
    // the parent.
    View root = inflater.inflate(R.layout.hm_week_left_tv_right_checkout, parent, false);
    // A true flag assumes a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmWeekLeftTvRightCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the failure path below can name the view that was
    // missing.
    missingId: {
      id = R.id.weekFilterIvCheckbox;
      CheckBox weekFilterIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weekFilterIvCheckbox == null) {
        break missingId;
      }

      id = R.id.weekLeftTv;
      TextView weekLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (weekLeftTv == null) {
        break missingId;
      }

      // Cast placed after the lookups, so a non-ConstraintLayout root is only rejected, with a
      // ClassCastException, once both children have been found.
      ConstraintLayout weekLeftTvRightCheckoutCl = (ConstraintLayout) rootView;

      return new HmWeekLeftTvRightCheckoutBinding((ConstraintLayout) rootView, weekFilterIvCheckbox, weekLeftTv, weekLeftTvRightCheckoutCl);
    }
    // Example: a layout lacking both weekFilterIvCheckbox and weekLeftTv reports only
    // weekFilterIvCheckbox, since the first break skips the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
